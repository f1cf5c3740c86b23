/*
 * Declares an empty final class with no fields or methods.
 */
package com.draronex.websiterss.article;

public final class ArticleDefaults {
}
