// Stand-in: DiffUtil's PostponedUpdate (a = position in its own list, b = current position, c = removal).
package u0;

public final class p_2 {
    public final int a;
    public int b;
    public final boolean c;

    public p_2(int posInOwnerList, int currentPos, boolean removal) {
        a = posInOwnerList;
        b = currentPos;
        c = removal;
    }
}
