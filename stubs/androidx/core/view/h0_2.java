// Stand-in: a ViewCompat call under the app's obfuscated name.
package androidx.core.view;

import android.view.View;

public final class h0_2 {
    private h0_2() {
    }

    public static boolean b(View view) {
        return ViewCompat.getFitsSystemWindows(view);
    }
}
