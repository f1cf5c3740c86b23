// The accessor of the app's dependency component, under the name the app's classes call.
package androidx.lifecycle

import com.draronex.websiterss.AppComponent

object k0_2 {
    private val component by lazy { AppComponent() }

    @JvmStatic
    fun i(): AppComponent = component
}
