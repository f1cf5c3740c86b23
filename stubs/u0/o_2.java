// Stand-in: DiffUtil's DiffResult under the app's obfuscated name: a/b = old/new item statuses,
// d/e = old/new list sizes. The constructor adds the edge diagonals and marks matches and moves.
package u0;

import androidx.recyclerview.widget.DiffUtil;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class o_2 {
    private static final int NOT_CHANGED = 1;
    private static final int CHANGED = 2;
    private static final int MOVED_CHANGED = 4;
    private static final int MOVED_NOT_CHANGED = 8;
    private static final int OFFSET = 4;

    private final DiffUtil.Callback callback;
    private final List<n> diagonals;
    public final int[] a;
    public final int[] b;
    public final int d;
    public final int e;

    public o_2(DiffUtil.Callback callback, List<n> diagonals, int[] oldStatuses, int[] newStatuses) {
        this.callback = callback;
        this.diagonals = diagonals;
        a = oldStatuses;
        b = newStatuses;
        Arrays.fill(a, 0);
        Arrays.fill(b, 0);
        d = callback.getOldListSize();
        e = callback.getNewListSize();
        n first = diagonals.isEmpty() ? null : diagonals.get(0);
        if (first == null || first.a != 0 || first.b != 0) {
            diagonals.add(0, new n(0, 0, 0));
        }
        diagonals.add(new n(d, e, 0));
        for (n diagonal : diagonals) {
            for (int offset = 0; offset < diagonal.c; offset++) {
                mark(diagonal.a + offset, diagonal.b + offset, NOT_CHANGED, CHANGED);
            }
        }
        int posX = 0;
        for (n diagonal : diagonals) {
            for (; posX < diagonal.a; posX++) {
                if (a[posX] == 0) {
                    findMatchingAddition(posX);
                }
            }
            posX = diagonal.a + diagonal.c;
        }
    }

    private void mark(int posX, int posY, int sameFlag, int changedFlag) {
        int flag = callback.areContentsTheSame(posX, posY) ? sameFlag : changedFlag;
        a[posX] = (posY << OFFSET) | flag;
        b[posY] = (posX << OFFSET) | flag;
    }

    private void findMatchingAddition(int posX) {
        int posY = 0;
        for (n diagonal : diagonals) {
            for (; posY < diagonal.b; posY++) {
                if (b[posY] == 0 && callback.areItemsTheSame(posX, posY)) {
                    mark(posX, posY, MOVED_NOT_CHANGED, MOVED_CHANGED);
                    return;
                }
            }
            posY = diagonal.b + diagonal.c;
        }
    }

    /** Takes the postponed update of that position and kind out of the queue and shifts the ones after it. */
    public static p_2 a(Collection<p_2> updates, int posInList, boolean removal) {
        p_2 found = null;
        Iterator<p_2> it = updates.iterator();
        while (it.hasNext()) {
            p_2 update = it.next();
            if (update.a == posInList && update.c == removal) {
                found = update;
                it.remove();
                break;
            }
        }
        while (it.hasNext()) {
            p_2 update = it.next();
            update.b += removal ? -1 : 1;
        }
        return found;
    }
}
