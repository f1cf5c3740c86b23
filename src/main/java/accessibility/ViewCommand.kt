package accessibility

import android.view.View

/** An accessibility action run on a view; true when it was carried out. */
interface ViewCommand {
    fun dismissView(view: View): Boolean
}
