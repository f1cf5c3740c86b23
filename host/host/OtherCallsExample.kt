// The README's example of the calls no screen makes: interpolators, the random source, the label,
// TaggedWrapper's kinds and ClickListener's text-field actions, each called and its result printed.
// Run: mvn -q test -Dtest=OtherCallsExample
package host

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import animation.Interpolators
import app.meta.Label
import app.random.ThreadLocalRandomSource
import app.wrapper.TaggedWrapper
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.draronex.websiterss.ui.home.ClickListener
import com.google.android.material.behavior.SwipeDismissBehavior
import java.io.ByteArrayInputStream
import java.io.File
import manager.TreeFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import textfield.ClearTextEndIcon
import textfield.PasswordToggleEndIcon

@RunWith(RobolectricTestRunner::class)
@Label("example")
class OtherCallsExample {
    @Test
    fun run() {
        // Inside the window 0.2 to 0.6, the value runs from 0 to 10 in a straight line, so 0.4,
        // halfway through, prints 5.
        println("clampedLerp(0, 10, 0.2, 0.6) at 0.1, 0.4, 0.8: " +
            listOf(0.1f, 0.4f, 0.8f).map { Interpolators.clampedLerp(0f, 10f, 0.2f, 0.6f, it) })
        // Each curve is sampled at five points. OtherCallsTest fixes their values at 0.5 as 0.5,
        // 0.802, 0.685, 0.5 and 0.75, in this order.
        listOf(Interpolators.linearInterpolator, Interpolators.easeInterpolator, Interpolators.easeOutInterpolator,
            Interpolators.easeInOutInterpolator, Interpolators.decelerateInterpolator).forEach { curve ->
            println(curve.javaClass.simpleName + " at 0, 0.25, 0.5, 0.75, 1: " +
                listOf(0f, 0.25f, 0.5f, 0.75f, 1f).map { "%.3f".format(curve.getInterpolation(it)) })
        }
        // A new source is made for each of the five draws. The upper bound is exclusive, so only 1
        // to 6 can appear.
        println("ThreadLocalRandomSource.nextInt(1, 7) x5: " + List(5) { ThreadLocalRandomSource().nextInt(1, 7) })
        // The annotation must be kept at run time, or getAnnotation gives null and the !! throws.
        println("@Label read by reflection: " + OtherCallsExample::class.java.getAnnotation(Label::class.java)!!.value)

        val reader = TaggedWrapper(2, ByteArrayInputStream(byteArrayOf(7, 0x12, 0x34, 1, 2, 3)))
        // Kind 2 reads from the stream: 7 as one byte, then 0x12 and 0x34 as the big-endian value
        // 0x1234.
        println("reader getUInt8(), getUInt16(), skip(10): ${reader.getUInt8()}, 0x${Integer.toHexString(reader.getUInt16())}, ${reader.skip(10)}")
        val file = File.createTempFile("encoded", ".bin")
        // Kind 4 copies the 100000 bytes into the file and answers true, so the file reports
        // 100000 bytes.
        val written = TaggedWrapper(4, LruArrayPool()).writeStreamToFile(ByteArrayInputStream(ByteArray(100_000) { 1 }), file, null)
        println("writeStreamToFile: $written, ${file.length()} bytes in the file")
        // Kind 0 builds a DataLoader and kind 3 builds a WrapperLoader, as OtherCallsTest also
        // checks.
        println("create(): kind 0 gives ${TaggedWrapper(0, 0).create(object : app.wrapper.LoaderRegistry {}).javaClass.simpleName}, " +
            "kind 3 gives ${TaggedWrapper(3, 0).create(object : app.wrapper.LoaderRegistry {}).javaClass.simpleName}")
        println("toString kind 5: " + TaggedWrapper(5, TreeFragment()).toString().substringAfter("{"))

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Laying the card out gives it a width of 300. dismissView moves its left edge by that
        // width and fades it to alpha 0.
        val card = View(activity).apply { layout(0, 0, 300, 100) }
        println("dismissView: ${TaggedWrapper(SwipeDismissBehavior<View>()).dismissView(card)}, left ${card.left}, alpha ${card.alpha}")
        val field = EditText(activity).apply { setText("query") }
        ClickListener(1, ClearTextEndIcon(field, View(activity))).onClick(null)
        println("clear text: '${field.text}'")
        // The cursor is put at 3 so the print shows whether toggling the mask keeps the selection
        // where it was.
        val password = EditText(activity).apply { setText("secret"); transformationMethod = PasswordTransformationMethod.getInstance(); setSelection(3) }
        ClickListener(3, PasswordToggleEndIcon(password, CheckBox(activity))).onClick(null)
        println("password toggle: shown ${password.transformationMethod == null}, cursor at ${password.selectionEnd}")
    }
}
