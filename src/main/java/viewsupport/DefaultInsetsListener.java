package viewsupport;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Pads the view it is set on by the insets of the given WindowInsetsCompat type mask. */
public class DefaultInsetsListener implements OnApplyWindowInsetsListener {

    public final int typeMask;

    public DefaultInsetsListener(int typeMask) {
        this.typeMask = typeMask;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(typeMask);
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
