/*
 * Builds the home screen: the theme from a stored setting, the drawer from the site's categories
 * and the article list for the first category. onCreate adds one menu item per category, checks
 * the first, makes a FeedViewModel on its feed URL and observes its LiveData. loadArticles then
 * runs fetchFeed on the IO dispatcher, and the observer shows what arrives. The drawer listener
 * and the list observer share one holder of the current articles.
 */
package com.draronex.websiterss.ui.home

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.OpenMutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.draronex.websiterss.R
import com.draronex.websiterss.SiteSettings
import com.draronex.websiterss.article.ArticleFormatter
import com.draronex.websiterss.databinding.MainActivityBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The theme setting: a boolean under [preferenceKey] in [preferences]. */
class ThemeUtil(val preferences: SharedPreferences, val preferenceKey: String) {
    /**
     * Read from the preferences at each access, and false when nothing is stored.
     */
    val isDark: Boolean
        get() = preferences.getBoolean(preferenceKey, false)
}

/** A category of the drawer. */
class Category(val title: String, val feedUrl: String)

/** The drawer's categories by menu item id, from the site settings. */
class CategoryHolder(settings: SiteSettings) {
    /**
     * Ids start at 1 in settings order, so categories A and B become 1 to A and 2 to B. associate
     * keeps that order when the map is iterated.
     */
    val categories: Map<Int, Category> =
        settings.categories.withIndex().associate { (index, category) -> index + 1 to Category(category.first, category.second) }
}

class MainActivity : AppCompatActivity() {
    lateinit var themeUtil: ThemeUtil
    var viewAdapter: ArticleAdapter? = null
    lateinit var binding: MainActivityBinding
    lateinit var currentMenuItem: MenuItem
    val categoryHolder = CategoryHolder(SiteSettings)
    internal lateinit var viewModel: FeedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        themeUtil = ThemeUtil(getSharedPreferences("preferences", Context.MODE_PRIVATE), "isDark")
        // The style is applied before super.onCreate and before the layout is inflated, so the
        // views are made with the chosen theme.
        theme.applyStyle(if (themeUtil.isDark) R.style.ThemeDark else R.style.AppTheme, true)
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar, R.string.open_drawer, R.string.close_drawer)
            .also { binding.drawerLayout.addDrawerListener(it) }.syncState()
        binding.darkMode.isChecked = themeUtil.isDark
        binding.darkMode.setOnClickListener(ClickListener(0, this))
        binding.articleList.layoutManager = LinearLayoutManager(this)

        for ((id, category) in categoryHolder.categories) {
            // The id doubles as the order, so the menu lists the categories in settings order.
            binding.navView.menu.add(0, id, id, category.title)
        }
        // Checking is exclusive: checking one item unchecks the others.
        binding.navView.menu.setGroupCheckable(0, true, true)
        // One holder shared by the drawer listener and the list observer, so both see the same
        // article list. It starts empty.
        val currentArticles = Ref.ObjectRef<List<ArticleFormatter>>().apply { element = listOf() }
        binding.navView.setNavigationItemSelectedListener(DrawerItemListener(this, currentArticles))
        currentMenuItem = binding.navView.menu.getItem(0)
        currentMenuItem.isChecked = true
        val first = categoryHolder.categories.getValue(currentMenuItem.itemId)
        title = first.title

        viewModel = FeedViewModel(first.feedUrl)
        viewModel.articleListLive = OpenMutableLiveData()
        viewModel.articleListLive.observe(this, ArticleListObserver(this, currentArticles, Ref.ObjectRef()))
        loadArticles()
    }

    /** Fetches the view model's feed in the background; the list observer shows it. */
    fun loadArticles() {
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.fetchFeed() }
    }
}
