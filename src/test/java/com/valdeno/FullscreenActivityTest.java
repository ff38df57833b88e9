package com.valdeno;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowInsetsController;
import android.webkit.WebChromeClient;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import compat.ActivityDelegate;
import compat.ToolbarSupportBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest {

    private static FullscreenActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullscreenActivity.class);
        if (url != null) {
            intent.putExtra("url", url);
        }
        return Robolectric.buildActivity(FullscreenActivity.class, intent).setup().get();
    }

    @Test
    public void opensOnlyWebUrls() {
        assertEquals("https://example.com/l", open("https://example.com/l").webView.getUrl());
        assertNull(open("ftp://example.com/l").webView.getUrl());
        assertNull(open(null).webView.getUrl());
    }

    @Test
    public void toolbarIsTheScreensBarAndPaddedClearOfTheSystemBars() {
        FullscreenActivity activity = open("https://example.com/l");
        ActivityDelegate delegate = activity.getDelegate();
        assertTrue(delegate.supportBar instanceof ToolbarSupportBar);
        assertSame(((ToolbarSupportBar) delegate.supportBar).menuCallback, delegate.windowCallback.barCallback);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("", toolbar.getTitle().toString());
        assertNotNull(toolbar.getNavigationIcon());
        View layout = activity.findViewById(R.id.linearLayout);
        ViewCompat.dispatchApplyWindowInsets(layout, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 24, 0, 0)).build());
        assertEquals(24, layout.getPaddingTop());
    }

    @Test
    public void progressFollowsTheLoad() {
        FullscreenActivity activity = open("https://example.com/l");
        shadowOf(activity.webView).getWebViewClient().onPageStarted(activity.webView, "https://example.com/l", null);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        activity.chromeClient.onProgressChanged(activity.webView, 40);
        assertEquals(40, activity.progressBar.getProgress());
        activity.chromeClient.onProgressChanged(activity.webView, 100);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void fullscreenVideoShowsAndBackHidesIt() {
        FullscreenActivity activity = open("https://example.com/l");
        View video = new View(activity);
        WebChromeClient.CustomViewCallback callback = () -> activity.chromeClient.onHideCustomView();
        activity.chromeClient.onShowCustomView(video, callback);
        WindowInsetsController bars = activity.getWindow().getInsetsController();
        assertSame(activity.customViewContainer, video.getParent());
        assertEquals(View.GONE, activity.webView.getVisibility());
        assertTrue(activity.fullscreenActive);
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, bars.getSystemBarsBehavior());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertNull(video.getParent());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertFalse(activity.fullscreenActive);
        assertEquals(WindowInsetsController.BEHAVIOR_DEFAULT, bars.getSystemBarsBehavior());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backGoesBackInHistoryThenCloses() {
        FullscreenActivity activity = open("https://example.com/l");
        shadowOf(activity.webView).setCanGoBack(true);
        ((Toolbar) activity.findViewById(R.id.toolbar)).getChildAt(0).performClick();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(2, shadowOf(activity.webView).getGoBackInvocations());
        shadowOf(activity.webView).setCanGoBack(false);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
    }
}
