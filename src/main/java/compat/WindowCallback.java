package compat;

import android.app.Activity;

/** Carries the bar's menu items to the activity; barCallback rebuilds the menu of the bar in use. */
public class WindowCallback {

    public final Activity activity;
    public Runnable barCallback;

    public WindowCallback(Activity activity) {
        this.activity = activity;
    }
}
