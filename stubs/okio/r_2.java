// Stand-in: the app's obfuscated name of a null-safe equality check.
package okio;

import java.util.Objects;

public final class r_2 {
    private r_2() {
    }

    public static boolean l(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
