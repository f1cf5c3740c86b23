/*
 * Gson maps one comment with its nested replies. getModel flattens that tree depth first into
 * detail items whose indentation is the depth, so a comment with one reply that itself has one
 * reply yields three items at levels 0, 1 and 2.
 */
package com.draronex.websiterss.comment.json

import com.draronex.websiterss.appComponent
import com.draronex.websiterss.ui.articledetail.model.ArticleDetailItem
import com.draronex.websiterss.ui.articledetail.model.CommentBlock
import com.draronex.websiterss.ui.articledetail.model.ModelFactory
import com.google.gson.annotations.SerializedName
import java.util.Date
import javax.inject.Inject

// One comment and the replies to it.
class Comment {

    @Inject
    lateinit var modelFactory: ModelFactory

    init {
        // Runs in init, so a comment that Gson builds through the no-argument constructor also
        // gets its factory.
        Comment_MembersInjector.injectModelFactory(this, appComponent().modelFactoryProvider.get())
    }

    @SerializedName("author")
    var author: String = ""

    @SerializedName("text")
    var text: String = ""

    @SerializedName("avatar")
    var avatar: String = ""

    @SerializedName("date")
    lateinit var date: Date

    @SerializedName("replies")
    var replies: List<Comment> = listOf()

    /** This comment at [indentation], then its replies one level further in. */
    fun getModel(indentation: Int): List<ArticleDetailItem> =
        listOf(CommentBlock(author, text, avatar, date, indentation)) + replies.flatMap { it.getModel(indentation + 1) }
}
