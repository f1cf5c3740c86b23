/*
 * Declares an empty final class with no fields or methods.
 */
package com.draronex.websiterss.ui.home;

public final class HomeDefaults {
}
