/*
 * Shows a web page in a WebView, opening the URL passed in the launching intent, and lets a page
 * show a fullscreen custom view. onCreate makes the window edge-to-edge, picks a system-bars
 * controller by API level, and installs the toolbar as the support action bar. It then wires the
 * chrome and web-view clients, each given this activity, and loads the intent's "url" extra only
 * if its scheme is http or https. The public fields hold view and fullscreen state that onKeyDown
 * and configureSystemBars read or clear. The back key first hides a custom view, then walks
 * WebView history, and finishes the activity last.
 */
package com.valdeno;

import actions.ActionDispatcher;

import callbacks.CallbackDispatcher;

import viewsupport.BarsControllerApi23;
import viewsupport.BarsControllerApi26;
import viewsupport.BarsControllerApi35;
import viewsupport.BaseBarsController;
import viewsupport.InsetsHelper;

import listeners.ClickDispatcher;

import insets.LayoutInsetsListener;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;

import bars.SupportBar;

import compat.ActivityDelegate;
import compat.BaseActivity;
import compat.DecorSupportBar;
import compat.ToolbarSupportBar;

import controllers.SystemBarsController;

import decor.DecorViewWrapper;

import web.FullscreenChromeClient;
import web.FullscreenWebViewClient;

public class FullscreenActivity extends BaseActivity {

    public WebView webView;
    /**
     * onKeyDown treats a non-null value as a custom view on screen, and asks customViewCallback to
     * hide it instead of navigating or finishing.
     */
    public View customView;
    public FrameLayout customViewContainer;
    public ProgressBar progressBar;
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * configureSystemBars sets this back to false after showing the bars again.
     */
    public boolean fullscreenActive;
    public FullscreenChromeClient chromeClient = null;
    public String initialUrl = "";
    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the activity.
     */
    public final Handler handler = new Handler();

    public final ActionDispatcher edgeToEdgeListener = new ActionDispatcher(24, this);

    public final CallbackDispatcher dispatcherCallback = new CallbackDispatcher(2, this);

    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.activity_fullscreen);
        SupportBar.configureWindow(getWindow());
        EdgeToEdge.enable(this);
        getBackDispatcher().addCallback(this, new FullscreenBackCallback(this));
        Window window = getWindow();
        DecorViewWrapper decorWrapper = new DecorViewWrapper(getWindow().getDecorView());
        int sdk = Build.VERSION.SDK_INT;
        // Controller chosen by API level, with third argument 1 on API 30 and up and 0 below. For
        // example, API 33 gives BaseBarsController with 1, and API 28 gives BarsControllerApi26
        // with 0.
        SystemBarsController windowCompat = sdk >= 35 ? new BarsControllerApi35(window, decorWrapper, 1)
                : sdk >= 30 ? new BaseBarsController(window, decorWrapper, 1)
                : sdk >= 26 ? new BarsControllerApi26(window, decorWrapper, 0)
                : sdk >= 23 ? new BarsControllerApi23(window, decorWrapper, 0)
                : new BaseBarsController(window, decorWrapper, 0);
        windowCompat.setLightBars(true);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_back);
        webView = findViewById(R.id.webView);
        customViewContainer = findViewById(R.id.customViewContainer);
        progressBar = findViewById(R.id.progressBar);
        ActivityDelegate delegate = getDelegate();
        // The toolbar becomes the support bar only when the delegate's host is an Activity;
        // otherwise the block is skipped and the toolbar is only styled below.
        if (delegate.host instanceof Activity) {
            delegate.initSupportBar();
            SupportBar supportActionBar = delegate.supportBar;
            if (supportActionBar instanceof DecorSupportBar) {
                // A bar from the window decor cannot coexist with a toolbar bar, so setup stops
                // here with a hint about the theme.
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            } else {
                // The old bar is destroyed and the menu inflater cleared before the swap, so
                // nothing keeps using the previous bar's menu.
                delegate.menuInflater = null;
                if (supportActionBar != null) {
                    supportActionBar.destroy();
                }
                delegate.supportBar = null;
                ToolbarSupportBar newSupportActionBar = new ToolbarSupportBar(toolbar, delegate.host instanceof Activity ? delegate.host.getTitle() : delegate.title, delegate.windowCallback);
                delegate.supportBar = newSupportActionBar;
                // Routes the window callback's menu events to the new bar; invalidateMenu then
                // rebuilds the menu for it.
                delegate.windowCallback.barCallback = newSupportActionBar.menuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
                delegate.invalidateMenu();
            }
        }
        // Cleared after installation, because the support bar was built with the activity's title.
        toolbar.setTitle("");
        toolbar.setSubtitle("");
        toolbar.setTitleTextColor(Color.BLACK);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(4, this));
        chromeClient = new FullscreenChromeClient(this);
        // Matches WebView's 0 to 100 load-progress scale.
        progressBar.setMax(100);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new FullscreenWebViewClient(this));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // With a wide viewport, the page lays out at its own viewport width, and overview mode
        // zooms out so it fits the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(false);
        // With no extras, a null url, or a non-web scheme, nothing is loaded and the WebView stays
        // blank.
        if (getIntent().getExtras() != null) {
            String url = getIntent().getStringExtra("url");
            if (url != null && isWebUrl(url)) {
                webView.loadUrl(url);
            }
        }
        LinearLayout contentLayout = findViewById(R.id.linearLayout);
        InsetsHelper.setOnApplyInsetsListener(contentLayout, new LayoutInsetsListener(contentLayout));
    }
    public static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Builds the same per-API controller as onCreate, shows the system bars, restores the default
     * behavior, and clears fullscreenActive.
     */
    public static void configureSystemBars(FullscreenActivity activity) {
        Window window = activity.getWindow();
        View decorView = activity.getWindow().getDecorView();
        DecorViewWrapper decorWrapper = new DecorViewWrapper(decorView);
        SystemBarsController windowCompat = Build.VERSION.SDK_INT >=35 ? new BarsControllerApi35(window, decorWrapper, 1) : (Build.VERSION.SDK_INT >= 30 ? new BaseBarsController(window, decorWrapper,1) : (Build.VERSION.SDK_INT >= 26 ? new BarsControllerApi26(window,decorWrapper, 0) : (Build.VERSION.SDK_INT >= 23 ? new BarsControllerApi23(window,decorWrapper, 0) : new BaseBarsController(window, decorWrapper, 0))));
        windowCompat.showBars();
        windowCompat.resetBehavior();
        activity.fullscreenActive = false;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("BackPress", "onKeyDown called - keyCode: " + keyCode + ", action: " + event.getAction());
        // Only a back press's ACTION_DOWN is handled here; other keys and actions go to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            Log.d("BackPress", "Back button pressed");
            if (customView != null) {
                Log.d("BackPress", "CustomView exists, hiding it");
                if (customViewCallback != null){
                    customViewCallback.onCustomViewHidden();
                }
                // The key is consumed even when customViewCallback is null, so back does not
                // finish the activity while a custom view is set.
                return true;
            } else if (webView != null) {
                Log.d("BackPress", "WebView canGoBack: " + webView.canGoBack());
                Log.d("BackPress", "WebView URL: " + webView.getUrl());
                if (webView.canGoBack()) {
                    Log.d("BackPress", "Going back in WebView");
                    webView.goBack();
                    return true;
                }
            } else {
                Log.d("BackPress", "WebView is null!");
            }
            Log.d("BackPress", "Finishing activity");
            // Reached when the WebView has no history or is null, so back then closes the
            // activity.
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
