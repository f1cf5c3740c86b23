/*
 * Serves as one click listener for four unrelated controls, chosen by an integer action. Each
 * action casts the stored element to its expected type. Action 0 flips a dark-mode preference and
 * recreates the activity; 1 clears a text field; 2 shows or hides a dropdown; any other value
 * toggles password masking while keeping the cursor in place.
 */
package com.draronex.websiterss.ui.home

import android.text.method.PasswordTransformationMethod
import android.view.View
import textfield.ClearTextEndIcon
import textfield.DropdownEndIcon
import textfield.PasswordToggleEndIcon

internal class ClickListener(
    private val action: Int,
    private val element: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // action decides what element must be: 0 a MainActivity, 1 a ClearTextEndIcon, 2 a
        // DropdownEndIcon, anything else a PasswordToggleEndIcon. A mismatch throws
        // ClassCastException.
        when (action) {
            0 -> {
                val main: MainActivity = element as MainActivity
                val themeUtil = main.themeUtil
                val preferences = themeUtil.preferences
                // A missing value reads as false, so the first click stores true. apply() updates
                // the in-memory preferences at once, so the recreated activity reads the new
                // value.
                val darkMode = !preferences.getBoolean(themeUtil.preferenceKey, false)
                preferences.edit().putBoolean(themeUtil.preferenceKey, darkMode).apply()
                main.recreate()
            }
            1 -> {
                val clearText: ClearTextEndIcon = element as ClearTextEndIcon
                // With no attached EditText the click does nothing.
                if (clearText.editText != null) {
                    clearText.editText!!.getText()?.clear()
                    clearText.refreshIconState()
                }
            }
            2 -> {
                val dropdown: DropdownEndIcon = element as DropdownEndIcon
                dropdown.showHideDropdown()
            }
            else -> {
                val passwordToggle: PasswordToggleEndIcon = element as PasswordToggleEndIcon
                if (passwordToggle.editText != null) {
                    // getSelectionEnd returns -1 when there is no selection, which skips the
                    // restore below.
                    val position: Int = passwordToggle.editText!!.getSelectionEnd()
                    // Anything other than password masking becomes masked; masked text becomes
                    // plain by clearing the transformation (null).
                    passwordToggle.editText!!.setTransformationMethod(
                        if (passwordToggle.editText == null || passwordToggle.editText!!.getTransformationMethod() !is PasswordTransformationMethod) PasswordTransformationMethod.getInstance() else null
                    )
                    if (position >= 0) {
                        passwordToggle.editText!!.setSelection(position)
                    }
                    passwordToggle.refreshIconState()
                }
            }
        }
    }

}
