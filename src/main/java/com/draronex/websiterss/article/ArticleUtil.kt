/*
 * String helpers for article text and URLs: finding where the header ends, taking a URL's last
 * path segment, and removing link tags.
 */
package com.draronex.websiterss.article

class ArticleUtil {
    fun indexOfSeparator(textFromXmlFormatted: String): Int {
        // we search in the first 30 characters
        var lengthForSearch = 30
        if (textFromXmlFormatted.length < lengthForSearch) {
            lengthForSearch = textFromXmlFormatted.length
        }
        // Searching only the first 30 characters keeps a later " - " in the body text from being
        // taken as the end of the header.
        val firstPartOfDescription = textFromXmlFormatted.substring(0, lengthForSearch)
        // First separator found from index 6
        val first = firstPartOfDescription.indexOf(" - ", 6)
        return first
    }

    fun fileNameFromUrl(url: String): String {
        val urlParts = url.split("/")
        urlParts.let {
            if (urlParts.isNotEmpty()) {
                return urlParts.last().let {
                    val anchorIndex = it.indexOf("#")
                    // Example: "a/b/page.html#top" gives "page.html".
                    if (anchorIndex > 0) {
                       it.substring(0, anchorIndex)
                   } else {
                       it
                   }
                }
            }
            return ""
        }
    }

    fun stripAnchorTags(text: String): String {
        // Drops only the tags and keeps the link text between them.
        return text.replace("<a[^>]*>".toRegex(), "")
            .replace("</a>", "")
    }
}
