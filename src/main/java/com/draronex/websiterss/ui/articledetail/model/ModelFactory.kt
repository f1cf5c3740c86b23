/*
 * Builds a PublicationInfoBlock from a date and the elements' labels.
 */
package com.draronex.websiterss.ui.articledetail.model

import com.draronex.websiterss.article.json.Element
import java.util.Date

object ModelFactory {
	fun buildInfoModel(pubDate: Date, elements: List<Element>): PublicationInfoBlock {
		// Labels "A" and "B" give "A • B"; an empty list gives an empty string, never null.
		val joinToString = elements.joinToString(" • ") { element ->
			element.libelleText
		}
		return PublicationInfoBlock(pubDate, joinToString)
	}
}
