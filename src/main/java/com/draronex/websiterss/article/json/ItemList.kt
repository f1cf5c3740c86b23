/*
 * Top-level Gson shape for an article; models joins the model lists of all items, in item order,
 * into one new list on each read.
 */
package com.draronex.websiterss.article.json

import com.draronex.websiterss.ui.articledetail.model.ArticleDetailItem
import com.google.gson.annotations.SerializedName

class ItemList {
    @SerializedName("items")
    lateinit var items: List<Item>

    val models: List<ArticleDetailItem>
        get() {
            val modelList = mutableListOf<ArticleDetailItem>()
            if (items.isNotEmpty()) {
                items.forEach {
                    // Items with no models add nothing.
                    modelList.addAll(it.models)
                }
            }
            return modelList
        }
}
