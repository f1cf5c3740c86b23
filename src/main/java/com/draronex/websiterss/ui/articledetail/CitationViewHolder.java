/*
 * Caches the citation content and caption text views of the item view at construction. Unlike
 * several sibling holders, it keeps no adapter reference.
 */
package com.draronex.websiterss.ui.articledetail;

import android.view.View;
import android.widget.TextView;

import com.draronex.websiterss.R;

public final class CitationViewHolder extends ArticleDetailViewHolder {
    public final TextView citationCaption;
    public final TextView citationContent;

    public CitationViewHolder(View view) {
        super(view);
        this.citationContent = (TextView) view.findViewById(R.id.citation_content);
        this.citationCaption = (TextView) view.findViewById(R.id.citation_caption);
    }
}
