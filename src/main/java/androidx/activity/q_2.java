package androidx.activity;

import androidx.core.view.WindowCompat;

/** Edge to edge: the activity's decor no longer fits the system windows. */
public class q_2 {

    public static void a(ComponentActivity activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }
}
