// Stand-in for LiveData's "no value pending" marker under the app's obfuscated name.
package androidx.lifecycle;

public final class d0_2 {
    public static final Object k = new Object();

    private d0_2() {
    }
}
