/*
 * Immutable summary item wrapping one non-null content string for the article detail view.
 */
package com.draronex.websiterss.ui.articledetail.model

class SummaryBlock(_content: String): ArticleDetailItem {
	val content: String = _content
}
