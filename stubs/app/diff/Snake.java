// Stand-in: DiffUtil's Snake (its start and end in both lists, and whether it was found by the
// backward pass), which the library keeps private.
package app.diff;

public final class Snake {
    public int startX;
    public int startY;
    public int endX;
    public int endY;
    public boolean reverse;
}
