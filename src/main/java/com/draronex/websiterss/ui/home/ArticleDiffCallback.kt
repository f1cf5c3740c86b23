package com.draronex.websiterss.ui.home

import com.draronex.websiterss.article.ArticleFormatter

internal class ArticleDiffCallback(
    _oldList: List<ArticleFormatter>,
    _newList: List<ArticleFormatter>
) {

    val oldList: List<ArticleFormatter> = _oldList
    val newList: List<ArticleFormatter> = _newList

    fun isSameLinkAt(oldPosiition: Int, newPosition: Int): Boolean {
        return oldList[oldPosiition].article.d
            .equals(newList[newPosition].article.d, ignoreCase = false)
    }

    /**
     * Case-sensitive equality of article.a at both positions. The diff uses it as the sole test
     * for matching items.
     */
    fun isSameTitleAt(oldPosiition: Int, newPosition: Int): Boolean {
        return oldList[oldPosiition].article.a
            .equals(newList[newPosition].article.a, ignoreCase = false)
    }
}
