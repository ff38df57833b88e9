package insets;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.WindowInsetsCompat;

import viewsupport.DefaultInsetsListener;

/** Pads the given layout clear of the status and navigation bars. */
public class LayoutInsetsListener extends DefaultInsetsListener {

    public final LinearLayout layout;

    public LayoutInsetsListener(LinearLayout layout) {
        super(WindowInsetsCompat.Type.systemBars());
        this.layout = layout;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return super.onApplyWindowInsets(layout, insets);
    }
}
