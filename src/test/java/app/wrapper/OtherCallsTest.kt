/*
 * Robolectric tests that pin the results of several calls. They cover the clamped interpolation
 * and the curves, the random source's bounds and the run-time label. They also cover
 * TaggedWrapper, whose integer kind decides which calls it answers, and ClickListener's text-field
 * actions. Each test builds its own wrappers and inputs, while the activity that gives views a
 * themed context is shared and made only when first needed.
 */
package app.wrapper

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import animation.Interpolators
import app.meta.Label
import app.random.ThreadLocalRandomSource
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.draronex.websiterss.ui.home.ClickListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.navigation.NavigationView
import com.google.android.material.sidesheet.SideSheetBehavior
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import loader.WrapperLoader
import manager.SupportTreeFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import textfield.ClearTextEndIcon
import textfield.DropdownEndIcon
import textfield.PasswordToggleEndIcon

@RunWith(RobolectricTestRunner::class)
@Label("other calls")
class OtherCallsTest {
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    @Test
    fun clampedLerpHoldsOutsideItsWindow() {
        // The window 0.2 to 0.6 maps onto 1 to 3. Its ends give 1 and 3 exactly, and 0.4, halfway,
        // gives 2 within float error.
        assertEquals(1f, Interpolators.clampedLerp(1f, 3f, 0.2f, 0.6f, 0.2f), 0f)
        assertEquals(2f, Interpolators.clampedLerp(1f, 3f, 0.2f, 0.6f, 0.4f), 1e-5f)
        assertEquals(3f, Interpolators.clampedLerp(1f, 3f, 0.2f, 0.6f, 0.6f), 0f)
        // A window of zero width must still give the end value beyond it rather than NaN.
        assertEquals(3f, Interpolators.clampedLerp(1f, 3f, 0.6f, 0.6f, 0.7f), 0f)
    }

    @Test
    fun curvesRunFromZeroToOneEachInItsShape() {
        val curves = listOf(Interpolators.linearInterpolator, Interpolators.easeInterpolator, Interpolators.easeOutInterpolator,
            Interpolators.easeInOutInterpolator, Interpolators.decelerateInterpolator)
        curves.forEach { assertEquals(0f, it.getInterpolation(0f), 1e-3f); assertEquals(1f, it.getInterpolation(1f), 1e-3f) }
        // Values at 0.5, rounded to three places, in the list's order. The symmetric curves give
        // 0.5 there.
        assertEquals(listOf(0.5f, 0.802f, 0.685f, 0.5f, 0.75f), curves.map { Math.round(it.getInterpolation(0.5f) * 1000) / 1000f })
        assertEquals(0.129f, Interpolators.easeInOutInterpolator.getInterpolation(0.25f), 1e-3f)
    }

    @Test
    fun randomSourceStaysWithinItsBounds() {
        val random = ThreadLocalRandomSource()
        // Two hundred draws per call. Upper bounds are exclusive, so nextInt(3, 6) may give 5 but
        // never 6.
        repeat(200) {
            assertTrue(random.nextInt(3, 6) in 3..5)
            assertTrue(random.nextInt(4) in 0..3)
            assertTrue(random.nextLong(10L, 12L) in 10L..11L)
            assertTrue(random.nextDouble(2.0) < 2.0)
        }
    }

    @Test
    fun labelIsReadableAtRunTime() {
        // Passes only if Label is kept at run time.
        assertEquals("other calls", OtherCallsTest::class.java.getAnnotation(Label::class.java)!!.value)
    }

    @Test
    fun readerReadsBytesShortsAndSkipsToTheEnd() {
        // The bytes are 9, then 0x12 and 0xF4, read big-endian and unsigned as 0x12F4, then 1 and
        // 2, which are skipped, leaving 3, 4 and 5.
        val reader = TaggedWrapper(2, ByteArrayInputStream(byteArrayOf(9, 0x12, 0xF4.toByte(), 1, 2, 3, 4, 5)))
        assertEquals(9, reader.getUInt8())
        assertEquals(0x12F4, reader.getUInt16())
        assertEquals(2L, reader.skip(2))
        val buffer = ByteArray(4)
        // Asking for 4 bytes with 3 left returns 3 and leaves the buffer's last slot at 0.
        assertEquals(3, reader.readFully(buffer, 4))
        assertEquals(listOf<Byte>(3, 4, 5, 0), buffer.toList())
        // At the end of the stream, and for a negative count, skip returns 0.
        assertEquals(0L, reader.skip(5))
        assertEquals(0L, reader.skip(-1))
    }

    @Test
    fun writeStreamToFileCopiesAndReportsFailure() {
        val encoder = TaggedWrapper(4, LruArrayPool())
        val file = File.createTempFile("encoded", ".bin")
        // 70000 bytes cycling through every byte value, so a dropped or reordered chunk fails the
        // comparison.
        val bytes = ByteArray(70_000) { it.toByte() }
        assertTrue(encoder.writeStreamToFile(ByteArrayInputStream(bytes), file, null))
        assertTrue(bytes.contentEquals(file.readBytes()))
        // The first read throws, and the copy must answer false rather than pass the IOException
        // on.
        val failing = object : InputStream() { override fun read(): Int = throw IOException("broken") }
        assertFalse(encoder.writeStreamToFile(failing, file, null))
    }

    @Test
    fun createAndRemoveCallFollowTheKind() {
        val registry = object : LoaderRegistry {}
        assertTrue(TaggedWrapper(0, 0).create(registry) is DataLoader)
        val nested = TaggedWrapper(3, 0)
        // Kind 3's loader wraps the very object held as target.
        assertSame(nested.target, (nested.create(registry) as WrapperLoader).wrapper)
        val calls = TaggedWrapper(20, 0)
        val call = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1/").build())
        // Kind 20's target is a mutable set of OkHttp calls. The call is never executed, so
        // nothing is sent.
        @Suppress("UNCHECKED_CAST") (calls.target as MutableSet<okhttp3.Call>).add(call)
        calls.removeCall(call)
        assertTrue((calls.target as Set<*>).isEmpty())
        // Kind 6 prints its fragment with the default toString, a class name, @ and a hash, or
        // null.
        assertTrue(TaggedWrapper(6, null).toString().endsWith("{fragment=null}"))
        assertTrue(TaggedWrapper(6, SupportTreeFragment()).toString().contains("{fragment=manager.SupportTreeFragment@"))
    }

    private fun insets() = WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(1, 20, 3, 40)).build()

    @Test
    fun insetsListenerStoresPadsAndConsumes() {
        val toolbar = CollapsingToolbarLayout(activity).apply { fitsSystemWindows = true }
        // Kind 9 stores the insets on the toolbar with top 20 and returns them with the top
        // consumed.
        val consumed = TaggedWrapper(9, toolbar).onApplyWindowInsets(toolbar, insets())
        assertEquals(0, consumed.systemWindowInsetTop)
        assertEquals(20, toolbar.lastInsets!!.systemWindowInsetTop)
        val appBar = AppBarLayout(activity)
        // Kind 8 passes the app bar's insets through with the top unchanged.
        assertEquals(20, TaggedWrapper(8, appBar).onApplyWindowInsets(appBar, insets()).systemWindowInsetTop)
        val navigation = NavigationView(activity)
        // Kind 10 consumes the bottom inset and turns it into bottom padding on the menu's
        // RecyclerView. first throws if no child is a RecyclerView.
        assertEquals(0, TaggedWrapper(10, navigation).onApplyWindowInsets(navigation, insets()).systemWindowInsetBottom)
        val menu = (0 until navigation.childCount).map { navigation.getChildAt(it) }.first { it is RecyclerView }
        assertEquals(40, menu.paddingBottom)
    }

    @Test
    fun swipeDismissSettingsAndDismissal() {
        val behavior = SwipeDismissBehavior<View>().apply { setSwipeDirection(1) }
        val wrapper = TaggedWrapper(behavior)
        // Wrapping the behavior leaves its swipe direction at 0, though 1 was set before.
        assertEquals(0, behavior.swipeDirection)
        val dismissed = mutableListOf<View>()
        behavior.listener = object : SwipeDismissBehavior.OnDismissListener {
            override fun onDismiss(view: View) { dismissed.add(view) }
            override fun onDragStateChanged(state: Int) {}
        }
        val card = View(activity).apply { layout(0, 0, 300, 50) }
        // Dismissing the 300-wide card moves its left edge from 0 to 300, fades it to alpha 0 and
        // calls the listener once with it.
        assertTrue(wrapper.dismissView(card))
        assertEquals(300, card.left)
        assertEquals(0f, card.alpha, 0f)
        assertEquals(listOf(card), dismissed)
    }

    @Test
    fun sideSheetSpaceIsTheWidthLeftBesideTheSheet() {
        val parent = CoordinatorLayout(activity)
        val behavior = SideSheetBehavior<View>()
        parent.addView(View(activity), CoordinatorLayout.LayoutParams(300, ViewGroup.LayoutParams.MATCH_PARENT).apply { this.behavior = behavior })
        parent.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        parent.layout(0, 0, 1000, 500)
        val wrapper = TaggedWrapper(behavior)
        // In a 1000-wide parent, the 300-wide sheet leaves 700. The offset margin equals the
        // parent's full width here.
        assertEquals(1000, wrapper.offsetMargin)
        assertEquals(700, wrapper.availableSpace)
    }

    @Test
    fun clickListenerTextFieldActions() {
        val field = EditText(activity).apply { setText("query") }
        val clearIcon = View(activity)
        // Kind 1 empties the field and hides its clear icon.
        ClickListener(1, ClearTextEndIcon(field, clearIcon)).onClick(null)
        assertEquals("", field.text.toString())
        assertEquals(View.GONE, clearIcon.visibility)

        val choices = AutoCompleteTextView(activity).apply { setAdapter(ArrayAdapter(activity, android.R.layout.simple_list_item_1, listOf("a", "b"))) }
        // The field is made the content view, so its dropdown popup has a window to show in.
        activity.setContentView(choices)
        // Kind 2 toggles the dropdown: the first click shows it and the second hides it.
        ClickListener(2, DropdownEndIcon(choices)).onClick(null)
        assertTrue(choices.isPopupShowing)
        ClickListener(2, DropdownEndIcon(choices)).onClick(null)
        assertFalse(choices.isPopupShowing)

        val toggle = CheckBox(activity)
        val password = EditText(activity).apply { setText("secret"); transformationMethod = PasswordTransformationMethod.getInstance(); setSelection(2) }
        // Kind 3 unmasks the text, checks the toggle and keeps the cursor at 2. A second click
        // masks the text again and unchecks the toggle.
        ClickListener(3, PasswordToggleEndIcon(password, toggle)).onClick(null)
        assertNotEquals(PasswordTransformationMethod.getInstance(), password.transformationMethod)
        assertTrue(toggle.isChecked)
        assertEquals(2, password.selectionEnd)
        ClickListener(3, PasswordToggleEndIcon(password, toggle)).onClick(null)
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
        assertFalse(toggle.isChecked)
    }
}
