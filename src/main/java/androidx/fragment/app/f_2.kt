// MainActivity's drawer listener, under the name TaggedWrapper reads it by: c is the activity,
// j the drawer's current articles.
package androidx.fragment.app

import android.view.MenuItem
import app.wrapper.TaggedWrapper
import com.draronex.websiterss.ui.home.MainActivity
import com.google.android.material.navigation.NavigationView
import menu.MenuModel

class f_2(@JvmField val c: Any, @JvmField val j: Any) : NavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navigationView = (c as MainActivity).binding.navView
        return TaggedWrapper(10, navigationView).onNavigationItemSelected(MenuModel(navigationView.menu), item)
    }
}
