/*
 * Routes clicks on a ChipsTransferConfirmFragment by action code: 0 asks its presenter to confirm
 * the transfer with the fragment's debit info, and any other code triggers the activity's back
 * press.
 */
package app.chips.transfer;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final int action;
    public final ChipsTransferConfirmFragment owner;

    public ClickListener(ChipsTransferConfirmFragment fragment, int action) {
        this.action = action;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                this.owner.presenter.confirmTransfer(this.owner.debitInfo);
                return;
            default:
                owner.getActivity().onBackPressed();
        }
    }
}
