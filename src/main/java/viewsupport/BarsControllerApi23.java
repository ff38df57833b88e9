package viewsupport;

import android.view.View;
import android.view.Window;

import decor.DecorViewWrapper;

/** API 23 to 25: the status bar can be light. */
public class BarsControllerApi23 extends BaseBarsController {

    public BarsControllerApi23(Window window, DecorViewWrapper decor, int flag) {
        super(window, decor, flag);
    }

    @Override
    protected int lightFlags() {
        return View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    }
}
