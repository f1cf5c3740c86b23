/*
 * Caches the paragraph title and content text views from the item view, alongside the adapter
 * passed in. Both lookups happen once, at construction, so later binding can reuse the stored
 * fields instead of searching the view again.
 */
package com.draronex.websiterss.ui.articledetail;

import android.view.View;
import android.widget.TextView;

import com.draronex.websiterss.R;

public final class ParagraphViewHolder extends ArticleDetailViewHolder {
    public final TextView paragraphContent;
    public final TextView paragraphTitle;
    public final ArticleDetailAdapter adapter;

    public ParagraphViewHolder(ArticleDetailAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.paragraphTitle = (TextView) view.findViewById(R.id.paragraph_title);
        this.paragraphContent = (TextView) view.findViewById(R.id.paragraph_content);
    }
}
