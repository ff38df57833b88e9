package common;

import android.content.Context;
import android.content.DialogInterface;

public class CancelListener implements DialogInterface.OnClickListener {

    public CancelListener(Context owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
