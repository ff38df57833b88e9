package websettings;

import android.webkit.WebSettings;

public class SettingsApi26 {

    public static void apply(WebSettings settings) {
        settings.setSafeBrowsingEnabled(true);
    }
}
