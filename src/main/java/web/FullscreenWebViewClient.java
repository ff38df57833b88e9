package web;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valdeno.FullscreenActivity;

/** Keeps the pages in this WebView and shows the progress bar while one loads. */
public class FullscreenWebViewClient extends WebViewClient {

    public final FullscreenActivity activity;

    public FullscreenWebViewClient(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
