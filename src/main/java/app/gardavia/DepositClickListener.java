/*
 * Forwards clicks to DepositFundsDialog.handleClick. Every index takes the same branch, so the
 * dialog tells views apart by their id.
 */
package app.gardavia;

import android.view.View;

public final class DepositClickListener implements View.OnClickListener {
    public final DepositFundsDialog fragment;

    public DepositClickListener(DepositFundsDialog fragment, int index) {
        this.clickIndex = index;
        this.fragment = fragment;
    }

    public final int clickIndex;

    @Override
    public void onClick(View v) {
        switch (clickIndex) {
            default:
                fragment.handleClick(v);
                return;
        }
    }
}
