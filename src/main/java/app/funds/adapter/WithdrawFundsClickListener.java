/*
 * Click listener for the deposit and withdraw buttons. It ignores index and calls
 * setWithdrawEnabled with true only when the clicked view has the withdraw button's id, so a
 * deposit tap sends false.
 */
package app.funds.adapter;

import android.view.View;

import funds.registry.ChipsViewIds;

public final class WithdrawFundsClickListener implements View.OnClickListener {
    public final int index;
    public final PaymentButtonsHolder holder;

    public WithdrawFundsClickListener(PaymentButtonsHolder h, int id) {
        this.index = id;
        this.holder = h;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            default:
                holder.adapter.actionListener.setWithdrawEnabled(v.getId() == ChipsViewIds.btn_withdraw_funds);
                break;
        }
    }

}
