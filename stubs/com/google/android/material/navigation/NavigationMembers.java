// Stand-in: reads NavigationView's package-private item listener, which Material offers no getter for.
package com.google.android.material.navigation;

public final class NavigationMembers {
    private NavigationMembers() {
    }

    public static NavigationView.OnNavigationItemSelectedListener listener(NavigationView view) {
        return view.listener;
    }
}
