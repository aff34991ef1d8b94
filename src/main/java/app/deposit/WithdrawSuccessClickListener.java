/*
 * Click handler for both buttons of WithdrawSuccessFragment. Every action code takes the same path
 * and hands the clicked view to onButtonClick, which branches on the view's id.
 */
package app.deposit;

import android.view.View;

public final class WithdrawSuccessClickListener implements View.OnClickListener {
    public final int action;
    public final WithdrawSuccessFragment fragment;

    public WithdrawSuccessClickListener(WithdrawSuccessFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            default:
                fragment.onButtonClick(view);
                return;
        }
    }
}
