/*
 * Fetches detail items for an article URL through the injected service and returns an empty list
 * for any non-2xx status.
 */
package com.draronex.websiterss.article

import api.ArticleService

import com.draronex.websiterss.ui.articledetail.model.ArticleDetailItem

import javax.inject.Inject

class ArticleRepository: ArticleSource {
    @Inject
    lateinit var service: ArticleService
    @Inject
    lateinit var util: ArticleUtil

    init {
        // Fills service and util when the repository is built, so both are set before any fetch
        // runs.
        DaggerArticleComponent.factory().create().inject(this)
    }

    override suspend fun fetchArticle(url: String): List<ArticleDetailItem> {
        val imageName = util.fileNameFromUrl(url)
        val json = service.getArticle(imageName)
        return if (json.raw().code in 200..299) {
            json.body()!!.models
        } else {
            arrayListOf()
        }
    }
}
