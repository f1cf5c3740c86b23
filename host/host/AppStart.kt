// The app's start: plays the host's part. It starts the site stand-in, launches MainActivity in
// Robolectric as the launcher would, waits for the feed and prints what the screen shows; with
// -Dstart=article it then taps the first row and prints the article screen.
// Run: mvn -q test -Dtest=AppStart [-Dstart=article]
package host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draronex.websiterss.ui.articledetail.ArticleDetailActivity
import com.draronex.websiterss.ui.home.MainActivity
import com.google.android.material.appbar.CollapsingToolbarLayout
import java.io.File
import java.nio.file.Paths
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import site.SiteStandIn

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val site = SiteStandIn(0, Paths.get("stubs/site/content"))
        System.setProperty("site.origin", site.origin())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.binding.articleList
        waitUntil { list.visibility == View.VISIBLE && list.childCount > 0 }
        println("== ${main.binding.toolbar.title}")
        rows(list).forEach { println(it) }
        screenshot(main.window.decorView, "target/home.png")
        if (System.getProperty("start") == "article") {
            list.getChildAt(0).performClick()
            val detail = Robolectric.buildActivity(ArticleDetailActivity::class.java, shadowOf(main).nextStartedActivity)
                .setup().get()
            val content = detail.findViewById<RecyclerView>(com.draronex.websiterss.R.id.article_content)!!
            waitUntil { content.adapter != null && content.adapter!!.itemCount > 0 }
            waitUntil(1500) { false } // the comments follow the article
            println("== " + detail.findViewById<CollapsingToolbarLayout>(com.draronex.websiterss.R.id.collapsing_toolbar)!!.title)
            rows(content).forEach { println(it) }
            screenshot(detail.window.decorView, "target/article.png")
        }
        site.stop()
    }

    companion object {
        /** Runs the main looper until [done] holds, for at most [millis]. */
        fun waitUntil(millis: Long = 10000, done: () -> Boolean) {
            val end = System.currentTimeMillis() + millis
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                Thread.sleep(20)
            }
        }

        /** Each row of [list] as its holder would show it: the holder's kind, then its texts. */
        fun rows(list: RecyclerView): List<String> {
            @Suppress("UNCHECKED_CAST")
            val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            return (0 until adapter.itemCount).map { position ->
                val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
                adapter.bindViewHolder(holder, position)
                holder.javaClass.simpleName + ": " + texts(holder.itemView).joinToString(" | ")
            }
        }

        /** The texts of the visible TextViews in [view], in layout order. */
        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> listOf()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> listOf()
        }

        private fun screenshot(view: View, path: String) {
            try {
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("screen saved to $path")
            } catch (e: Throwable) {
                println("no screen saved: Robolectric's native graphics do not run here ($e)")
            }
        }
    }
}
