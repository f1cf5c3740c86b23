/*
 * Caches the comment text view and the author-and-date text view from the item view, alongside the
 * adapter passed in. A comment row can then be filled without repeated view lookups.
 */
package com.draronex.websiterss.ui.articledetail;

import android.view.View;
import android.widget.TextView;

import com.draronex.websiterss.R;

public final class CommentViewHolder extends ArticleDetailViewHolder {
    public final TextView commentAuthorDate;
    public final TextView commentText;
    public final ArticleDetailAdapter adapter;

    public CommentViewHolder(ArticleDetailAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.commentText = (TextView) view.findViewById(R.id.comment_text);
        this.commentAuthorDate = (TextView) view.findViewById(R.id.comment_author_date);
    }
}
