package com.draronex.websiterss.ui.home

import androidx.recyclerview.widget.DiffUtil
import com.draronex.websiterss.article.ArticleFormatter

internal class ArticleDiffCallback(
    _oldList: List<ArticleFormatter>,
    _newList: List<ArticleFormatter>
) : DiffUtil.Callback() {

    val oldList: List<ArticleFormatter> = _oldList
    val newList: List<ArticleFormatter> = _newList

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        isSameTitleAt(oldItemPosition, newItemPosition)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        isSameLinkAt(oldItemPosition, newItemPosition)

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
