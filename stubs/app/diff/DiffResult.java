// Stand-in: DiffUtil's DiffResult with its item statuses and list sizes open, which the library
// keeps private. The constructor adds the edge diagonals and marks matches and moves.
package app.diff;

import androidx.recyclerview.widget.DiffUtil;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Only the status marking of DiffUtil's DiffResult is reproduced. The library class's
 * dispatchUpdatesTo and its position conversion are absent here.
 */
public final class DiffResult {
    private static final int NOT_CHANGED = 1;
    public static final int CHANGED = 2;
    public static final int MOVED_CHANGED = 4;
    private static final int MOVED_NOT_CHANGED = 8;
    public static final int MOVED = MOVED_CHANGED | MOVED_NOT_CHANGED;
    public static final int OFFSET = 4;
    public static final int MASK = (1 << OFFSET) - 1;

    private final DiffUtil.Callback callback;
    private final List<Diagonal> diagonals;
    public final int[] oldItemStatuses;
    public final int[] newItemStatuses;
    public final int oldListSize;
    public final int newListSize;

    /**
     * Unlike DiffUtil's DiffResult, which takes a detectMoves flag and searches for moved items
     * only when it is set, this constructor always runs the move search.
     */
    public DiffResult(DiffUtil.Callback callback, List<Diagonal> diagonals, int[] oldStatuses, int[] newStatuses) {
        this.callback = callback;
        this.diagonals = diagonals;
        oldItemStatuses = oldStatuses;
        newItemStatuses = newStatuses;
        Arrays.fill(oldItemStatuses, 0);
        Arrays.fill(newItemStatuses, 0);
        oldListSize = callback.getOldListSize();
        newListSize = callback.getNewListSize();
        Diagonal first = diagonals.isEmpty() ? null : diagonals.get(0);
        if (first == null || first.x != 0 || first.y != 0) {
            diagonals.add(0, new Diagonal(0, 0, 0));
        }
        diagonals.add(new Diagonal(oldListSize, newListSize, 0));
        for (Diagonal diagonal : diagonals) {
            for (int offset = 0; offset < diagonal.size; offset++) {
                mark(diagonal.x + offset, diagonal.y + offset, NOT_CHANGED, CHANGED);
            }
        }
        int posX = 0;
        for (Diagonal diagonal : diagonals) {
            for (; posX < diagonal.x; posX++) {
                if (oldItemStatuses[posX] == 0) {
                    findMatchingAddition(posX);
                }
            }
            posX = diagonal.x + diagonal.size;
        }
    }

    private void mark(int posX, int posY, int sameFlag, int changedFlag) {
        int flag = callback.areContentsTheSame(posX, posY) ? sameFlag : changedFlag;
        oldItemStatuses[posX] = (posY << OFFSET) | flag;
        newItemStatuses[posY] = (posX << OFFSET) | flag;
    }

    private void findMatchingAddition(int posX) {
        int posY = 0;
        for (Diagonal diagonal : diagonals) {
            for (; posY < diagonal.y; posY++) {
                if (newItemStatuses[posY] == 0 && callback.areItemsTheSame(posX, posY)) {
                    mark(posX, posY, MOVED_NOT_CHANGED, MOVED_CHANGED);
                    return;
                }
            }
            posY = diagonal.y + diagonal.size;
        }
    }

    /** Takes the postponed update of that position and kind out of the queue and shifts the ones after it. */
    public static PostponedUpdate getPostponedUpdate(Collection<PostponedUpdate> updates, int posInList, boolean removal) {
        PostponedUpdate found = null;
        Iterator<PostponedUpdate> it = updates.iterator();
        while (it.hasNext()) {
            PostponedUpdate update = it.next();
            if (update.posInOwnerList == posInList && update.removal == removal) {
                found = update;
                it.remove();
                break;
            }
        }
        while (it.hasNext()) {
            PostponedUpdate update = it.next();
            update.currentPos += removal ? -1 : 1;
        }
        return found;
    }
}
