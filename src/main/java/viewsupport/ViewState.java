package viewsupport;

import android.view.View;

import java.util.WeakHashMap;

public class ViewState {

    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();
}
