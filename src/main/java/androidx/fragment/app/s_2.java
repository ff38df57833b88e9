package androidx.fragment.app;

import android.view.KeyEvent;

import androidx.activity.OnBackPressedCallback;

import com.valdeno.FullscreenActivity;

/** The system's back for the lesson screen, handled as its back key. */
public class s_2 extends OnBackPressedCallback {

    public final FullscreenActivity activity;

    public s_2(FullscreenActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
