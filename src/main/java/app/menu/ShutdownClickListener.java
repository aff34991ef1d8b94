/*
 * Forwards every click to the activity's onItemClick with the clicked view; the switch holds only
 * a default branch, so code does not change the outcome.
 */
package app.menu;

import android.view.View;

import com.evtario.sportpesa.commonmodule.ui.TemporalyShutdownActivity;

public final class ShutdownClickListener implements View.OnClickListener {
    public final TemporalyShutdownActivity activity;
    public final int code;

    public ShutdownClickListener(TemporalyShutdownActivity activity, int code) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            default -> activity.onItemClick(view);
        }
    }
}
