/*
 * Drives ArticleDetailActivity under Robolectric against articles and comments served by TestSite.
 * It checks the rows the list shows, the links its buttons open, the up button, and what remains
 * when the article or comments request fails or its connection is cut. Each test serves its own
 * article name so that its answers and requests don't mix with another test's in the shared site.
 * open waits, with a limit of 3000, until the list holds the 13 article rows plus the two comments
 * of serveArticle. The failure tests expect it to return even when those rows never arrive.
 */
package com.draronex.websiterss.ui.articledetail

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draronex.websiterss.R
import com.draronex.websiterss.TestSite
import com.draronex.websiterss.ui.articledetail.model.EmbedModel
import com.google.android.material.appbar.CollapsingToolbarLayout
import host.AppStart.Companion.rows
import host.AppStart.Companion.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ArticleScreenTest {
    /**
     * Escaped twice: once for the Kotlin string and once for the JSON string it is placed in.
     */
    private val tweet = "<blockquote class=\\\"twitter-tweet\\\"><p>Goal! <a href=\\\"https://t.co/x\\\">pic</a></p>" +
        "&mdash; Club (@club) <a href=\\\"https://twitter.com/club/status/7\\\">Dec 16</a></blockquote>"

    /**
     * One paragraph of each layout, in the order of the expected rows. The row in the position of
     * the last layout, "other", is expected to be a BlankViewHolder. code applies only to the
     * article answer and commentCode only to the comments answer.
     */
    private fun serveArticle(name: String, code: Int = 200, commentCode: Int = 200) {
        fun p(layout: String, fields: String) = "{\"layout\":\"$layout\",$fields}"
        val paragraphs = listOf(
            p("text", "\"title\":\"T\",\"content\":\"text\""), p("chapo", "\"content\":\"chapo\""),
            p("digit", "\"title\":\"9\",\"content\":\"digit\""), p("citation", "\"content\":\"quote\",\"caption\":\"who\""),
            p("exergue", "\"title\":\"exergue\""), p("note", "\"content\":\"note\",\"note\":{\"label\":\"Ana\",\"rating\":\"8\"}"),
            p("focus", "\"content\":\"focus\""), p("embed", "\"content\":\"$tweet\""), p("other", "\"content\":\"x\"")
        ).joinToString(",")
        TestSite.serve("/api/articles/$name", "{\"items\":[{\"objet\":{\"titre\":\"Derby\",\"date\":\"2026-12-16T14:05:00+01:00\"," +
            "\"subhead\":{\"elements\":[{\"libelle\":\"Football\"},{\"libelle\":\"Ligue 1\"}]}," +
            "\"media\":{\"formats\":{\"landscape\":{\"url\":\"http://img/{width}x{height}.png\"}}},\"paragraphs\":[$paragraphs]}}]}", code)
        // The comments path repeats the link's path after the host, /Football/Article/name.
        TestSite.serve("/api/comments/Football/Article/$name", "{\"comments\":[{\"author\":\"Ana\",\"text\":\"Great\"," +
            "\"date\":\"2026-12-16T14:20:00+01:00\",\"replies\":[{\"author\":\"Bo\",\"text\":\"Yes\",\"date\":\"2026-12-16T15:00:00+01:00\"}]}]}", commentCode)
    }

    private val link = "https://www.lequipe.fr/Football/Article/"

    private fun open(intent: Intent): ArticleDetailActivity {
        val activity = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()
        // ?: binds tighter than >=, so a list without an adapter counts as 0 items.
        waitUntil(3000) { content(activity).adapter?.itemCount ?: 0 >= 15 }
        return activity
    }

    private fun open(name: String) = open(Intent().putExtra("title", "Derby").putExtra("image", "").putExtra("link", link + name))
    private fun content(activity: ArticleDetailActivity) = activity.findViewById<RecyclerView>(R.id.article_content)!!

    /**
     * The 13 rows that come before the comments. The info row shows 14:05 from the +01:00 date and
     * the subhead parts joined by " • ".
     */
    private val articleRows = listOf(
        "ListenerViewHolder: ", "TitleViewHolder: Derby", "ArticleInfoViewHolder: 14:05 | Football • Ligue 1",
        "ParagraphViewHolder: T | text", "ChapoViewHolder: chapo", "DigitViewHolder: 9 | digit", "CitationViewHolder: quote | who",
        "CitationViewHolder: exergue", "NoteViewHolder: Ana: 8 | note", "FocusViewHolder: focus",
        "TwitterViewHolder: Goal! pic | — Club (@club) | Open the tweet", "BlankViewHolder: ", "OpenLinkViewHolder: Read on the site"
    )

    @Test
    fun showsTheArticleInOrder() {
        serveArticle("11")
        val activity = open("11")
        assertEquals(articleRows, rows(content(activity)).take(13))
        // Once loaded, the progress bar is expected to be INVISIBLE here, while the home screen
        // expects GONE.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.progress_bar)!!.visibility)
        assertEquals("Derby", activity.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)!!.title)
        val adapter = content(activity).adapter as ArticleDetailAdapter
        // The EmbedModel is appended straight to items without a notify and is bound through
        // holder, which checks only that its view type creates an EmbedViewHolder.
        adapter.items.add(EmbedModel())
        assertTrue(holder(content(activity), adapter.itemCount - 1) is EmbedViewHolder)
    }

    /**
     * Creates and binds a holder for any position through the adapter, whether or not the
     * RecyclerView has laid that row out.
     */
    private fun holder(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
    }

    @Test
    fun showsTheCommentsWithRepliesIndented() {
        serveArticle("12")
        val list = content(open("12"))
        assertTrue(TestSite.requests.contains("/api/comments/Football/Article/12?count=100&offset=0"))
        assertEquals(listOf("CommentViewHolder: Ana • 14:20 | Great", "CommentViewHolder: Bo • 15:00 | Yes"), rows(list).drop(13))
        val parent = holder(list, 13).itemView.layoutParams as ViewGroup.MarginLayoutParams
        val reply = holder(list, 14).itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Replies are indented through a larger left margin than their parent's.
        assertTrue(reply.leftMargin > parent.leftMargin)
    }

    @Test
    fun siteLinkAndTweetButtonOpenTheirLinks() {
        serveArticle("13")
        val activity = open("13")
        val list = content(activity)
        // Position 12 is the open-link row and position 10 is the tweet row, as in articleRows.
        holder(list, 12).itemView.findViewById<View>(R.id.article_open_link)!!.performClick()
        assertEquals(Uri.parse(link + "13"), shadowOf(activity).nextStartedActivity.data)
        holder(list, 10).itemView.findViewById<View>(R.id.twitter_button)!!.performClick()
        val tweet = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tweet.action)
        assertEquals(Uri.parse("https://twitter.com/club/status/7"), tweet.data)
    }

    @Test
    fun aLinkToAnArticleOpensIt() {
        serveArticle("14")
        // A view link carrying a query and an anchor must still load article 14's rows. The first
        // row is left out of the comparison.
        val list = content(open(Intent(Intent.ACTION_VIEW, Uri.parse(link + "14?from=mail#top"))))
        assertEquals(articleRows.drop(1), rows(list).take(13).drop(1))
    }

    @Test
    fun upLeavesTheScreen() {
        serveArticle("15")
        val activity = open("15")
        // The toolbar's home item must finish the screen.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
    }

    /**
     * Four failures in turn. A 500 on the article leaves no adapter and the progress bar visible,
     * and a cut article connection also leaves no adapter. A 404 or a cut connection on the
     * comments leaves only the 13 article rows.
     */
    @Test
    fun failedAnswersLeaveTheArticleOrItsComments() {
        serveArticle("16", code = 500)
        val failed = open("16")
        assertNull(content(failed).adapter)
        assertEquals(View.VISIBLE, failed.findViewById<View>(R.id.progress_bar)!!.visibility)
        serveArticle("17", commentCode = 404)
        val list = content(open("17"))
        // A condition that is never true makes waitUntil wait its full 500, so a late comments
        // answer has time to arrive before the count is checked.
        waitUntil(500) { false }
        assertEquals(13, list.adapter!!.itemCount)
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Collects exceptions from threads without a handler of their own, so a background crash
        // after a cut connection fails the test. The previous handler is put back before the
        // assertions.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        serveArticle("18")
        TestSite.cut("/api/articles/18")
        assertNull(content(open("18")).adapter)
        serveArticle("19")
        TestSite.cut("/api/comments/Football/Article/19")
        val offline = content(open("19"))
        waitUntil(500) { false }
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(listOf<Throwable>(), crashes)
        assertEquals(13, offline.adapter!!.itemCount)
    }
}
