/*
 * Immutable headline item that pairs a title with its content text for the article detail view.
 */
package com.draronex.websiterss.ui.articledetail.model

class HeadlineBlock(
	_title: String,
	_content: String): ArticleDetailItem {
	val title: String = _title
	val content: String = _content
}
