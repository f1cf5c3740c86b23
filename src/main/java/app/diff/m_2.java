package app.diff;

import java.util.Comparator;
import u0.n;

/** Orders the diff's diagonals by their start in the old list. */
public final class m_2 {
    public static final Comparator<n> m = (first, second) -> first.a - second.a;

    private m_2() {
    }
}
