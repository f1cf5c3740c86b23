// Stand-in for Material's dropdown end icon under the app's obfuscated names: u() opens the
// field's list of choices, or closes it when it is open.
package w2

import android.widget.AutoCompleteTextView

class l_2(private val field: AutoCompleteTextView) {
    fun u() {
        if (field.isPopupShowing) field.dismissDropDown() else field.showDropDown()
    }
}
