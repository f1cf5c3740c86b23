package com.draronex.websiterss.ui.home

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.OpenMutableLiveData
import androidx.lifecycle.ViewModel
import com.draronex.websiterss.appComponent
import com.draronex.websiterss.article.ArticleFormatter
import com.draronex.websiterss.article.ArticleUtil
import com.prof.rssparser.Parser

internal class FeedViewModel(
    url: String
) : ViewModel() {

    var url: String
    private lateinit var util: ArticleUtil
    lateinit var articleListLive: OpenMutableLiveData<List<ArticleFormatter>>

    /**
     * Builds one ArticleFormatter per channel item, all sharing util. An empty channel still
     * yields an empty list, which is stored and posted like any other.
     */
    suspend fun fetchFeed() {
        val articles: MutableList<ArticleFormatter> = mutableListOf<ArticleFormatter>()
        val channel = Parser.getArticles(this.url)
        for (article in channel) {
            articles.add(ArticleFormatter(article, util))
        }
        // Store the pending value; only schedule a main thread post when none is pending yet
        val postTask = synchronized(articleListLive.dataLock) {
            // Only a transition away from NOT_SET schedules a post. Later calls just overwrite the
            // pending value, so the newest list wins.
            val wasUnset = articleListLive.pendingData === OpenMutableLiveData.NOT_SET
            articleListLive.pendingData = articles
            wasUnset
        }
        if (postTask) {
            ArchTaskExecutor.getInstance().postToMainThread(articleListLive.postValueRunnable)
        }
    }

    init {
        this.url = url
        util = appComponent().utilProvider.get()
    }
}
