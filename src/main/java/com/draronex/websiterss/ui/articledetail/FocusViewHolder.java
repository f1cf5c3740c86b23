/*
 * Looks up the focus content text view once in the constructor and stores it, together with the
 * given adapter reference, for later binding.
 */
package com.draronex.websiterss.ui.articledetail;

import android.view.View;
import android.widget.TextView;

import com.draronex.websiterss.R;

public final class FocusViewHolder extends ArticleDetailViewHolder {
    public final TextView focusContent;
    public final ArticleDetailAdapter adapter;

    public FocusViewHolder(ArticleDetailAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.focusContent = (TextView) view.findViewById(R.id.focus_content);
    }
}
