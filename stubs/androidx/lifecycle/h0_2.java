// Stand-in: androidx.lifecycle.Observer whose onChanged is named a under the app's obfuscated name.
package androidx.lifecycle;

public interface h0_2<T> extends Observer<T> {
    void a(T value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}
