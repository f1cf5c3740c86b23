/*
 * Inflates main_activity, whose root must be a DrawerLayout, and looks its views up once by id
 * from that root.
 */
package com.draronex.websiterss.databinding;

import android.view.LayoutInflater;
import android.widget.ProgressBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.draronex.websiterss.R;
import com.google.android.material.navigation.NavigationView;

/** View binding of main_activity. */
public final class MainActivityBinding {
    public final DrawerLayout root;
    public final DrawerLayout drawerLayout;
    public final RecyclerView articleList;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final NavigationView navView;
    public final SwitchCompat darkMode;

    private MainActivityBinding(DrawerLayout root) {
        this.root = root;
        // drawerLayout and root are the same object, so either name reaches the drawer.
        drawerLayout = root;
        articleList = root.findViewById(R.id.article_list);
        progressBar = root.findViewById(R.id.progress_bar);
        toolbar = root.findViewById(R.id.toolbar);
        navView = root.findViewById(R.id.nav_view);
        darkMode = root.findViewById(R.id.dark_mode);
    }

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException if the layout's root is not a DrawerLayout. With a
        // null parent, the root's layout_ attributes are ignored until something such as
        // setContentView attaches it.
        return new MainActivityBinding((DrawerLayout) inflater.inflate(R.layout.main_activity, null, false));
    }
}
