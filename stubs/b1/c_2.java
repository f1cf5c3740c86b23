// Stand-in: glide's entry point under the app's obfuscated name: c(context).b(activity) is Glide.with(activity).
package b1;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class c_2 {
    private final Glide glide;

    private c_2(Glide glide) {
        this.glide = glide;
    }

    public static c_2 c(Context context) {
        return new c_2(Glide.get(context));
    }

    public RequestManager b(FragmentActivity activity) {
        return glide.getRequestManagerRetriever().get(activity);
    }
}
