// Stand-in for Material's clear-text end icon under the app's obfuscated names: i is the text
// field, q() shows the clear icon only while the field holds text.
package w2

import android.view.View
import android.widget.EditText

class d_2(@JvmField var i: EditText?, private val clearIcon: View) {
    fun q() {
        clearIcon.visibility = if (i?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
