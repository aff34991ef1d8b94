package app.chips.transfer;

import android.view.View;

/**
 * The clicks of the chips transfer confirmation: kind 0 is the transfer button (the presenter
 * moves the chips shown), kind 1 the toolbar's back arrow.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final ChipsTransferConfirmFragment fragment;
    public final int kind;

    public ConfirmClickListener(ChipsTransferConfirmFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                fragment.presenter.confirmTransfer(fragment.debitInfo);
                return;
            default:
                fragment.getActivity().onBackPressed();
        }
    }
}
