/*
 * Drives MainActivity under Robolectric against RSS feeds served by TestSite. It covers the first
 * category's feed at launch, switching category from the drawer, the dark mode switch, and opening
 * an article from a row. launch waits until the article list becomes visible, and rows are then
 * read as "Holder: title | info". Each test serves its feeds before the activity starts, because
 * the football feed is expected on screen right after launch.
 */
package com.draronex.websiterss.ui.home

import android.os.Looper
import android.util.TypedValue
import android.view.View
import androidx.core.view.GravityCompat
import com.draronex.websiterss.TestSite.FOOTBALL
import com.draronex.websiterss.TestSite.TENNIS
import com.draronex.websiterss.TestSite.feed
import com.draronex.websiterss.TestSite.item
import com.draronex.websiterss.ui.articledetail.ArticleDetailActivity
import host.AppStart.Companion.rows
import host.AppStart.Companion.waitUntil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private val link = "https://www.lequipe.fr/Football/Article/"

    private fun launch(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The list turning visible is the sign that the feed has loaded; the progress bar is then
        // expected to be GONE.
        waitUntil { main.binding.articleList.visibility == View.VISIBLE }
        return main
    }

    @Test
    fun launchShowsTheFirstCategorysFeed() {
        // The second item's own header, "Lyon - Mercato", must give the info "Lyon • Mercato".
        feed(FOOTBALL, item("Derby", link + "1"), item("Transfer", link + "2", "Lyon - Mercato - Signed"))
        val main = launch()
        assertEquals("Football", main.title)
        assertEquals(View.GONE, main.binding.progressBar.visibility)
        assertEquals(listOf("Holder: Derby | 14:05 Paris • Ligue 1", "Holder: Transfer | 14:05 Lyon • Mercato"), rows(main.binding.articleList))
    }

    @Test
    fun choosingACategoryShowsItsFeedThroughANewAdapter() {
        feed(FOOTBALL, item("A", link + "a"), item("B", link + "b"))
        feed(TENNIS, item("B", link + "b"), item("C", link + "c"))
        val main = launch()
        val adapter = main.viewAdapter
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        assertTrue(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        // Runs the menu item with id 2 as a tap would. The asserts below expect that item to be
        // Tennis.
        main.binding.navView.menu.performIdentifierAction(2, 0)
        // The new category must get a new adapter rather than a refilled one, so the wait checks
        // identity as well as visibility. B, which both feeds share, still appears in the new
        // list.
        waitUntil { main.viewAdapter !== adapter && main.binding.articleList.visibility == View.VISIBLE }
        assertNotSame(adapter, main.viewAdapter)
        assertSame(main.viewAdapter, main.binding.articleList.adapter)
        assertEquals(listOf("Holder: B | 14:05 Paris • Ligue 1", "Holder: C | 14:05 Paris • Ligue 1"), rows(main.binding.articleList))
        assertTrue(main.binding.navView.menu.findItem(2).isChecked)
        assertEquals("Tennis", main.title)
        assertTrue(main.viewModel.url.endsWith(TENNIS))
        repeat(50) { // the drawer's closing animation, frame by frame
            // 50 steps of 20 ms advance the paused main looper by one second in all, and
            // computeScroll moves the drawer at each step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            main.binding.drawerLayout.computeScroll()
        }
        assertFalse(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
    }

    /**
     * Resolves colorPrimary through the current theme. data then holds the ARGB value that the
     * colour comparisons use.
     */
    private fun primaryColor(activity: android.app.Activity) = TypedValue().also {
        activity.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, it, true)
    }.data

    @Test
    fun darkModeSwitchFlipsTheSettingAndRecreates() {
        feed(FOOTBALL, item("A", link + "a"))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val light = primaryColor(controller.get())
        controller.get().binding.darkMode.performClick()
        waitUntil { controller.get().binding.darkMode.isChecked }
        // The flag is stored as isDark in the "preferences" file, opened in mode 0, which is
        // private mode.
        assertTrue(controller.get().getSharedPreferences("preferences", 0).getBoolean("isDark", false))
        val dark = primaryColor(controller.get())
        // toInt turns the Long literal into the signed ARGB Int that TypedValue.data holds.
        assertEquals(0xFF263238.toInt(), dark)
        assertTrue(light != dark)
        // An article screen opened after the switch must get the same dark primary colour, so the
        // setting is not limited to MainActivity.
        val detail = Robolectric.buildActivity(ArticleDetailActivity::class.java,
            android.content.Intent().putExtra("link", link + "a")).setup().get()
        assertEquals(dark, primaryColor(detail))
        // A second click must restore the light theme's colour.
        controller.get().binding.darkMode.performClick()
        waitUntil { !controller.get().binding.darkMode.isChecked }
        assertEquals(light, primaryColor(controller.get()))
    }

    @Test
    fun tappingARowOpensItsArticle() {
        feed(FOOTBALL, item("Derby", link + "1", image = "http://img/derby.png"))
        val main = launch()
        // Clicks the first laid-out row. The intent must carry the item's title, its enclosure url
        // as the image, and its link.
        main.binding.articleList.getChildAt(0).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("Derby", intent.getStringExtra("title"))
        assertEquals("http://img/derby.png", intent.getStringExtra("image"))
        assertEquals(link + "1", intent.getStringExtra("link"))
    }
}
