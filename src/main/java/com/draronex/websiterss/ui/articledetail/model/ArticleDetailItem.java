/*
 * Marker interface with no members, implemented by each detail item class so they share one type.
 */
package com.draronex.websiterss.ui.articledetail.model;

public interface ArticleDetailItem {
}
