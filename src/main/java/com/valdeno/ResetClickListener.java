/*
 * Handles the reset button of BookmarkActivity by asking for confirmation. The positive button
 * passes the activity to ResetDialogListener, and the negative button only dismisses the dialog.
 */
package com.valdeno;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import common.DismissListener;

public class ResetClickListener implements View.OnClickListener {

    public final BookmarkActivity owner;

    public ResetClickListener(BookmarkActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner);
        builder.setTitle("تهيئة").setMessage("هل انت متاكد من اعادة التهيئة وإزالة جميع العناوين ؟ ").setPositiveButton("نعم", new ResetDialogListener(owner)).setNegativeButton("لا", new DismissListener(owner)).show();
    }
}
