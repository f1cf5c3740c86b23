// Stand-in for Material's password-toggle end icon, which the library keeps private: editText is
// the password field, refreshIconState() marks the toggle checked while the password is shown.
package textfield

import android.text.method.PasswordTransformationMethod
import android.widget.CompoundButton
import android.widget.EditText

class PasswordToggleEndIcon(@JvmField var editText: EditText?, private val toggle: CompoundButton) {
    fun refreshIconState() {
        toggle.isChecked = editText?.transformationMethod !is PasswordTransformationMethod
    }
}
