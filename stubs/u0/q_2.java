// Stand-in: DiffUtil's Range (old list a..b, new list c..d) under the app's obfuscated name.
package u0;

public final class q_2 {
    public int a;
    public int b;
    public int c;
    public int d;

    public q_2() {
    }

    public q_2(int oldSize, int newSize) {
        b = oldSize;
        d = newSize;
    }
}
