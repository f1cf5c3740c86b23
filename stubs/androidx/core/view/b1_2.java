// Stand-in: ViewCompat calls under the app's obfuscated names.
package androidx.core.view;

import android.view.View;

public final class b1_2 {
    private b1_2() {
    }

    /** Dispatches the insets to the view and its listeners. */
    public static k2_2 b(View view, WindowInsetsCompat insets) {
        return new k2_2(ViewCompat.dispatchApplyWindowInsets(view, insets));
    }

    public static int j(View view) {
        return ViewCompat.getLayoutDirection(view);
    }

    public static void s(View view, int offset) {
        ViewCompat.offsetLeftAndRight(view, offset);
    }
}
