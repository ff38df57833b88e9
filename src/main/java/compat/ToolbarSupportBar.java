package compat;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import bars.SupportBar;

/** The screen's bar backed by a Toolbar: its menu is the activity's options menu. */
public class ToolbarSupportBar extends SupportBar {

    public final Toolbar toolbar;
    public final Runnable menuCallback;

    public ToolbarSupportBar(Toolbar toolbar, CharSequence title, WindowCallback callback) {
        this.toolbar = toolbar;
        toolbar.setTitle(title);
        toolbar.setOnMenuItemClickListener(item -> callback.activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item));
        menuCallback = () -> {
            Menu menu = toolbar.getMenu();
            menu.clear();
            if (callback.activity.onCreateOptionsMenu(menu)) {
                callback.activity.onPrepareOptionsMenu(menu);
            }
        };
    }

    @Override
    public void destroy() {
        toolbar.setOnMenuItemClickListener(null);
    }
}
