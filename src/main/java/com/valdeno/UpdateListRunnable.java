package com.valdeno;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class UpdateListRunnable implements Runnable {

    public final BookmarkActivity.BookmarkLoadTask task;

    public UpdateListRunnable(BookmarkActivity.BookmarkLoadTask task) {
        this.task = task;
    }

    /** The saved bookmarks: each link is a key, with its title as the value. */
    public static SharedPreferences store(Context context) {
        return context.getSharedPreferences("bookmarks", Context.MODE_PRIVATE);
    }

    @Override
    public void run() {
        BookmarkActivity activity = task.owner();
        activity.bookmarks = new ArrayList<>();
        for (Map.Entry<String, ?> entry : new TreeMap<>(store(activity).getAll()).entrySet()) {
            HashMap<String, String> row = new HashMap<>();
            row.put("title", String.valueOf(entry.getValue()));
            row.put("link", entry.getKey());
            activity.bookmarks.add(row);
        }
        activity.adapter = new SimpleAdapter(activity, activity.bookmarks, android.R.layout.simple_list_item_2,
                new String[] {"title", "link"}, new int[] {android.R.id.text1, android.R.id.text2});
        activity.listView.setAdapter(activity.adapter);
        boolean empty = activity.bookmarks.isEmpty();
        activity.listView.setVisibility(empty ? View.GONE : View.VISIBLE);
        activity.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
