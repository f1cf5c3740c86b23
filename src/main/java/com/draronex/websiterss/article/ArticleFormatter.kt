package com.draronex.websiterss.article

import android.text.Spanned

import androidx.core.text.HtmlCompat

import com.prof.rssparser.Article

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class ArticleFormatter(val article: Article, private val util: ArticleUtil) {

    /**
     * This block mutates the passed article's b, i, e and f fields.
     */
    init {
        // Field "b" starts with a header, we split it off
        val textFromXmlFormatted = article.b
        var descriptionWithoutAuthor: String? = ""
        if (textFromXmlFormatted != null) {
            val first = util.indexOfSeparator(textFromXmlFormatted)
            if (first != -1) {
                // Skip the 3-character " - ". Example: "Paris - Sport - Text" finds index 13 (the
                // one at 5 is before 6), so b becomes "Text".
                descriptionWithoutAuthor = textFromXmlFormatted.substring(first + 3)
            } else {
                descriptionWithoutAuthor = textFromXmlFormatted
            }
        }
        // Field "b" updated without the header info
        article.b = descriptionWithoutAuthor!!

        // Extract the header parts
        var descriptionInfo: List<String> = listOf()
        val indexOfSeparator =
            if (textFromXmlFormatted != null) util.indexOfSeparator(textFromXmlFormatted) else -1
        if (textFromXmlFormatted != null && indexOfSeparator != -1) {
            val descriptionInfoString = textFromXmlFormatted.substring(0, indexOfSeparator)
            // Same example: the header "Paris - Sport" gives the parts "Paris" and "Sport".
            descriptionInfo = descriptionInfoString.split(" - ").toList()
        }

        // Set header parts in 'i' field
        descriptionInfo.forEach {
            // Appends; entries already in i are kept.
            article.i.add(it)
        }

        // Time only in 'e' field
        var assignedPublished = ""
        val publishedStr = article.e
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
            val date = formatterBase.parse(publishedStr!!)!!
            // The hour is shown in Europe/Paris time.
            assignedPublished = formatterOnlyTime.format(date)
        }
        // A missing or empty date leaves e as "".
        article.e = assignedPublished!!
        article.f = article.i.joinToString(" • ")
    }

    /**
     * Declared after init, so it reads the updated e and f, e.g. "<b>10:00</b> Paris • Sport".
     */
    val formattedText: Spanned =
        HtmlCompat.fromHtml("<b>" + article.e + "</b> " + article.f, HtmlCompat.FROM_HTML_MODE_COMPACT)
}
