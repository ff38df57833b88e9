package decor;

import android.view.View;

/** The window's decor view, whose system UI flags the bar controllers set below API 30. */
public class DecorViewWrapper {

    public final View view;

    public DecorViewWrapper(View view) {
        this.view = view;
    }
}
