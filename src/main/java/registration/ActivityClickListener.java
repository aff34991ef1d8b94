/*
 * Click listener that finishes registration on a StartPlayingActivity. Both values of type lead to
 * the same call, completeRegistration on the held activity, so the selector does not change what a
 * click does.
 */
package registration;

import android.view.View;

import com.evtario.sportpesa.authmodule.ui.rega.StartPlayingActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int type;
    public final StartPlayingActivity activity;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                final StartPlayingActivity startPlayingActivity = this.activity;
                final int n = StartPlayingActivity.NONE;
                startPlayingActivity.completeRegistration();
                break;
            default:
                final StartPlayingActivity activity = this.activity;
                final int n2 = StartPlayingActivity.NONE;
                activity.completeRegistration();
                break;
        }
    }

    /**
     * The activity must be non-null, because onClick dereferences it without a check.
     */
    public ActivityClickListener(final StartPlayingActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }
}
