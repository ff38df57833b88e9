package com.valdeno;

import android.view.KeyEvent;

import androidx.activity.OnBackPressedCallback;

/** The system's back for the lesson screen, handled as its back key. */
public class FullscreenBackCallback extends OnBackPressedCallback {

    public final FullscreenActivity activity;

    public FullscreenBackCallback(FullscreenActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
