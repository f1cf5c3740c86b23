/*
 * Looks up the digit title and digit content text views once, when constructed, and keeps them as
 * final fields; it holds no adapter reference.
 */
package com.draronex.websiterss.ui.articledetail;

import android.view.View;
import android.widget.TextView;

import com.draronex.websiterss.R;

public final class DigitViewHolder extends ArticleDetailViewHolder {
    public final TextView digitContent;
    public final TextView digitTitle;

    public DigitViewHolder(View view) {
        super(view);
        this.digitTitle = (TextView) view.findViewById(R.id.digit_title);
        this.digitContent = (TextView) view.findViewById(R.id.digit_content);
    }
}
