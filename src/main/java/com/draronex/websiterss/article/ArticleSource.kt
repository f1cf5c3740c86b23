package com.draronex.websiterss.article

import com.draronex.websiterss.ui.articledetail.model.ArticleDetailItem

/**
 * Callers must accept either a direct result or the coroutine suspension marker.
 */
interface ArticleSource {

    // Compiled suspend function: returns the result or a suspension marker.
    suspend fun fetchArticle(rawJson: String): List<ArticleDetailItem>
}
