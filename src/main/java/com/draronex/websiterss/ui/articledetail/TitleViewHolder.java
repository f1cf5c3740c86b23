/*
 * Looks up the article title text view once in the constructor and stores it, together with the
 * given adapter reference, so binding can reuse it without another lookup.
 */
package com.draronex.websiterss.ui.articledetail;

import android.view.View;
import android.widget.TextView;

import com.draronex.websiterss.R;

public final class TitleViewHolder extends ArticleDetailViewHolder {
    public final TextView articleDetailTitle;
    public final ArticleDetailAdapter adapter;

    public TitleViewHolder(ArticleDetailAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.articleDetailTitle = (TextView) view.findViewById(R.id.article_detail_title);
    }
}
