package com.draronex.websiterss.article

import android.text.Spanned

import androidx.core.text.HtmlCompat

import com.prof.rssparser.Article

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class ArticleFormatter(val article: Article, private val util: ArticleUtil) {

    /**
     * This block mutates the passed article's description, categories, pubDate and headerText fields.
     */
    init {
        // Field "description" starts with a header, we split it off
        val textFromXmlFormatted = article.description
        var descriptionWithoutAuthor: String? = ""
        if (textFromXmlFormatted != null) {
            val first = util.indexOfSeparator(textFromXmlFormatted)
            if (first != -1) {
                // Skip the 3-character " - ". Example: "Paris - Sport - Text" finds index 13 (the
                // one at 5 is before 6), so description becomes "Text".
                descriptionWithoutAuthor = textFromXmlFormatted.substring(first + 3)
            } else {
                descriptionWithoutAuthor = textFromXmlFormatted
            }
        }
        // Field "description" updated without the header info
        article.description = descriptionWithoutAuthor!!

        // Extract the header parts
        var descriptionInfo: List<String> = listOf()
        val indexOfSeparator =
            if (textFromXmlFormatted != null) util.indexOfSeparator(textFromXmlFormatted) else -1
        if (textFromXmlFormatted != null && indexOfSeparator != -1) {
            val descriptionInfoString = textFromXmlFormatted.substring(0, indexOfSeparator)
            // Same example: the header "Paris - Sport" gives the parts "Paris" and "Sport".
            descriptionInfo = descriptionInfoString.split(" - ").toList()
        }

        // Set header parts in 'categories' field
        descriptionInfo.forEach {
            // Appends; entries already in categories are kept.
            article.categories.add(it)
        }

        // Time only in 'pubDate' field
        var assignedPublished = ""
        val publishedStr = article.pubDate
        if (publishedStr != null && publishedStr != "") {
            // Expects English day and month names; a string in another shape makes parse throw
            // ParseException.
            val formatterBase = SimpleDateFormat(
                "EEE, dd MMM yyyy HH:mm:ss z",
                Locale.ENGLISH
            )
            formatterBase.setTimeZone(TimeZone.getTimeZone("Europe/Paris"))
            val formatterOnlyTime = SimpleDateFormat("HH:mm", Locale.ENGLISH)
            formatterOnlyTime.setTimeZone(TimeZone.getTimeZone("Europe/Paris"))
            val date = formatterBase.parse(publishedStr)!!
            // The hour is shown in Europe/Paris time.
            assignedPublished = formatterOnlyTime.format(date)
        }
        // A missing or empty date leaves pubDate as "".
        article.pubDate = assignedPublished
        article.headerText = article.categories.joinToString(" • ")
    }

    /**
     * Declared after init, so it reads the updated pubDate and headerText, e.g. "<b>10:00</b> Paris • Sport".
     */
    val formattedText: Spanned =
        HtmlCompat.fromHtml("<b>" + article.pubDate + "</b> " + article.headerText, HtmlCompat.FROM_HTML_MODE_COMPACT)
}
