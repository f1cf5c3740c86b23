/*
 * Gson-mapped "formats" object; getModel passes on the landscape entry's model, or falls back to
 * an EmptyDetailItem when there was no landscape.
 */
package com.draronex.websiterss.article.json

import com.draronex.websiterss.ui.articledetail.model.ArticleDetailItem
import com.draronex.websiterss.ui.articledetail.model.EmptyDetailItem
import com.google.gson.annotations.SerializedName

class Format {
    @SerializedName("landscape")
    lateinit var landscape: Landscape
    private val hasLandscape
        get() = ::landscape.isInitialized

    fun getModel(): ArticleDetailItem {
        if (hasLandscape) {
            return landscape.model
        }
        return EmptyDetailItem()
    }
}
