/*
 * Detail item wrapping one text string, fixed at construction and never reassigned.
 */
package com.draronex.websiterss.ui.articledetail.model;

public final class TextDetailItem implements ArticleDetailItem {
    public final String text;

    public TextDetailItem(String str) {
        this.text = str;
    }
}
