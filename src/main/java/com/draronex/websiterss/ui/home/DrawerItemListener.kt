/*
 * Hands each drawer selection to a new kind-10 TaggedWrapper around the activity's NavigationView,
 * with the menu wrapped in a MenuModel. The wrapper's answer is returned as whether the item is
 * shown as selected.
 */
package com.draronex.websiterss.ui.home

import android.view.MenuItem
import app.wrapper.TaggedWrapper
import com.draronex.websiterss.article.ArticleFormatter
import com.google.android.material.navigation.NavigationView
import kotlin.jvm.internal.Ref
import menu.MenuModel

/** MainActivity's drawer listener: TaggedWrapper reads the activity and the drawer's current articles. */
class DrawerItemListener(
    @JvmField val activity: MainActivity,
    @JvmField val currentArticles: Ref.ObjectRef<List<ArticleFormatter>>
) : NavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navigationView = activity.binding.navView
        return TaggedWrapper(10, navigationView).onNavigationItemSelected(MenuModel(navigationView.menu), item)
    }
}
