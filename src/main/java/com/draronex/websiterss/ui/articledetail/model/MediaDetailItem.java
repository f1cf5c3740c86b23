/*
 * Detail item with mutable content, author and link strings, all null until assigned.
 */
package com.draronex.websiterss.ui.articledetail.model;

public final class MediaDetailItem implements ArticleDetailItem {
    public String content;
    public String author;
    public String link;
}
