package viewsupport;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import controllers.SystemBarsController;

import decor.DecorViewWrapper;

/** Flag 1 works through the window's WindowInsetsController (API 30 up), flag 0 through system UI flags. */
public class BaseBarsController implements SystemBarsController {

    private static final int HIDDEN = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    public final Window window;
    public final DecorViewWrapper decor;
    public final int flag;

    public BaseBarsController(Window window, DecorViewWrapper decor, int flag) {
        this.window = window;
        this.decor = decor;
        this.flag = flag;
    }

    /** The controller that the screens choose for this SDK level. */
    public static SystemBarsController forWindow(Window window) {
        DecorViewWrapper decor = new DecorViewWrapper(window.getDecorView());
        int sdk = Build.VERSION.SDK_INT;
        return sdk >= 35 ? new BarsControllerApi35(window, decor, 1)
                : sdk >= 30 ? new BaseBarsController(window, decor, 1)
                : sdk >= 26 ? new BarsControllerApi26(window, decor, 0)
                : sdk >= 23 ? new BarsControllerApi23(window, decor, 0)
                : new BaseBarsController(window, decor, 0);
    }

    protected int lightFlags() {
        return 0;
    }

    private void setFlags(int flags, boolean on) {
        int current = decor.view.getSystemUiVisibility();
        decor.view.setSystemUiVisibility(on ? current | flags : current & ~flags);
    }

    @Override
    public void setLightBars(boolean light) {
        if (flag == 1) {
            int mask = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
            window.getInsetsController().setSystemBarsAppearance(light ? mask : 0, mask);
        } else {
            setFlags(lightFlags(), light);
        }
    }

    @Override
    public void hideBars() {
        if (flag == 1) {
            window.getInsetsController().hide(WindowInsets.Type.systemBars());
            window.getInsetsController().setSystemBarsBehavior(
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            setFlags(HIDDEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, true);
        }
    }

    @Override
    public void showBars() {
        if (flag == 1) {
            window.getInsetsController().show(WindowInsets.Type.systemBars());
        } else {
            setFlags(HIDDEN, false);
        }
    }

    @Override
    public void resetBehavior() {
        if (flag == 1) {
            window.getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_DEFAULT);
        } else {
            setFlags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, false);
        }
    }
}
