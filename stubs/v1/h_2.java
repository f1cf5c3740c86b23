// Stand-in: glide's ViewPreloadSizeProvider under the app's obfuscated name.
package v1;

import com.bumptech.glide.util.ViewPreloadSizeProvider;

@SuppressWarnings("rawtypes")
public class h_2 extends ViewPreloadSizeProvider {
}
