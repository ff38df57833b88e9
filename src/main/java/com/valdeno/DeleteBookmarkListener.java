package com.valdeno;

import android.content.DialogInterface;

/** Removes one bookmark, then reloads the list. */
public class DeleteBookmarkListener implements DialogInterface.OnClickListener {

    public final BookmarkActivity owner;
    public final String link;
    public final String title;

    public DeleteBookmarkListener(BookmarkActivity owner, String link, String title) {
        this.owner = owner;
        this.link = link;
        this.title = title;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateListRunnable.store(owner).edit().remove(link).commit();
        owner.new BookmarkLoadTask().execute();
    }
}
