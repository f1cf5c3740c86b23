// Stand-in: the app's obfuscated name of androidx.arch.core's ArchTaskExecutor (o() instance, q() post to main).
package i;

import androidx.arch.core.executor.ArchTaskExecutor;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 o() {
        return INSTANCE;
    }

    public void q(Runnable runnable) {
        ArchTaskExecutor.getInstance().postToMainThread(runnable);
    }
}
