/*
 * Immutable plain text item holding one non-null content string for the detail list.
 */
package com.draronex.websiterss.ui.articledetail.model

class TextBlock(_content: String): ArticleDetailItem {
	val content: String = _content
}
