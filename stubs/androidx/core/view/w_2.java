// Stand-in: OnApplyWindowInsetsListener whose callback is named u under the app's obfuscated name.
package androidx.core.view;

import android.view.View;

public interface w_2 extends OnApplyWindowInsetsListener {
    k2_2 u(View view, k2_2 insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return u(view, new k2_2(insets));
    }
}
