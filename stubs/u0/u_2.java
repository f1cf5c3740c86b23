// Stand-in: glide's RecyclerViewPreloader (a final class) under the app's obfuscated name.
package u0;

import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;

public final class u_2<T> extends RecyclerView.OnScrollListener {
    private final RecyclerViewPreloader<T> preloader;

    @SuppressWarnings("unchecked")
    public u_2(RequestManager requestManager, ListPreloader.PreloadModelProvider<T> models,
            ListPreloader.PreloadSizeProvider sizes) {
        preloader = new RecyclerViewPreloader<>(requestManager, models, sizes, 10);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        preloader.onScrolled(recyclerView, dx, dy);
    }
}
