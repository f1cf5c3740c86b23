/*
 * Inflates article_detail_activity and looks each view up once by id, keeping the results as final
 * fields for the caller.
 */
package com.draronex.websiterss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.draronex.websiterss.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/** View binding of article_detail_activity. */
public final class ArticleDetailActivityBinding {
    public final View root;
    public final ProgressBar progressBar;
    public final RecyclerView articleContent;
    public final Toolbar articleToolbar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageView articleImage;

    private ArticleDetailActivityBinding(View root) {
        this.root = root;
        // findViewById gives null when the layout lacks the id, and the fields keep that null
        // without a check.
        progressBar = root.findViewById(R.id.progress_bar);
        articleContent = root.findViewById(R.id.article_content);
        articleToolbar = root.findViewById(R.id.article_toolbar);
        collapsingToolbar = root.findViewById(R.id.collapsing_toolbar);
        articleImage = root.findViewById(R.id.article_image);
    }

    public static ArticleDetailActivityBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied, and the caller must
        // attach root itself, for example with setContentView.
        return new ArticleDetailActivityBinding(inflater.inflate(R.layout.article_detail_activity, null, false));
    }
}
