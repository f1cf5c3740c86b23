/*
 * Wraps the comments response: Gson fills comments from the "comments" array, and models flattens
 * each comment's items into one list.
 */
package com.draronex.websiterss.comment.json

import com.draronex.websiterss.ui.articledetail.model.ArticleDetailItem
import com.google.gson.annotations.SerializedName

// Wrapper for the comments response to get the .comments element.
class CommentList {

    @SerializedName("comments")
    lateinit var comments: List<Comment>

    /**
     * Rebuilt on each access; every comment is passed indentation 0 and may add several items, so
     * comments yielding 3 and 1 items give 4.
     */
    val models: List<ArticleDetailItem>
        get() {
            val result: MutableList<ArticleDetailItem> = ArrayList()
            var indentation = 0
            if (!comments.isEmpty()) {
                for (comment in comments) {
                    result.addAll(comment.getModel(indentation))
                }
            }
            return result
        }
}
