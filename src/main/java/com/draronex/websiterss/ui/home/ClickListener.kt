package com.draronex.websiterss.ui.home

import android.content.SharedPreferences
import android.text.method.PasswordTransformationMethod
import android.view.View
import w2.d_2
import w2.l_2
import w2.v_2

internal class ClickListener(
    private val action: Int,
    private val element: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // action decides what element must be: 0 a MainActivity, 1 a d_2, 2 an l_2, anything else
        // a v_2. A mismatch throws ClassCastException.
        when (action) {
            0 -> {
                var main: MainActivity = element as MainActivity
                val themeUtil = main.themeUtil
                val preferences = themeUtil.preferences as SharedPreferences
                // A missing key reads as false, so the first click stores true. recreate() then
                // rebuilds the activity.
                val darkMode = !preferences.getBoolean(themeUtil.preferenceKey as String, false)
                preferences.edit().putBoolean(themeUtil.preferenceKey as String, darkMode).apply()
                main.recreate()
            }
            1 -> {
                var search: d_2 = element as d_2
                if (search.i != null) {
                    search.i!!.getText()?.clear()
                    search.q()
                }
            }
            2 -> {
                var listSource: l_2 = element as l_2
                listSource.u()
            }
            else -> {
                var saved: v_2 = element as v_2
                if (saved.f != null) {
                    // Switching the transformation method can reset the cursor, so the end is
                    // saved first. It is restored only when not -1, which means no selection.
                    val position: Int = saved.f!!.getSelectionEnd()
                    saved.f!!.setTransformationMethod(
                        if (saved.f == null || saved.f!!.getTransformationMethod() !is PasswordTransformationMethod) PasswordTransformationMethod.getInstance() else null
                    )
                    if (position >= 0) {
                        saved.f!!.setSelection(position)
                    }
                    saved.q()
                }
            }
        }
    }

}
