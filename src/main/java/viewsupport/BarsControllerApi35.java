package viewsupport;

import android.view.Window;

import decor.DecorViewWrapper;

/** API 35 and up, on the WindowInsetsController path. */
public class BarsControllerApi35 extends BaseBarsController {

    public BarsControllerApi35(Window window, DecorViewWrapper decor, int flag) {
        super(window, decor, flag);
    }
}
