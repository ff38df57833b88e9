package compat;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

import bars.SupportBar;

/** Holds the screen's bar and its menu wiring, as AppCompat's delegate does. */
public class ActivityDelegate {

    public final Activity host;
    public SupportBar supportBar;
    public MenuInflater menuInflater;
    public CharSequence title;
    public final WindowCallback windowCallback;

    public ActivityDelegate(Activity host) {
        this.host = host;
        this.title = host.getTitle();
        this.windowCallback = new WindowCallback(host);
    }

    /** Only a window that has an action bar of its own, from its theme, gets a decor bar. */
    public void initSupportBar() {
        if (supportBar == null && host.getWindow().hasFeature(Window.FEATURE_ACTION_BAR)) {
            supportBar = new DecorSupportBar();
        }
    }

    /** Rebuilds the bar's menu from the activity's options menu. */
    public void invalidateMenu() {
        if (windowCallback.barCallback != null) {
            windowCallback.barCallback.run();
        }
    }
}
