package app.ui.chips;

import android.view.View;

/**
 * Passes every click to the owner's onViewClicked, whatever action code it holds.
 */
public final class DialogButtonClickListener implements View.OnClickListener {

    public final int action;
    public final TransferChipsTaxesConfirmFragment owner;

    public DialogButtonClickListener(TransferChipsTaxesConfirmFragment owner, int action) {
        this.action = action;
        this.owner = owner;

    }

    @Override
    public final void onClick(View view) {
        // Every action value takes the default branch.
        switch (action) {
            default:
                owner.onViewClicked(view);
                break;
        }
    }

}
