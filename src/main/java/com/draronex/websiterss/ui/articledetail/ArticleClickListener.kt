/*
 * Handles one click in three ways, chosen by the integer kind. For kinds 0 and 1, item holds a
 * link that is opened as an ACTION_VIEW intent through the adapter's context. For any other kind,
 * item is a function that is called with adapter as its argument. Each branch casts item and
 * adapter without checking them first, so the creator must match kind with the right types.
 */
package com.draronex.websiterss.ui.articledetail

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import com.draronex.websiterss.article.ArticleFormatter
import com.draronex.websiterss.ui.articledetail.model.LinkBlock
import com.draronex.websiterss.ui.articledetail.model.MediaDetailItem

internal class ArticleClickListener(
    private val item: Any,
    private val kind: Int,
    private val adapter: Any
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // A mismatched kind fails only at click time, with a ClassCastException from the casts in
        // the chosen branch.
        when (kind) {
            0 -> {
                val itemLink = item as LinkBlock
                val adapterLink = adapter as ArticleDetailAdapter
                val uri = Uri.parse(itemLink.link)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = uri
                adapterLink.context.startActivity(intent, null)
            }
            1 -> {
                val itemMedia = item as MediaDetailItem
                val adapterMedia = adapter as ArticleDetailAdapter
                val uri = Uri.parse(itemMedia.link)
                val intent = Intent(Intent.ACTION_VIEW).also { it.data = uri }
                ContextCompat.startActivity(adapterMedia.context, intent, null)
            }
            else -> {
                // The runtime check here confirms only that item is a one-argument function; a
                // wrong parameter type shows up only when clickHandler is called.
                val clickHandler = item as ((ArticleFormatter) -> Unit)
                val articleFormatter = adapter as ArticleFormatter
                clickHandler(articleFormatter)
            }
        }
    }
}
