/*
 * Wraps an item view without looking up child views or keeping extra state.
 */
package com.draronex.websiterss.ui.articledetail;

import android.view.View;

public final class BlankViewHolder extends ArticleDetailViewHolder {
   
    public BlankViewHolder(View view) {
        super(view);
    }
}
