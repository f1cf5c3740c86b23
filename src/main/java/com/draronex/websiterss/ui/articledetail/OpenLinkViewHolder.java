/*
 * Looks up the open-link text view once in the constructor and stores it, together with the given
 * adapter reference. Later binding can then reuse the field instead of searching the view again.
 */
package com.draronex.websiterss.ui.articledetail;

import android.view.View;
import android.widget.TextView;

import com.draronex.websiterss.R;

public final class OpenLinkViewHolder extends ArticleDetailViewHolder {
    public final TextView articleOpenLink;
    public final ArticleDetailAdapter adapter;

    public OpenLinkViewHolder(ArticleDetailAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.articleOpenLink = (TextView) view.findViewById(R.id.article_open_link);
    }
}
