/*
 * Checks the article rules one at a time: ArticleUtil's separator search and file names,
 * ArticleFormatter's header split and time, the JSON models built for paragraphs, items and
 * comments, and the comments request. Only the diff test launches MainActivity, to get a real
 * adapter. It compares the notifications ArticleListObserver sends that adapter with those
 * DiffUtil computes for the same pair of lists. JSON is read with a Gson whose date pattern
 * accepts offsets such as +01:00, which every JSON date here carries.
 */
package com.draronex.websiterss.article

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.draronex.websiterss.TestSite
import com.draronex.websiterss.article.json.ItemList
import com.draronex.websiterss.article.json.Paragraph
import com.draronex.websiterss.comment.JsonProvider
import com.draronex.websiterss.comment.json.CommentList
import com.draronex.websiterss.ui.articledetail.model.CommentBlock
import com.draronex.websiterss.ui.articledetail.model.EmptyDetailItem
import com.draronex.websiterss.ui.articledetail.model.MediaDetailItem
import com.draronex.websiterss.ui.articledetail.model.PublicationInfoBlock
import com.draronex.websiterss.ui.articledetail.model.TextDetailItem
import com.draronex.websiterss.ui.home.ArticleDiffCallback
import com.draronex.websiterss.ui.home.ArticleListObserver
import com.draronex.websiterss.ui.home.MainActivity
import com.google.gson.GsonBuilder
import com.prof.rssparser.Article
import host.AppStart.Companion.waitUntil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArticleRulesTest {
    private val site = TestSite
    private val util = ArticleUtil()
    /**
     * XXX reads the +01:00 offsets in the JSON dates below.
     */
    private val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").create()

    /**
     * The search starts at index 6. In "Paris - Sport - Text" this skips the " - " at index 5
     * after Paris and finds the one at 13, while "Paris - Text" has only the skipped one and gives
     * -1. A separator at 25 is found, but one that starts at 30 is already too far. Text shorter
     * than 6 characters gives -1, not an exception.
     */
    @Test
    fun separatorIsSearchedFromIndexSixWithinThirtyCharacters() {
        assertEquals(13, util.indexOfSeparator("Paris - Sport - Text"))
        assertEquals(-1, util.indexOfSeparator("Paris - Text"))
        assertEquals(25, util.indexOfSeparator("A long header of the text - end"))
        assertEquals(-1, util.indexOfSeparator("A long header of the text..... - end"))
        assertEquals(-1, util.indexOfSeparator("abc"))
    }

    /**
     * Takes the text after the last "/". A "#" anchor is dropped only when something precedes it:
     * "a.jpg#top" gives a.jpg, but a bare "#top" segment is kept whole. A trailing slash gives an
     * empty name, and a string without a slash comes back unchanged.
     */
    @Test
    fun fileNameIsTheLastSegmentWithoutItsAnchor() {
        assertEquals("a.jpg", util.fileNameFromUrl("https://site/x/a.jpg#top"))
        assertEquals("#top", util.fileNameFromUrl("https://site/x/#top"))
        assertEquals("", util.fileNameFromUrl("https://site/x/"))
        assertEquals("plain", util.fileNameFromUrl("plain"))
    }

    /**
     * Wraps a bare rssparser Article. The default description carries a two-part header, so the
     * split runs unless a test passes its own text.
     */
    private fun formatter(title: String, link: String, description: String? = "Paris - Sport - Text", date: String? = null) =
        ArticleFormatter(Article().apply { this.title = title; this.link = link; this.description = description; pubDate = date }, util)

    @Test
    fun formatterSplitsTheHeaderAndKeepsTheParisTime() {
        // The given date falls in winter time, when Paris is at UTC+1, so 09:00 GMT must show as
        // 10:00. The header parts become the categories and are joined after the time with " • ",
        // leaving only "Text" as the description.
        val formatted = formatter("t", "l", date = "Wed, 16 Dec 2026 09:00:00 GMT")
        assertEquals("Text", formatted.article.description)
        assertEquals(listOf("Paris", "Sport"), formatted.article.categories)
        assertEquals("10:00 Paris • Sport", formatted.formattedText.toString())
        // With no separator and no date, the description stays whole and the formatted text is
        // empty.
        val plain = formatter("t", "l", "No header here")
        assertEquals("No header here", plain.article.description)
        assertEquals("", plain.formattedText.toString())
    }

    /**
     * A title ending in "*" keeps the title without the star but gets the link "changed". Each
     * case is checked to contain a move, so the adapter must receive moves and not only inserts
     * and removals.
     */
    @Test
    fun diffDispatchesWhatDiffUtilWould() {
        TestSite.feed(TestSite.FOOTBALL)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The activity is launched only for its adapter, and this blocks until MainActivity has
        // created it.
        waitUntil { main.viewAdapter != null }
        fun list(vararg titles: String) = titles.map { formatter(it.trimEnd('*'), if (it.endsWith("*")) "changed" else it) }
        val cases = listOf(list("A", "B", "C") to list("C", "A", "B*"), list("A", "B", "C", "D") to list("D", "B", "E", "A"))
        for ((old, new) in cases) {
            val expected = mutableListOf<String>()
            // The expected events come from DiffUtil itself, written by recorder in the same text
            // form the observer uses, so the two lists compare directly.
            DiffUtil.calculateDiff(ArticleDiffCallback(old, new)).dispatchUpdatesTo(recorder(expected))
            val seen = mutableListOf<String>()
            // The old list is set before the observer is registered, so that assignment is not
            // counted among the events.
            main.viewAdapter!!.articles = old
            val observer = object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeMoved(from: Int, to: Int, count: Int) { seen.add("move $from $to") }
                override fun onItemRangeChanged(position: Int, count: Int) { seen.add("change $position $count") }
                override fun onItemRangeInserted(position: Int, count: Int) { seen.add("insert $position $count") }
                override fun onItemRangeRemoved(position: Int, count: Int) { seen.add("remove $position $count") }
            }
            main.viewAdapter!!.registerAdapterDataObserver(observer)
            // The first reference holds the old list and the second has no element. onChanged(new)
            // must produce exactly DiffUtil's events in the same order and leave the adapter
            // holding new.
            ArticleListObserver(main, Ref.ObjectRef<List<ArticleFormatter>>().apply { element = old }, Ref.ObjectRef()).onChanged(new)
            main.viewAdapter!!.unregisterAdapterDataObserver(observer)
            assertTrue(expected.any { it.startsWith("move") })
            assertEquals(expected, seen)
            assertEquals(new, main.viewAdapter!!.articles)
        }
    }

    /**
     * The change payload is dropped here, and the observer's two-argument onItemRangeChanged never
     * sees it either, so both sides record the same text.
     */
    private fun recorder(events: MutableList<String>) = object : ListUpdateCallback {
        override fun onMoved(from: Int, to: Int) { events.add("move $from $to") }
        override fun onChanged(position: Int, count: Int, payload: Any?) { events.add("change $position $count") }
        override fun onInserted(position: Int, count: Int) { events.add("insert $position $count") }
        override fun onRemoved(position: Int, count: Int) { events.add("remove $position $count") }
    }

    /**
     * A twitter-tweet blockquote must become a MediaDetailItem. Its paragraph text keeps only the
     * text of the anchors, the &mdash; line before the last link is decoded into the author, and
     * that last link's href becomes the tweet link. Any other embed must give an EmptyDetailItem.
     */
    @Test
    fun tweetEmbedKeepsItsTextAuthorAndLink() {
        val json = "{\"layout\":\"embed\",\"content\":\"<blockquote class=\\\"twitter-tweet\\\"><p>Hi <a href=\\\"h\\\">#goal</a> <a href=\\\"x\\\">pic</a></p>" +
            "&mdash; Ana (@ana) <a href=\\\"https://twitter.com/ana/status/1\\\">Dec</a></blockquote>\"}"
        val tweet = gson.fromJson(json, Paragraph::class.java).getModel() as MediaDetailItem
        assertEquals("Hi #goal pic", tweet.content)
        assertEquals("— Ana (@ana)", tweet.author)
        assertEquals("https://twitter.com/ana/status/1", tweet.link)
        val otherEmbed = gson.fromJson("{\"layout\":\"embed\",\"content\":\"<iframe></iframe>\"}", Paragraph::class.java)
        assertTrue(otherEmbed.getModel() is EmptyDetailItem)
    }

    /**
     * A media object with no formats, no landscape or no url must still produce a first model, an
     * EmptyDetailItem. With a url, the {width}, {height} and {quality} placeholders become 1248,
     * 832 and 75. The middle subhead element has no libelle, so the info text keeps an empty part
     * between two separators: "A •  • B".
     */
    @Test
    fun missingJsonPartsFallBack() {
        fun first(media: String) = gson.fromJson("{\"items\":[{\"objet\":{\"titre\":\"T\",\"date\":\"2026-12-16T14:05:00+01:00\"," +
            "\"subhead\":{\"elements\":[{\"libelle\":\"A\"},{},{\"libelle\":\"B\"}]},\"media\":$media}}]}", ItemList::class.java).models
        assertTrue(first("{}")[0] is EmptyDetailItem)
        assertTrue(first("{\"formats\":{}}")[0] is EmptyDetailItem)
        assertTrue(first("{\"formats\":{\"landscape\":{}}}")[0] is EmptyDetailItem)
        val models = first("{\"formats\":{\"landscape\":{\"url\":\"i/{width}x{height}q{quality}\"}}}")
        assertEquals("i/1248x832q75", (models[0] as TextDetailItem).text)
        assertEquals("A •  • B", (models[2] as PublicationInfoBlock).infoText)
    }

    /**
     * Replies must come straight after their parent in one flat list. The test reads the nesting
     * depth from likes: 0 for both top-level comments, 1 for the reply and 2 for the reply to that
     * reply.
     */
    @Test
    fun commentRepliesFollowTheirParentOneLevelIn() {
        val comments = gson.fromJson("{\"comments\":[{\"author\":\"A\",\"date\":\"2026-12-16T14:05:00+01:00\",\"replies\":[" +
            "{\"author\":\"B\",\"date\":\"2026-12-16T14:05:00+01:00\",\"replies\":[{\"author\":\"C\",\"date\":\"2026-12-16T14:05:00+01:00\"}]}]}," +
            "{\"author\":\"D\",\"date\":\"2026-12-16T14:05:00+01:00\"}]}", CommentList::class.java).models.map { it as CommentBlock }
        assertEquals(listOf("A" to 0, "B" to 1, "C" to 2, "D" to 0), comments.map { it.authorName to it.likes })
    }

    /**
     * A link outside the site yields no sport segment, so the request path has an empty segment
     * between comments/ and the id 99. The count=100 and offset=0 query parameters are still sent,
     * and the empty comments list gives no models.
     */
    @Test
    fun commentsOfAUrlOutsideTheSiteAskForNoSport() {
        TestSite.serve("/api/comments//99", "{\"comments\":[]}")
        assertEquals(listOf<Any>(), runBlocking { JsonProvider().read("https://elsewhere.org/news/99") })
        assertTrue(TestSite.requests.contains("/api/comments//99?count=100&offset=0"))
    }
}
