package app.wrapper

import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarMembers
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.behavior.BehaviorMembers
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.navigation.NavigationMembers
import com.google.android.material.navigation.NavigationView
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.sidesheet.SideSheetMembers

// The package-private members of Material classes that TaggedWrapper reads.

/** The item listener. */
internal val NavigationView.listener: NavigationView.OnNavigationItemSelectedListener?
    get() = NavigationMembers.listener(this)

/** The last window insets applied. */
internal var CollapsingToolbarLayout.lastInsets: WindowInsetsCompat?
    get() = AppBarMembers.lastInsets(this)
    set(value) = AppBarMembers.setLastInsets(this, value)

/** The swipe direction. */
internal val SwipeDismissBehavior<*>.swipeDirection: Int
    get() = BehaviorMembers.swipeDirection(this)

/** The parent's width, from which the sheet's offsets are measured. */
internal val SideSheetBehavior<*>.parentWidth: Int
    get() = SideSheetMembers.parentWidth(this)

/** The sheet's own width. */
internal val SideSheetBehavior<*>.childWidth: Int
    get() = SideSheetMembers.childWidth(this)

/** The sheet's inner margin. */
internal val SideSheetBehavior<*>.innerMargin: Int
    get() = SideSheetMembers.innerMargin(this)
