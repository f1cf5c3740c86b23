/*
 * Looks up the chapo content text view once in the constructor and keeps it, together with the
 * given adapter reference, for later binding.
 */
package com.draronex.websiterss.ui.articledetail;

import android.view.View;
import android.widget.TextView;

import com.draronex.websiterss.R;

public final class ChapoViewHolder extends ArticleDetailViewHolder {
    public final TextView chapoContent;
    public final ArticleDetailAdapter adapter;

    public ChapoViewHolder(ArticleDetailAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.chapoContent = (TextView) view.findViewById(R.id.chapo_content);
    }
}
