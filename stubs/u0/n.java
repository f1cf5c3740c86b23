// Stand-in: DiffUtil's Diagonal (a = old x, b = new y, c = size) under the app's obfuscated name.
package u0;

public final class n {
    public final int a;
    public final int b;
    public final int c;

    public n(int x, int y, int size) {
        a = x;
        b = y;
        c = size;
    }
}
