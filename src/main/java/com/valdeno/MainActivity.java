/*
 * Shows a bundled HTML page from app assets in a WebView that runs JavaScript with DOM storage and
 * no cache, and limits access to files, content URLs and mixed content. onCreate makes the window
 * edge-to-edge, picks a system-bars controller by API level, and sets an insets listener on the
 * root layout. It then registers the WebView with the ads SDK before loading the page. The back
 * key walks WebView history while there is any, then falls back to default handling.
 */
package com.valdeno;

import callbacks.MainWebViewClient;

import adsclient.AdsRuntime;

import viewsupport.BarsControllerApi23;
import viewsupport.BarsControllerApi26;
import viewsupport.BarsControllerApi35;
import viewsupport.BaseBarsController;
import viewsupport.DefaultInsetsListener;
import viewsupport.InsetsHelper;

import adslog.AdsLogger;

import bars.SupportBar;

import checks.ThreadChecks;

import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.EdgeToEdge;

import com.google.android.gms.internal.ads.Ed;
import com.google.android.gms.internal.ads.ic;
import com.google.android.gms.internal.ads.vG;

import compat.BaseActivity;

import controllers.SystemBarsController;

import decor.DecorViewWrapper;

import websettings.SettingsApi26;

import wrappers.ViewWrapper;

public class MainActivity extends BaseActivity {

    public WebView webView;

    public static final int NO_FLAGS = 0;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        SupportBar.configureWindow(getWindow());
        setContentView(R.layout.activity_main);

        // Handle edge-to-edge system bars and insets
        Window window = getWindow();
        DecorViewWrapper decorWrapper = new DecorViewWrapper(getWindow().getDecorView());
        int sdk = Build.VERSION.SDK_INT;
        // Same per-API controller choice as in FullscreenActivity: third argument 1 from API 30 up
        // and 0 below.
        SystemBarsController windowCompat = sdk >= 35 ? new BarsControllerApi35(window, decorWrapper, 1)
                : sdk >= 30 ? new BaseBarsController(window, decorWrapper, 1)
                : sdk >= 26 ? new BarsControllerApi26(window, decorWrapper, 0)
                : sdk >= 23 ? new BarsControllerApi23(window, decorWrapper, 0)
                : new BaseBarsController(window, decorWrapper, 0);
        windowCompat.setLightBars(true);
        
        View rootView = findViewById(R.id.mainLayout);
        DefaultInsetsListener edgeToEdgeListener = new DefaultInsetsListener(3);
        InsetsHelper.setOnApplyInsetsListener(rootView, edgeToEdgeListener);
        
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();

        // Enable JavaScript
        webSettings.setJavaScriptEnabled(true);
        
        // Enable DOM storage
        webSettings.setDomStorageEnabled(true);
        
        // Never load from the cache
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        
        // Hide scrollbars
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        // File access stays on, while pages from file URLs are denied access to other file URLs
        // and to other origins; content URLs, geolocation and saved form data are off.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setGeolocationEnabled(false);
        webSettings.setSaveFormData(false);
        
        // Runs only on Android 8.0 (API 26) or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            SettingsApi26.apply(webSettings);
        }
        // An HTTPS page is blocked from loading any HTTP subresource.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        
        // Runs only on Android 10 (API 29) or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vG.m(webSettings);
        }
        
        webView.setWebViewClient(new MainWebViewClient(this));
        // Register the WebView with the ads SDK
        AdsRuntime.ensureInitialized();
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        if (webView == null) {
            AdsLogger.logError("The webview to be registered cannot be null.");
        } else {
            // If no generator comes back, the error is logged and registration is skipped, but the
            // page below still loads.
            Ed generator = ic.f(webView.getContext());
            if (generator == null) {
                AdsLogger.logError("Internal error, query info generator is null.");
            } else {
                try {
                    generator.P(new ViewWrapper(webView));
                } catch (RemoteException e) {
                    // A failed registration is only logged, so onCreate goes on and loads the
                    // page.
                    AdsLogger.logException("", e);
                }
            }
        }

        // Load the HTML file from assets
        webView.loadUrl("file:///android_asset/valdeno.html");
    }
    
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        
        // When there is no history, the key passes to the default handling, which usually closes
        // the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
