package listeners;

import android.view.View;

import compat.BaseActivity;

/** One click listener for several actions, told apart by id; 4 is the screen's back. */
public class ClickDispatcher implements View.OnClickListener {

    public final int id;
    public final Object target;

    public ClickDispatcher(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (id == 4) {
            ((BaseActivity) target).getBackDispatcher().onBackPressed();
        }
    }
}
