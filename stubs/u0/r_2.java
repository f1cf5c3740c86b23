// Stand-in: DiffUtil's Snake (start a,b, end c,d, e = found backwards) under the app's obfuscated name.
package u0;

public final class r_2 {
    public int a;
    public int b;
    public int c;
    public int d;
    public boolean e;
}
