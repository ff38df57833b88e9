// Stand-in for Google's ads SDK: its logger, to the Android log.
package adslog;

import android.util.Log;

public class AdsLogger {

    public static void logError(String message) {
        Log.e("Ads", message);
    }

    public static void logException(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
