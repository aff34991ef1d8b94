/*
 * Click handling for withdraw method rows: index 0 is the row itself, and any other index is the
 * verified icon.
 */
package app.funds.adapter;

import android.view.View;
import android.widget.ImageView;

public final class WithdrawMethodClickListener implements View.OnClickListener {
    public final int index;
    public final WithdrawMethodHolder holder;

    public WithdrawMethodClickListener(WithdrawMethodHolder h, int id) {
        this.index = id;
        this.holder = h;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            default:
                // An icon tap shows verification details for this method, placed against the icon,
                // through the adapter's header binding.
                holder.adapter.headerBinding.showVerification(
                        holder.method,
                        (ImageView) holder.binding.l
                );
                break;
            case 0:
                // Row taps are ignored when bypass is on and the balance is zero or less, matching
                // the 0.4 dimming applied on bind.
                if (holder.adapter.canBypassMinimum && !(holder.method.getBalanceAmount() > 0.0))
                    return;
                // A flutterwave method that requires verification but has getVerified() of 1 or
                // less starts verification; every other row goes to openDeposit with empty name
                // and keyword.
                if (holder.method.getKeyword().equals("flutterwave")
                        && holder.method.getVerify() > 0
                        && holder.method.getVerified() <= 1L)
                    holder.adapter.actionListener.startVerification(holder.method);
                else
                    holder.adapter.actionListener.openDeposit(holder.method, "", "");
                break;
        }

    }


}
