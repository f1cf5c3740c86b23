package menu

import android.view.Menu
import android.view.MenuItem

/** A menu as the callbacks see it. */
class MenuModel(val menu: Menu)

/** Receives what happens to a menu. */
interface MenuCallback {
    fun onMenuClosed(menu: MenuModel)
    fun onNavigationItemSelected(menu: MenuModel, item: MenuItem): Boolean
}
