// Stand-in: WindowInsetsCompat under the app's obfuscated names (a = impl, c/e/d/b = system
// window inset left/top/right/bottom).
package androidx.core.view;

public class k2_2 extends WindowInsetsCompat {
    public final i2_2 a = new i2_2(this);

    public k2_2(WindowInsetsCompat insets) {
        super(insets);
    }

    public int c() {
        return getSystemWindowInsetLeft();
    }

    public int e() {
        return getSystemWindowInsetTop();
    }

    public int d() {
        return getSystemWindowInsetRight();
    }

    public int b() {
        return getSystemWindowInsetBottom();
    }
}
