/*
 * Caches the note player and note content text views of the item view at construction; it keeps no
 * adapter reference.
 */
package com.draronex.websiterss.ui.articledetail;

import android.view.View;
import android.widget.TextView;

import com.draronex.websiterss.R;

public final class NoteViewHolder extends ArticleDetailViewHolder {
    public final TextView noteContent;
    public final TextView notePlayer;

    public NoteViewHolder(View view) {
        super(view);
        this.notePlayer = (TextView) view.findViewById(R.id.note_player);
        this.noteContent = (TextView) view.findViewById(R.id.note_content);
    }
}
