// Stand-in: CollapsingToolbarLayout's package-private last insets, which Material offers no accessor for.
package com.google.android.material.appbar;

import androidx.core.view.WindowInsetsCompat;

public final class AppBarMembers {
    private AppBarMembers() {
    }

    public static WindowInsetsCompat lastInsets(CollapsingToolbarLayout layout) {
        return layout.lastInsets;
    }

    public static void setLastInsets(CollapsingToolbarLayout layout, WindowInsetsCompat insets) {
        layout.lastInsets = insets;
    }
}
