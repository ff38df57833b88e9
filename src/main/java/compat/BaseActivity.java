package compat;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

public class BaseActivity extends ComponentActivity {

    private ActivityDelegate delegate;

    public OnBackPressedDispatcher getBackDispatcher() {
        return getOnBackPressedDispatcher();
    }

    public ActivityDelegate getDelegate() {
        if (delegate == null) {
            delegate = new ActivityDelegate(this);
        }
        return delegate;
    }
}
