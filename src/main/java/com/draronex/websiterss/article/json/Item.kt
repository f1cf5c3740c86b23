/*
 * Gson-mapped item whose models come straight from its "objet" entry, an ItemObject.
 */
package com.draronex.websiterss.article.json

import com.draronex.websiterss.ui.articledetail.model.ArticleDetailItem
import com.google.gson.annotations.SerializedName

class Item {
    @SerializedName("objet")
    lateinit var objet: ItemObject

    val models: List<ArticleDetailItem>
        get() = objet.models
}
