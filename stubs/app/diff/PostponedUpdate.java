// Stand-in: DiffUtil's PostponedUpdate (the position in its own list, the current position, and
// whether it is a removal), which the library keeps private.
package app.diff;

public final class PostponedUpdate {
    public final int posInOwnerList;
    public int currentPos;
    public final boolean removal;

    public PostponedUpdate(int posInOwnerList, int currentPos, boolean removal) {
        this.posInOwnerList = posInOwnerList;
        this.currentPos = currentPos;
        this.removal = removal;
    }
}
