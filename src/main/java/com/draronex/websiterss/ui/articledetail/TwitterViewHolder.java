/*
 * Caches the content and author text views and a button from the item view, plus the given adapter
 * reference, at construction. It also exposes a VIEW_TYPE constant that the static initializer
 * sets to 0.
 */
package com.draronex.websiterss.ui.articledetail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.draronex.websiterss.R;

public final class TwitterViewHolder extends ArticleDetailViewHolder {
    public static final int VIEW_TYPE;
    public final TextView twitterAuthor;
    public final Button twitterButton;
    public final TextView twitterContent;
    public final ArticleDetailAdapter adapter;

    static {
        VIEW_TYPE = 0;
    }

    public TwitterViewHolder(ArticleDetailAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.twitterContent = (TextView) view.findViewById(R.id.twitter_content);
        this.twitterAuthor = (TextView) view.findViewById(R.id.twitter_author);
        // The lookup is cast to Button, so the view with this id in the layout must be a Button,
        // or construction throws ClassCastException.
        this.twitterButton = (Button) view.findViewById(R.id.twitter_button);
    }
}
