// Stand-in: DiffUtil's CenteredArray (c = data, b = middle, a(k) = value at k) under the app's obfuscated name.
package u0;

public final class m_2 {
    public final int[] c;
    public final int b;

    public m_2(int size) {
        c = new int[size];
        b = c.length / 2;
    }

    public int a(int index) {
        return c[index + b];
    }
}
