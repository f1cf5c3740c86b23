// Stand-in: the app's obfuscated name of a linear interpolation helper.
package androidx.activity;

public final class g_2 {
    private g_2() {
    }

    /** (end - start) * fraction + offset; with offset = start this is the lerp from start to end. */
    public static float a(float end, float start, float fraction, float offset) {
        return (end - start) * fraction + offset;
    }
}
