/*
 * Handles the close button and toolbar navigation of the transfer success screen. Both action
 * codes select the same tab in the hosting activity: 2 when the fragment's anyBool flag is true,
 * and 3 otherwise.
 */
package app.chips.transfer;

import android.view.View;

import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;

public final class ChipsSuccessClickListener implements View.OnClickListener {
    public final int action;
    public final ChipsTransferSuccessFragment fragment;

    public ChipsSuccessClickListener(ChipsTransferSuccessFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override public final void onClick(View v) {
        switch (action) {
            case 0:
                ((BaseNavActivity) fragment.sessionCallback).selectTab(fragment.anyBool ? 2 : 3);
                break;
            default:
                ((BaseNavActivity) fragment.sessionCallback).selectTab(fragment.anyBool ? 2 : 3);
                break;
        }
    }
}
