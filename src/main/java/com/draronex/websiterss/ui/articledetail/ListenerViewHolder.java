/*
 * Wraps an item view and keeps the given adapter reference, without looking up any child views.
 */
package com.draronex.websiterss.ui.articledetail;

import android.view.View;

public final class ListenerViewHolder extends ArticleDetailViewHolder {
    
    public final ArticleDetailAdapter adapter;
    
    public ListenerViewHolder(ArticleDetailAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
