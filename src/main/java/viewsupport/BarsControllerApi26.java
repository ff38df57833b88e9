package viewsupport;

import android.view.View;
import android.view.Window;

import decor.DecorViewWrapper;

/** API 26 to 29: the navigation bar can be light as well. */
public class BarsControllerApi26 extends BarsControllerApi23 {

    public BarsControllerApi26(Window window, DecorViewWrapper decor, int flag) {
        super(window, decor, flag);
    }

    @Override
    protected int lightFlags() {
        return super.lightFlags() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
    }
}
