// Stand-in for Material's clear-text end icon, which the library keeps private: editText is the
// text field, refreshIconState() shows the clear icon only while the field holds text.
package textfield

import android.view.View
import android.widget.EditText

class ClearTextEndIcon(@JvmField var editText: EditText?, private val clearIcon: View) {
    fun refreshIconState() {
        clearIcon.visibility = if (editText?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
