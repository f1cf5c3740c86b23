/*
 * Decides how two article lists line up for RecyclerView diffing. Two items are treated as the
 * same entry when their article titles match exactly. Their contents count as unchanged when their
 * links match exactly.
 */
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

    /**
     * Case-sensitive equality of article.link at both positions. Positions outside oldList or
     * newList throw.
     */
    fun isSameLinkAt(oldPosition: Int, newPosition: Int): Boolean {
        return oldList[oldPosition].article.link
            .equals(newList[newPosition].article.link, ignoreCase = false)
    }

    /**
     * Case-sensitive equality of article.title at both positions. The diff uses it as the sole test
     * for matching items.
     */
    fun isSameTitleAt(oldPosition: Int, newPosition: Int): Boolean {
        return oldList[oldPosition].article.title
            .equals(newList[newPosition].article.title, ignoreCase = false)
    }
}
