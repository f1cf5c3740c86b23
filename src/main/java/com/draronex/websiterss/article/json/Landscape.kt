/*
 * Turns a Gson-read image URL template into a TextDetailItem by filling in its width, height and
 * quality placeholders, or yields an EmptyDetailItem when the JSON had no url.
 */
package com.draronex.websiterss.article.json

import com.draronex.websiterss.article.DaggerArticleComponent
import com.draronex.websiterss.ui.articledetail.model.ArticleDetailItem
import com.draronex.websiterss.ui.articledetail.model.EmptyDetailItem
import com.draronex.websiterss.ui.articledetail.model.ModelFactory
import com.draronex.websiterss.ui.articledetail.model.TextDetailItem
import com.google.gson.annotations.SerializedName

import javax.inject.Inject

class Landscape {
    @SerializedName("url")
    lateinit var url: String

    @Inject
    lateinit var modelFactory: ModelFactory

    init {
        // Fills modelFactory from the generated component whenever an instance is built.
        DaggerArticleComponent.factory().create().inject(this)
    }

    private val hasUrl
        get() = ::url.isInitialized

    val model: ArticleDetailItem
        get() {
            if (hasUrl) {
                // Example: ".../img_{width}x{height}_q{quality}.jpg" becomes
                // ".../img_1248x832_q75.jpg".
                return TextDetailItem(
                    url.replace("{width}", "1248")
                        .replace("{height}", "832")
                        .replace("{quality}", "75")
                )
            }
            return EmptyDetailItem()
        }
}
