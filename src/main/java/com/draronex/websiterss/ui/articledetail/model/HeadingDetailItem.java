/*
 * Detail item holding one heading string, fixed at construction and never reassigned.
 */
package com.draronex.websiterss.ui.articledetail.model;

public final class HeadingDetailItem implements ArticleDetailItem {
    public final String text;

    public HeadingDetailItem(String str) {
        this.text = str;
    }
}
