package com.draronex.websiterss.ui.articledetail;

import android.view.View;

public final class ListenerViewHolder extends ArticleDetailViewHolder {
    
    public final ArticleDetailAdapter listener;
    
    /**
     * Looks up no child views; it only keeps the adapter reference.
     */
    public ListenerViewHolder(ArticleDetailAdapter listener, View view) {
        super(view);
        this.listener = listener;
    }
}
