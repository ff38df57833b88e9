package bars;

import android.graphics.Color;
import android.view.Window;

/** A screen's bar; configureWindow lets the content show behind transparent system bars. */
public class SupportBar {

    public static void configureWindow(Window window) {
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    /** Unhooks the bar from what it was driving. */
    public void destroy() {
    }
}
