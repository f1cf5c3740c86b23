// Stand-in: DiffUtil's Range (the old list's start and end, the new list's start and end), which
// the library keeps private.
package app.diff;

public final class Range {
    public int oldListStart;
    public int oldListEnd;
    public int newListStart;
    public int newListEnd;

    public Range() {
    }

    public Range(int oldSize, int newSize) {
        oldListEnd = oldSize;
        newListEnd = newSize;
    }
}
