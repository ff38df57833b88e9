/*
 * Shows the saved bookmarks in a list and lets the user open, delete or reset them. The list is
 * reloaded through BookmarkLoadTask at creation, on restart, on resume and on pull-to-refresh.
 * Each task hands the list update to UpdateListRunnable on the UI thread and then stops the
 * refresh spinner. Tapping a row opens its link in FullscreenActivity when a network is present. A
 * long press asks for confirmation before deleting through DeleteBookmarkListener.
 */
package com.valdeno;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.halool.R;

import compat.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BookmarkActivity extends BaseActivity  {

    public LinearLayout emptyView;
    public ArrayList<HashMap<String, String>> bookmarks;
    public ListView listView;
    public SwipeRefreshLayout swipeRefresh;
    public ListAdapter adapter;
    public static final int DEFAULT_INDEX = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);
        Toolbar toolbar = findViewById(R.id.toolbar);

        Button resetButton = findViewById(R.id.bt1);

        // The reset button opens a confirmation dialog before any bookmark is removed;
        // ResetClickListener builds that dialog.
        resetButton.setOnClickListener(new ResetClickListener(BookmarkActivity.this));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Each trigger creates a new task, because an AsyncTask instance can be executed only once
        // and a second execute call on it throws.
        new BookmarkLoadTask().execute();

        listView = findViewById(R.id.listView);
        emptyView = findViewById(R.id.emptyList);

        swipeRefresh = findViewById(R.id.swipeToRefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                new BookmarkLoadTask().execute();
            }
        });

        new BookmarkLoadTask().execute();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A non-null active network counts as connected; whether that network actually
                // reaches the internet is not checked here.
                boolean haveConnection = false;
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                if(connectivityManager.getActiveNetworkInfo() != null)
                {
                    haveConnection = true;

                }

                if (!haveConnection) {
                    // Without a network the page is not opened, and only a short toast is shown.
                    Toast.makeText(getApplicationContext(), "لا يمكن فتح الصفحة لا يوجد اتصال بالانترنت", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // Items are read from the adapter currently set on the list rather than from
                    // the bookmarks field, and items that are not maps are ignored.
                    Object object = listView.getAdapter().getItem(position);
                    if (object instanceof Map) {
                        Map<String, Object> map = (Map<String, Object>) object;

                        Intent startActivityIntent = new Intent(BookmarkActivity.this,
                                FullscreenActivity.class);
                        // String.valueOf turns a missing "link" entry into the text "null" instead
                        // of failing, so FullscreenActivity always receives a string.
                        startActivityIntent.putExtra("url", String.valueOf(map.get("link")));
                        startActivity(startActivityIntent);
                    }
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Object object = listView.getAdapter().getItem(position);
                if (object instanceof Map) {
                    Map<String, Object> map = (Map<String, Object>) object;
                    // Title and link go to the confirmation dialog, which passes them on to the
                    // delete listener only if the user accepts.
                    deleteBookmarksListener(String.valueOf(map.get("title")), String.valueOf(map.get("link")));
                }
                // Returning true consumes the long press, so the ordinary item click does not also
                // fire for the same touch.
                return true;
            }
        });
    }


    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads when the user comes back to this screen, so bookmarks changed elsewhere show up.
        new BookmarkLoadTask().execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        new BookmarkLoadTask().execute();
    }

    private void deleteBookmarksListener(final String title, final String link)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(BookmarkActivity.this);
        // The positive button hands link and title to DeleteBookmarkListener; the negative button
        // only cancels through common.CancelListener.
        builder.setTitle("إزالة").setMessage("هل انت متاكد من رغبتك بإزالة هذه الاشارة المرجعية ؟").setPositiveButton("نعم", new DeleteBookmarkListener(BookmarkActivity.this, link,title)).setNegativeButton("لا", new common.CancelListener(BookmarkActivity.this)).show();
    }


    /**
     * Does no list work on its background thread itself: it posts the rebuild to the UI thread and
     * clears the refresh indicator when it finishes.
     */
    public class BookmarkLoadTask extends AsyncTask<String, Void, String> {
        public BookmarkActivity owner() {
            return BookmarkActivity.this;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public String doInBackground(String... urls) {
            // Posts the list rebuild to the UI thread, where views may be touched; the background
            // thread then returns at once with no result.
            runOnUiThread(new UpdateListRunnable(this));
            return null;
        }

        @Override
        public void onPostExecute(String response) {
            // Ends the pull-to-refresh animation whichever trigger started this task.
            swipeRefresh.setRefreshing(false);
        }
    }


}
