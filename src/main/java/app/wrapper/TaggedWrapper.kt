/*
 * Holds an integer kind and an untyped, mutable target, and serves many unrelated callback
 * interfaces through them: loader creation, header byte reading, stream-to-file encoding, window
 * insets, swipe dismissal, navigation menu selection and a set of network calls. Each method casts
 * target to the type it needs, so a wrapper only works for the roles its target matches, and any
 * other call throws ClassCastException. The secondary constructors pair a kind with a matching
 * target, and some of them build the target from this wrapper itself. Only create,
 * onApplyWindowInsets and toString branch on kind.
 */
package app.wrapper

import accessibility.ViewCommand
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.core.util.ObjectsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.ImageHeaderReader
import com.draronex.websiterss.article.ArticleSource
import com.draronex.websiterss.ui.home.DrawerItemListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.navigation.NavigationView
import com.google.android.material.sidesheet.SideSheetBehavior
import core.TaggedRef
import encode.DataEncoder
import encode.EncodeOptions
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.LinkedHashSet
import kotlin.jvm.internal.Ref
import loader.WrapperLoader
import manager.SupportTreeFragment
import manager.TreeFragment
import manager.TreeNode
import menu.MenuCallback
import menu.MenuModel
import model.LoaderCache
import okhttp3.Call
import sheet.SheetEdgeDelegate

/**
 * Because kind and target are public, mutable fields, callers can retarget a wrapper after it is
 * built; later casts follow the new value.
 */
class TaggedWrapper(
    @JvmField var kind: Int,
    @JvmField var target: Any?
) :
    LoaderFactory,
    DataEncoder, ImageHeaderReader,
    TreeNode,
    OnApplyWindowInsetsListener,
    ViewCommand, SheetEdgeDelegate,
    MenuCallback {

    /**
     * The LoaderCache is built around this wrapper, so the cache and the wrapper refer to each
     * other; kind stays 1.
     */
    constructor() : this(1, null) {
        target = LoaderCache(this)
    }

    constructor(strategy: ArticleSource) : this(7, null) {
        target = strategy
    }

    constructor(behavior: SideSheetBehavior<*>) : this(16, null) {
        target = behavior
    }

    constructor(behavior: SwipeDismissBehavior<*>) : this(17, null) {
        target = behavior
        // Both values already lie in 0..1, so the clamps leave them as they are: the fade starts
        // at 10% and ends at 60% of the view's width.
        behavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.1f), 1.0f))
        behavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.6f), 1.0f))
        // dismissView reads this direction back to decide which way to slide the view out.
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END)
    }

    constructor(viewGroup: MaterialButtonToggleGroup) : this(11, null) {
        target = viewGroup
    }

    /**
     * Kind 3 gets a fresh TaggedWrapper holding a LoaderCache, kind 20 gets an empty
     * insertion-ordered set of calls for removeCall to use, and any other kind gets TaggedRef(29,
     * this).
     */
    constructor(kindValue: Int, flags: Int) : this(kindValue, null) {
        target = if (kindValue != 3) {
            if (kindValue != 20) {
                TaggedRef(29, this)
            } else {
                LinkedHashSet<Call>()
            }
        } else {
            TaggedWrapper()
        }
    }

    constructor(ignored: Int) : this(18, null) {
        // The list starts empty, with an initial capacity of 2.
        target = ArrayList<Any?>(2)
    }

    /**
     * This works only when target is a SideSheetBehavior.
     */
    val offsetMargin: Int
        get() = (target as SideSheetBehavior<*>).parentWidth

    // Offset margin minus the two margins of the side sheet, never below zero.
    val availableSpace: Int
        get() {
            val offsetMargin = offsetMargin
            val behavior = target as SideSheetBehavior<*>
            // With a parent width of 1080, a child width of 400 and an inner margin of 16, the
            // result is 664; a child width of 1200 gives 0 instead of a negative value.
            return Math.max(0, offsetMargin - behavior.childWidth - behavior.innerMargin)
        }

    /**
     * Synchronized on this wrapper, so removals are serialized with other synchronized calls on
     * the same instance; removing a call that is not in the set changes nothing.
     */
    @Synchronized
    fun removeCall(call: Call) {
        @Suppress("UNCHECKED_CAST")
        (target as MutableSet<Call>).remove(call)
    }

    override fun onMenuClosed(menu: MenuModel) {}
    /**
     * Returns false and changes nothing when the navigation view has no listener; otherwise the
     * listener must be a DrawerItemListener, and it starts loading the chosen category.
     */
    override fun onNavigationItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val view = target as NavigationView
        view.listener?.let {
            val listener = it as DrawerItemListener
            val mainActivity = listener.activity
            @Suppress("UNCHECKED_CAST")
            val currentArticles = listener.currentArticles as Ref.ObjectRef<Any?>
            mainActivity.currentMenuItem = item
            mainActivity.currentMenuItem.setChecked(true) // highlight the selected menu item
            mainActivity.binding.drawerLayout.closeDrawers()
            // hide the list and show the progress bar while loading
            mainActivity.binding.articleList.visibility = View.GONE
            mainActivity.binding.progressBar.visibility = View.VISIBLE
            // If no category exists for the item id, the title and feed URL become empty instead
            // of throwing.
            mainActivity.title =
                mainActivity.categoryHolder.categories[mainActivity.currentMenuItem.getItemId()]?.title ?: ""   // assign the title
            mainActivity.viewModel.url =
                mainActivity.categoryHolder.categories[mainActivity.currentMenuItem.getItemId()]?.feedUrl ?: ""
            // The shared article reference gets a new empty list before loading, so articles from
            // the previous category are not shown alongside the new ones.
            currentArticles.element = ArrayList<Any?>()
            // Runs after viewModel.url is set, so the load uses the feed of the selected item.
            mainActivity.loadArticles()
            return true
        }
        return false
    }
    override fun create(registry: LoaderRegistry): Loader {
        // Kind 0 expects a TaggedRef target, and every other kind expects a TaggedWrapper.
        return when (kind) {
            0 -> DataLoader(1, target as TaggedRef)
            else -> WrapperLoader(target as TaggedWrapper)
        }
    }

    @Throws(IOException::class)
    override fun getUInt8(): Int = (target as InputStream).read()

    @Throws(IOException::class)
    override fun getUInt16(): Int {
        val inStream = target as InputStream
        // Big-endian: bytes 0x12 then 0x34 give 0x1234. Because of the masks, an end-of-stream -1
        // becomes 0xFF bits and is not returned as -1.
        val high: Int = inStream.read() shl 8 and (255 shl 8)
        return high or (inStream.read() and 255)
    }

    @Throws(IOException::class)
    override fun skip(byteCount: Long): Long {
        var remaining = byteCount
        // A negative count returns 0 without touching the stream.
        if (remaining < 0) return 0L
        while (remaining > 0) {
            val skipped = (target as InputStream).skip(remaining)
            if (skipped > 0) remaining -= skipped
            else {
                // skip made no progress: read one byte, stop at end of stream
                if ((target as InputStream).read() == -1) break
                remaining -= 1
            }
        }
        // Returns the number of bytes actually skipped: asking for 100 when only 40 remain ends
        // with remaining at 60 and returns 40.
        return byteCount - remaining
    }

    /**
     * Reads up to [count] bytes of [target] into [buffer] and returns how many were read.
     */
    @Throws(IOException::class)
    fun readFully(buffer: ByteArray, count: Int): Int {
        var remaining = count
        while (remaining > 0) {
            // Each read writes at offset count - remaining, so the bytes fill buffer in order from
            // index 0; buffer must hold at least count bytes.
            val read = (target as InputStream).read(buffer, count - remaining, remaining)
            if (read == -1) break
            remaining -= read
        }
        // Asking for 10 bytes from a stream with 6 left returns 6, and the rest of buffer is left
        // untouched.
        return count - remaining
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        var result: WindowInsetsCompat? = insets
        // Any kind other than 9 or 8 falls through to the NavigationView path, so target must then
        // be a NavigationView.
        when (kind) {
            9 -> {
                val ctl = target as CollapsingToolbarLayout
                // The stored insets are cleared to null when the layout does not fit system windows.
                if (!ViewCompat.getFitsSystemWindows(ctl)) {
                    result = null
                }
                // Layout is requested only when the stored insets actually change, so repeated
                // identical insets cause no relayout.
                if (!ObjectsCompat.equals(ctl.lastInsets, result)) {
                    ctl.lastInsets = result
                    ctl.requestLayout()
                }
                return insets.consumeSystemWindowInsets()
            }
            8 -> {
                // AppBarLayout keeps its insets private: its own listener stores them and
                // redraws the status bar foreground.
                return ViewCompat.dispatchApplyWindowInsets(target as AppBarLayout, insets)
            }
        }
        // NavigationView keeps its presenter private: its own listener stores the insets, pads
        // the menu and the header, and consumes them.
        return ViewCompat.dispatchApplyWindowInsets(target as NavigationView, insets)
    }

    override fun dismissView(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        // When the behavior refuses the view, nothing moves and false is returned.
        if (behavior.canSwipeDismissView(view)) {
            val isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL
            val dragDirection = behavior.swipeDirection
            // Start-to-end under RTL or end-to-start under LTR slides the view left.
            val swipeRightOrStartToEnd = dragDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl
            val swipeLeftOrRightToStart = dragDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl
            val swipingLeft = swipeRightOrStartToEnd || swipeLeftOrRightToStart
            val width = view.width
            // For a width of 300, swiping left gives -300 and moves the view one full width off to
            // the left; otherwise it moves +300.
            val finalOffset = if (swipingLeft) -width else width
            ViewCompat.offsetLeftAndRight(view, finalOffset)
            view.alpha = 0f
            // The behavior's dismiss listener is told, as after a swipe.
            behavior.listener?.onDismiss(view)
            return true
        }
        return false
    }

    override fun writeStreamToFile(data: Any, file: File, options: EncodeOptions?): Boolean {
        val stream = data as InputStream
        val arrayPool = target as ArrayPool
        // Borrows a 64 KiB array from the pool; the finally block returns it on success and on
        // failure alike.
        val buffer = arrayPool.get(65536, ByteArray::class.java)
        var fos: OutputStream? = null
        try {
            fos = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) break
                fos.write(buffer, 0, read)
            }
            // Closing here lets a failing close be caught as IOException and reported as false;
            // the finally block then calls close again on the same stream.
            fos.close()
            return true
        } catch (e: IOException) {
            // The failure is logged only when debug logging is enabled for the tag, and the method
            // returns false instead of throwing.
            if (Log.isLoggable(
                    "StreamEncoder",
                    Log.DEBUG
                )
            ) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            return false
        } finally {
            if (fos != null) try {
                fos.close()
            } catch (ignored: IOException) {
            }
            arrayPool.put(buffer)
        }
    }

    override fun toString(): String {
        // Kinds 5 and 6 append the fragment held in target, and a null target prints as
        // fragment=null.
        when (kind) {
            5 -> {
                return super.toString() + ("{fragment=" + (target as TreeFragment?) + '}')
            }
            6 -> {
                return super.toString() + ("{fragment=" + (target as SupportTreeFragment?) + '}')
            }
            else -> {
                return super.toString()
            }
        }
    }
}
