// Stand-in: WindowInsetsCompat's Impl under the app's obfuscated names (c = consume the system
// window insets).
package androidx.core.view;

public final class i2_2 {
    private final WindowInsetsCompat insets;

    i2_2(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public k2_2 c() {
        return new k2_2(insets.consumeSystemWindowInsets());
    }
}
