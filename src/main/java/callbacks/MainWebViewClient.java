package callbacks;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valdeno.FullscreenActivity;
import com.valdeno.MainActivity;

/** Links to http or https addresses open in the lesson screen; other addresses load in place. */
public class MainWebViewClient extends WebViewClient {

    public final MainActivity activity;

    public MainWebViewClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!FullscreenActivity.isWebUrl(url)) {
            return false;
        }
        activity.startActivity(new Intent(activity, FullscreenActivity.class).putExtra("url", url));
        return true;
    }
}
