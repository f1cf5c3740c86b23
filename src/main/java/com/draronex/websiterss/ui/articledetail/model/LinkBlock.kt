/*
 * Immutable article detail item wrapping a single non-null link string.
 */
package com.draronex.websiterss.ui.articledetail.model

class LinkBlock(_link: String): ArticleDetailItem {
	val link: String = _link
}
