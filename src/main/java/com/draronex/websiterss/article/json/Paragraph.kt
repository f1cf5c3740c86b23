/*
 * Turns one Gson-deserialized article paragraph into a display item for the article detail screen.
 * Gson fills the annotated fields, init injects the model factory, and getModel picks a block type
 * from the layout string and fills it through the text getters. A tweet embed is parsed with Jsoup
 * into a media item; other embeds and unknown layouts give an empty item.
 */
package com.draronex.websiterss.article.json

import com.draronex.websiterss.appComponent
import com.draronex.websiterss.ui.articledetail.model.ArticleDetailItem
import com.draronex.websiterss.ui.articledetail.model.EmptyDetailItem
import com.draronex.websiterss.ui.articledetail.model.HeadlineBlock
import com.draronex.websiterss.ui.articledetail.model.ImageBlock
import com.draronex.websiterss.ui.articledetail.model.MediaDetailItem
import com.draronex.websiterss.ui.articledetail.model.ModelFactory
import com.draronex.websiterss.ui.articledetail.model.PlayerRatingBlock
import com.draronex.websiterss.ui.articledetail.model.SummaryBlock
import com.draronex.websiterss.ui.articledetail.model.TextBlock
import com.draronex.websiterss.ui.articledetail.model.TitledTextBlock
import com.google.gson.annotations.SerializedName
import org.jsoup.Jsoup
import javax.inject.Inject

// Get the content for each part of the article.
class Paragraph {

    @Inject
    lateinit var modelFactory: ModelFactory

    init {
        // Runs on every construction, so the app component must already be available when a
        // Paragraph is created.
        Paragraph_MembersInjector.injectModelFactory(this, appComponent().modelFactoryProvider.get())
    }

    @SerializedName("__type")
    lateinit var type: String

    @SerializedName("number")
    var number: Int = 0

    @SerializedName("content")
    lateinit var content: String

    @SerializedName("caption")
    lateinit var caption: String

    @SerializedName("title")
    lateinit var title: String

    @SerializedName("is_focus")
    var isFocus: Boolean = false

    @SerializedName("layout")
    lateinit var layout: String

    @SerializedName("note")
    lateinit var note: Note

    /**
     * Gson leaves a lateinit field unset when its key is absent, so this getter and the next two
     * fall back to an empty string instead of throwing.
     */
    fun getContentText(): String {
        return if (::content.isInitialized) content else ""
    }

    fun getCaptionText(): String {
        return if (::caption.isInitialized) caption else ""
    }

    fun getTitleText(): String {
        return if (::title.isInitialized) title else ""
    }

    /**
     * Unlike the text getters, these two have no fallback: reading them when the JSON had no note
     * throws UninitializedPropertyAccessException.
     */
    fun getNoteLabelText(): String {
        return note.labelText
    }

    fun getNoteRatingText(): String {
        return note.ratingText
    }

    fun getModel(): ArticleDetailItem {
        // Dispatches on the raw layout string; a missing layout throws, and any value not listed
        // falls through to an empty item.
        return when (layout) {
            "text" -> HeadlineBlock(getTitleText(), getContentText())
            "focus" -> SummaryBlock(getContentText())
            "digit" -> TitledTextBlock(getTitleText(), getContentText())
            "chapo" -> TextBlock(getContentText())
            "exergue" -> ImageBlock(getTitleText(), "")
            "citation" -> ImageBlock(getContentText(), getCaptionText())
            "note" -> PlayerRatingBlock(getContentText(), getNoteLabelText(), getNoteRatingText())
            "embed" -> {
                if (getContentText().contains("twitter-tweet")) { // maybe not the best solution? :)
                    val htmlTweet = Jsoup.parse(getContentText())
                    // Inner HTML of the paragraphs directly under the blockquote; the next line
                    // strips anchor tags but keeps their text, so "hi <a href=x>#tag</a>" becomes
                    // "hi #tag".
                    val tweetUrl = htmlTweet.select("blockquote > p").html()
                    val url = tweetUrl.replace("<a[^>]*>(.*?)</a>".toRegex(), "$1").trim()
                    val title = htmlTweet.select("blockquote > a").text().trim()
                    val link = htmlTweet.select("blockquote > a").attr("href")
                    // Removes the paragraph and anchor markup from the blockquote HTML so only the
                    // remaining text, such as the author line, is left.
                    val text = htmlTweet.select("blockquote").html().replace("<p[^>]*>.*</p>".toRegex(), "").replace("<a[^>]*>.*<\\/a>".toRegex(), "").trim() // Twitter Post Text
                    MediaDetailItem().apply {
                        // The tweet's text is the content, the leftover text its author line
                        // and the anchor href its link.
                        this.content = url
                        this.author = text
                        this.link = link
                    }
                } else {
                    // Other embedded content.
                    EmptyDetailItem()
                }
            }
            else -> EmptyDetailItem()
        }
    }
}
