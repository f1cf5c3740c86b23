/*
 * Detail item type that carries no data and marks an empty entry.
 */
package com.draronex.websiterss.ui.articledetail.model;

public final class EmptyDetailItem implements ArticleDetailItem {
}
