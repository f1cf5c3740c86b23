/*
 * Shows the home feed as rows and opens an article on a tap. ArticleAdapter binds each
 * ArticleFormatter's title and header text into an article_item row and loads its image through
 * Glide. It takes Glide's request manager when it is attached to its RecyclerView, and the same
 * manager serves ListPreloader with one image per position. Each row's click goes through an
 * ArticleClickListener to the handler, such as ArticleClickHandler, which starts
 * ArticleDetailActivity with the article's title, image and link as extras.
 */
package com.draronex.websiterss.ui.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.draronex.websiterss.R
import com.draronex.websiterss.article.ArticleFormatter
import com.draronex.websiterss.ui.articledetail.ArticleClickListener
import com.draronex.websiterss.ui.articledetail.ArticleDetailActivity

/** Opens the article screen of the article a row shows. */
class ArticleClickHandler(private val main: MainActivity) : (ArticleFormatter) -> Unit {
    override fun invoke(articleFormatter: ArticleFormatter) {
        val article = articleFormatter.article
        main.startActivity(
            Intent(main, ArticleDetailActivity::class.java)
                .putExtra("title", article.title)
                .putExtra("image", article.image)
                .putExtra("link", article.link)
        )
    }
}

/** The home screen's rows: each article's image, title and header line. */
class ArticleAdapter(
    var articles: List<ArticleFormatter>,
    private val clickHandler: (ArticleFormatter) -> Unit
) : RecyclerView.Adapter<ArticleAdapter.Holder>(), ListPreloader.PreloadModelProvider<ArticleFormatter> {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById<ImageView>(R.id.article_image)!!
        val title: TextView = view.findViewById<TextView>(R.id.article_title)!!
        val text: TextView = view.findViewById<TextView>(R.id.article_text)!!
    }

    /**
     * Stays null until the adapter is attached, so rows bound before then get no image and preload
     * builders are null.
     */
    private var requestManager: RequestManager? = null

    /**
     * Ids come from the link's hash, so two rows with the same link share an id.
     */
    override fun getItemId(position: Int): Long = articles[position].article.link.hashCode().toLong()

    override fun getItemCount(): Int = articles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.article_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val articleFormatter = articles[position]
        holder.title.text = articleFormatter.article.title
        holder.text.text = articleFormatter.formattedText
        requestManager?.load(articleFormatter.article.image)?.centerCrop()?.into(holder.image)
        // A new listener is set on every bind, so a recycled row opens the article it now shows.
        holder.itemView.setOnClickListener(ArticleClickListener(clickHandler, 2, articleFormatter))
    }

    override fun getPreloadItems(position: Int): List<ArticleFormatter> = listOf(articles[position])

    override fun getPreloadRequestBuilder(item: ArticleFormatter): RequestBuilder<*>? =
        requestManager?.load(item.article.image)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        requestManager = Glide.with(recyclerView)
    }
}
