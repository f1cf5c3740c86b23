package com.draronex.websiterss.ui.home

import androidx.lifecycle.d0_2
import androidx.lifecycle.g0_2
import androidx.lifecycle.k0_2
import androidx.lifecycle.z0_2
import c3.a_2
import com.draronex.websiterss.article.ArticleFormatter
import com.draronex.websiterss.article.ArticleUtil
import com.prof.rssparser.b_2

internal class FeedViewModel(
    url: String
) : z0_2() {

    var url: String
    private lateinit var util: ArticleUtil
    lateinit var articleListLive: g0_2<List<ArticleFormatter>>

    /**
     * Builds one ArticleFormatter per channel item, all sharing util. An empty channel still
     * yields an empty list, which is stored and posted like any other.
     */
    suspend fun fetchFeed() {
        val articles: MutableList<ArticleFormatter> = mutableListOf<ArticleFormatter>()
        val channel = b_2.a(this.url)
        for (article in channel) {
            articles.add(ArticleFormatter(article, util))
        }
        val live = articleListLive
        // Store the pending value; only schedule a main thread post when none is pending yet
        val postTask = synchronized(live.a) {
            // Only a transition away from d0_2.k schedules a post. Later calls just overwrite f,
            // so the newest list wins.
            val wasUnset = live.f === d0_2.k
            live.f = articles
            wasUnset
        }
        if (postTask) {
            i.b_2.o().q(live.j)
        }
    }

    init {
        this.url = url
        util = (k0_2.i().g as a_2<*>).get() as ArticleUtil
    }
}
