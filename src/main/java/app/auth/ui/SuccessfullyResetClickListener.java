/*
 * Click handler for SuccessfullyResetActivity that sends a broadcast with the
 * BroadcastActions.OPEN_MAIN_ACTIVITY action from the activity's context.
 */
package app.auth.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.events3.BroadcastActions;
import com.evtario.sportpesa.authmodule.ui.reset_password.SuccessfullyResetActivity;

import java.util.Objects;

public final class SuccessfullyResetClickListener implements View.OnClickListener {
    public final int mode;

    public final SuccessfullyResetActivity activity;

    @Override
    public final void onClick(View view) {
        // Both branches are identical, so the mode value does not change behaviour; requireNonNull
        // makes a null activity fail with NullPointerException before any broadcast is sent.
        switch (mode) {
            case 0: {
                Context context = this.activity;
                int defaultValue = SuccessfullyResetActivity.DEFAULT_VALUE;
                Objects.requireNonNull(context);
                // The intent carries only an action, with no target component or extras, so it
                // reaches whatever receivers are registered for that action.
                context.sendBroadcast(new Intent().setAction(BroadcastActions.OPEN_MAIN_ACTIVITY));
                break;
            }
            default: {
                Context context = this.activity;
                int defaultValue = SuccessfullyResetActivity.DEFAULT_VALUE;
                Objects.requireNonNull(context);
                context.sendBroadcast(new Intent().setAction(BroadcastActions.OPEN_MAIN_ACTIVITY));
                break;
            }
        }
    }

    public SuccessfullyResetClickListener(SuccessfullyResetActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
