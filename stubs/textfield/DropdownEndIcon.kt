// Stand-in for Material's dropdown end icon, which the library keeps private: showHideDropdown()
// opens the field's list of choices, or closes it when it is open.
package textfield

import android.widget.AutoCompleteTextView

class DropdownEndIcon(private val field: AutoCompleteTextView) {
    fun showHideDropdown() {
        if (field.isPopupShowing) field.dismissDropDown() else field.showDropDown()
    }
}
