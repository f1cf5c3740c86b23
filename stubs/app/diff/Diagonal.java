// Stand-in: DiffUtil's Diagonal (a run of matching items starting at x in the old list and y in
// the new one), which the library keeps private.
package app.diff;

public final class Diagonal {
    public final int x;
    public final int y;
    public final int size;

    public Diagonal(int x, int y, int size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }
}
