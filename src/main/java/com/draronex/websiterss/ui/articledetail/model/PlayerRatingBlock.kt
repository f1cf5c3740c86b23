/*
 * Immutable player rating item; the rating is stored as a string and is not parsed as a number.
 */
package com.draronex.websiterss.ui.articledetail.model

class PlayerRatingBlock(
	_content: String,
	_player: String,
	_rating: String): ArticleDetailItem {
	val content: String = _content
	val player: String = _player
	val rating: String = _rating
}
