package com.valdeno;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookmarkActivityTest {

    private final List<Runnable> tasks = new ArrayList<>();
    private BookmarkActivity activity;

    @Before
    public void openWithTwoBookmarks() {
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        UpdateListRunnable.store(RuntimeEnvironment.getApplication()).edit()
                .putString("https://example.com/1", "One").putString("https://example.com/2", "Two").commit();
        activity = Robolectric.setupActivity(BookmarkActivity.class);
        settle();
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        while (!tasks.isEmpty()) {
            tasks.remove(0).run();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        settle();
    }

    @Test
    public void listsTheBookmarksAndReloadsOnPull() throws Exception {
        assertEquals(2, activity.listView.getAdapter().getCount());
        assertEquals("Two", activity.bookmarks.get(1).get("title"));
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        UpdateListRunnable.store(activity).edit().putString("https://example.com/3", "Three").commit();
        activity.swipeRefresh.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.swipeRefresh)).onRefresh();
        settle();
        assertEquals(3, activity.listView.getAdapter().getCount());
        assertFalse(activity.swipeRefresh.isRefreshing());
    }

    @Test
    public void aTapOpensTheLinkOnlyWithANetwork() {
        activity.listView.performItemClick(null, 1, 1);
        assertEquals("https://example.com/2", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.listView.performItemClick(null, 0, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("لا يمكن فتح الصفحة لا يوجد اتصال بالانترنت", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLongPressRemovesTheBookmarkOnYes() {
        activity.listView.getOnItemLongClickListener().onItemLongClick(activity.listView, null, 0, 0);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, activity.listView.getAdapter().getCount());
        activity.listView.getOnItemLongClickListener().onItemLongClick(activity.listView, null, 0, 0);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, activity.listView.getAdapter().getCount());
        assertEquals("https://example.com/2", activity.bookmarks.get(0).get("link"));
    }

    @Test
    public void resetRemovesEveryBookmarkOnYes() {
        activity.findViewById(R.id.bt1).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, activity.listView.getAdapter().getCount());
        activity.findViewById(R.id.bt1).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, activity.listView.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(View.GONE, activity.listView.getVisibility());
    }

    @Test
    public void theToolbarArrowGoesBack() {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
    }
}
