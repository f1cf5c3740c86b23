// Stand-in: glide's ArrayPool under the app's obfuscated names (d = get, h = put).
package com.bumptech.glide.load.engine.bitmap_recycle;

public final class h_2 {
    private final ArrayPool pool;

    public h_2(ArrayPool pool) {
        this.pool = pool;
    }

    public <T> T d(Class<T> type, int size) {
        return pool.get(size, type);
    }

    public <T> void h(T array) {
        pool.put(array);
    }
}
