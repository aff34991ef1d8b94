/*
 * Routes clicks on the main casino screen to CasinoMainActivity, using a type number fixed at
 * construction. Types 0 and 1 both call initEvdeDex. Type 2 runs the activity's back-press path
 * through a static helper. Every other type forwards the clicked view to onViewClicked, so the
 * activity tells those buttons apart by the view itself.
 */
package app.receiver;

import android.view.View;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

public final class CasinoMainClickListener implements View.OnClickListener {
    public final CasinoMainActivity activity;
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Types 0 and 1 (the live chat button and its label) both open the live chat.
            case 0:
                {
                    CasinoMainActivity activity = this.activity;
                    int defaultFlag = CasinoMainActivity.DEFAULT_FLAG;
                    activity.initEvdeDex();
                    return;
                }
            case 1:
                {
                    CasinoMainActivity activity = this.activity;
                    int defaultFlag = CasinoMainActivity.DEFAULT_FLAG;
                    activity.initEvdeDex();
                    return;
                }
            case 2:
                CasinoMainActivity.callSuperBackPressed(this.activity);
                return;
            // Types 3 to 7 and any unlisted type share one path, and onViewClicked receives the
            // exact view that was clicked.
            case 3:
                this.activity.onViewClicked(view);
                return;
            case 4:
                this.activity.onViewClicked(view);
                return;
            case 5:
                this.activity.onViewClicked(view);
                return;
            case 6:
                this.activity.onViewClicked(view);
                return;
            case 7:
                this.activity.onViewClicked(view);
                return;
            default:
                this.activity.onViewClicked(view);
                return;
        }
    }

    /**
     * Each button gets its own instance with its own type, and instances share no state beyond the
     * activity reference.
     */
    public CasinoMainClickListener(CasinoMainActivity casinoMainActivity, int i) {
        this.type = i;
        this.activity = casinoMainActivity;
    }
}
