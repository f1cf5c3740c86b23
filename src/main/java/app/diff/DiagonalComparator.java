package app.diff;

import java.util.Comparator;

/** Orders the diff's diagonals by their start in the old list. */
public final class DiagonalComparator {
    public static final Comparator<Diagonal> INSTANCE = (first, second) -> first.x - second.x;

    private DiagonalComparator() {
    }
}
