/*
 * Looks up the date and categories text views in the item view once, at construction, and stores
 * them with the given adapter reference. Binding can then reuse these fields instead of searching
 * the view again.
 */
package com.draronex.websiterss.ui.articledetail;

import android.view.View;
import android.widget.TextView;

import com.draronex.websiterss.R;

public final class ArticleInfoViewHolder extends ArticleDetailViewHolder {
    public final TextView articleDetailCategories;
    public final TextView articleDetailDate;
    public final ArticleDetailAdapter adapter;

    public ArticleInfoViewHolder(ArticleDetailAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.articleDetailDate = (TextView) view.findViewById(R.id.article_detail_date);
        this.articleDetailCategories = (TextView) view.findViewById(R.id.article_detail_categories);
    }
}
