/*
 * Gson-mapped media entry; getModel goes through formats and then landscape to reach a detail
 * item, and each missing level yields an EmptyDetailItem instead of throwing.
 */
package com.draronex.websiterss.article.json

import com.draronex.websiterss.ui.articledetail.model.ArticleDetailItem
import com.draronex.websiterss.ui.articledetail.model.EmptyDetailItem
import com.google.gson.annotations.SerializedName

class Media {
    @SerializedName("formats")
    lateinit var format: Format
    private val hasFormat
        get() = ::format.isInitialized

    fun getModel(): ArticleDetailItem {
        if (hasFormat) {
            return format.getModel()
        }
        return EmptyDetailItem()
    }

}
