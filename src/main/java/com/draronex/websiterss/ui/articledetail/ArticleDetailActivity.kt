/*
 * Shows one article in full. On create it applies the theme, reads the title, image and link from
 * the intent, and loads the header image with Glide. It then asks each ArticleSource in turn on
 * the IO dispatcher until one returns items. Those items fill a new ArticleDetailAdapter, followed
 * by a LinkBlock for the article link and then any comments from JsonProvider. The coroutine scope
 * is cancelled in onDestroy.
 */
package com.draronex.websiterss.ui.articledetail

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.draronex.websiterss.R
import com.draronex.websiterss.appComponent
import com.draronex.websiterss.article.ArticleSource
import com.draronex.websiterss.comment.JsonProvider
import com.draronex.websiterss.databinding.ArticleDetailActivityBinding
import com.draronex.websiterss.ui.articledetail.model.LinkBlock
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArticleDetailActivity : AppCompatActivity() {

    /**
     * The scope's own Job lets one cancel stop every load it started. Main is the default, so work
     * on IO must switch there on purpose.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + Job())

    private lateinit var providers: List<ArticleSource>
    private lateinit var commentProvider: JsonProvider
    private lateinit var viewAdapter: ArticleDetailAdapter
    private lateinit var binding: ArticleDetailActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Theme
        val prefs = getSharedPreferences("preferences", Context.MODE_PRIVATE)
        // The style is applied before super.onCreate so the inflated views already use it; the
        // theme is light unless "isDark" is set.
        theme.applyStyle((if (prefs.getBoolean("isDark", false)) R.style.ThemeDark else R.style.AppTheme), true)

        super.onCreate(savedInstanceState)
        binding = ArticleDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Dependencies
        val component = appComponent()
        providers = component.providersProvider.get()
        commentProvider = component.commentProviderProvider.get()

        binding.progressBar.visibility = View.VISIBLE
        binding.articleContent.layoutManager = LinearLayoutManager(this)
        setSupportActionBar(binding.articleToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val title = intent.getStringExtra("title")
        val image = intent.getStringExtra("image")

        var link: String? = intent.getStringExtra("link")
        if (null == link || link.isEmpty()) {
            val uri = intent.data!!
            link = uri.scheme + "://" + uri.host + uri.path
        }

        binding.collapsingToolbar.title = title
        Glide.with(this)
            .asBitmap()
            .load(image)
            .centerCrop()
            .into(binding.articleImage)

        // Sources are tried in list order. If every one returns nothing, no adapter is set and the
        // progress bar stays visible.
        scope.launch(Dispatchers.IO) {
            for (provider in providers) {
                // An answer that never comes (offline, time-out) counts as an empty list.
                val articleDetailItems = try { provider.fetchArticle(link) } catch (e: IOException) { emptyList() }

                if (articleDetailItems.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        // viewAdapter is first assigned here, so it must not be read before a
                        // source succeeds. It is only touched on the main thread.
                        viewAdapter =
                            ArticleDetailAdapter(this@ArticleDetailActivity, binding.articleImage, binding.collapsingToolbar)

                        for (articleDetailItem in articleDetailItems) {
                            viewAdapter.items.add(articleDetailItem)
                        }
                        binding.articleContent.adapter = viewAdapter
                        binding.progressBar.visibility = View.INVISIBLE
                    }
                    // This item is added without a notify call; the notifyDataSetChanged below
                    // covers it together with the comments.
                    withContext(Dispatchers.Main) { viewAdapter.items.add(LinkBlock(link)) }
                    // A failed comment read leaves only the link block after the article.
                    val comments = try { commentProvider.read(link) } catch (e: IOException) { emptyList() }
                    withContext(Dispatchers.Main) {
                        for (comment in comments) {
                            viewAdapter.items.add(comment)
                        }
                        viewAdapter.notifyDataSetChanged()
                    }
                    // The first non-empty source ends the loop, and the remaining sources are
                    // never asked.
                    return@launch
                }
            }
        }
    }

    override fun onDestroy() {
        // Stops the loading when the screen goes, so it no longer holds the activity.
        scope.cancel()
        super.onDestroy()
    }

    /**
     * The method returns true for every menu item, so Home goes back and any other item is
     * consumed with no action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (android.R.id.home == item.itemId) {
            onBackPressed()
        }
        return true
    }
}
