package common;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.budiyev.android.codescanner.DecodeCallback;
import com.budiyev.android.codescanner.ErrorCallback;
import com.google.zxing.Result;
import com.valdeno.FullscreenActivity;

/** The scanner's hooks: mode 0 opens the decoded lesson, mode 1 tells the user of an error. */
public class ScanCallback implements DecodeCallback, ErrorCallback {

    public final Activity activity;
    public final int mode;

    public ScanCallback(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onDecoded(Result result) {
        activity.runOnUiThread(() -> activity.startActivity(
                new Intent(activity, FullscreenActivity.class).putExtra("url", result.getText())));
    }

    @Override
    public void onError(Exception error) {
        activity.runOnUiThread(() -> Toast.makeText(activity, "تعذر تشغيل الكمره: " + error.getMessage(),
                Toast.LENGTH_LONG).show());
    }
}
