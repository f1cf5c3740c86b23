/*
 * Immutable publication info item; infoText may be null, but pubDate is always required.
 */
package com.draronex.websiterss.ui.articledetail.model

import java.util.Date

class PublicationInfoBlock(_pubDate: Date, _infoText: String?): ArticleDetailItem {
	val pubDate: Date = _pubDate
	val infoText: String? = _infoText
}
