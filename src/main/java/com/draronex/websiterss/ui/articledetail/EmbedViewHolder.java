/*
 * Wraps an item view for embedded content; the constructor looks up the embed web view inside it.
 */
package com.draronex.websiterss.ui.articledetail;

import android.view.View;
import android.webkit.WebView;

import com.draronex.websiterss.R;

public final class EmbedViewHolder extends ArticleDetailViewHolder {
    
    public EmbedViewHolder(View view) {
        super(view);
        WebView webView = (WebView) view.findViewById(R.id.embed_webview);
    }
}
