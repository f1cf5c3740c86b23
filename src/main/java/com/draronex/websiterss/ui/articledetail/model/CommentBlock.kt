/*
 * Immutable comment item in the article detail list, holding the author, text, date and like
 * count.
 */
package com.draronex.websiterss.ui.articledetail.model

import java.util.Date

class CommentBlock(
	_authorName: String,
	_text: String,
	_avatarUrl: String,
	_date: Date,
	_likes: Int): ArticleDetailItem {
	val authorName: String = _authorName
	val text: String = _text
	val date: Date = _date
	val likes: Int = _likes
}
