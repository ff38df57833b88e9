package com.valdeno;

import android.content.DialogInterface;

/** Removes every bookmark, then reloads the list. */
public class ResetDialogListener implements DialogInterface.OnClickListener {

    public final BookmarkActivity owner;

    public ResetDialogListener(BookmarkActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateListRunnable.store(owner).edit().clear().commit();
        owner.new BookmarkLoadTask().execute();
    }
}
