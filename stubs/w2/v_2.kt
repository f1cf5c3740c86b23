// Stand-in for Material's password-toggle end icon under the app's obfuscated names: f is the
// password field, q() marks the toggle checked while the password is shown.
package w2

import android.text.method.PasswordTransformationMethod
import android.widget.CompoundButton
import android.widget.EditText

class v_2(@JvmField var f: EditText?, private val toggle: CompoundButton) {
    fun q() {
        toggle.isChecked = f?.transformationMethod !is PasswordTransformationMethod
    }
}
