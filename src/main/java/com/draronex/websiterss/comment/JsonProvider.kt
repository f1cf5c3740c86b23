package com.draronex.websiterss.comment

import com.draronex.websiterss.appComponent
import api.CommentService
import com.draronex.websiterss.article.ArticleUtil
import com.draronex.websiterss.comment.json.CommentList
import com.draronex.websiterss.ui.articledetail.model.ArticleDetailItem

// Get comments for an article.
class JsonProvider {

    private lateinit var service: CommentService

    private lateinit var util: ArticleUtil

    init {
        val component = appComponent()
        service = component.serviceProvider.get()
        util = component.utilProvider.get()
    }

    /**
     * Get list of comments for the article url.
     *
     * @param url Article URL
     * @return List of ArticleDetailItem implementations to be added on the article information.
     */
    suspend fun read(url: String): List<ArticleDetailItem> {
        val fileName = util.fileNameFromUrl(url)

        val domainName = "lequipe.fr"
        val debutSport = url.indexOf(domainName)
        val finSport = url.lastIndexOf("/")
        var sportName = ""
        if (debutSport != -1) {
            sportName = url.substring(debutSport + domainName.length + 1, finSport)
        }

        // Asks for at most 100 comments, starting at offset 0.
        val retrofitComment = service.getComments(sportName, fileName, 100, 0)
        val responseCode = retrofitComment.code()
        // A non-2xx answer gives an empty list rather than an error. A 2xx answer with a null body
        // throws at the !! below.
        return if (responseCode in 200..299) {
            val commentList: CommentList? = retrofitComment.body()
            commentList!!.models
        } else {
            ArrayList<ArticleDetailItem>()
        }
    }

}
