package web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.valdeno.FullscreenActivity;

import viewsupport.BaseBarsController;

/** Shows the load progress, and a page's fullscreen video in place of the page. */
public class FullscreenChromeClient extends WebChromeClient {

    public final FullscreenActivity activity;

    public FullscreenChromeClient(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        activity.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        activity.customView = view;
        activity.customViewCallback = callback;
        activity.customViewContainer.addView(view);
        activity.customViewContainer.setVisibility(View.VISIBLE);
        activity.webView.setVisibility(View.GONE);
        BaseBarsController.forWindow(activity.getWindow()).hideBars();
        activity.fullscreenActive = true;
    }

    @Override
    public void onHideCustomView() {
        activity.customViewContainer.removeView(activity.customView);
        activity.customViewContainer.setVisibility(View.GONE);
        activity.webView.setVisibility(View.VISIBLE);
        activity.customView = null;
        activity.customViewCallback = null;
        FullscreenActivity.configureSystemBars(activity);
    }
}
