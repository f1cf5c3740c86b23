package com.draronex.websiterss.article

import com.draronex.websiterss.ui.articledetail.model.ArticleDetailItem

/**
 * Gives an article's detail items, fetched from the site.
 */
interface ArticleSource {

    // Suspends while the article is fetched and parsed; returns its items.
    suspend fun fetchArticle(url: String): List<ArticleDetailItem>
}
