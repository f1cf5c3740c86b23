/*
 * Immutable image item holding a content string and a caption, both non-null.
 */
package com.draronex.websiterss.ui.articledetail.model

class ImageBlock(_content: String, _caption: String): ArticleDetailItem {
	val content: String = _content
	val caption: String = _caption
}
