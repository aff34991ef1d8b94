/*
 * View holder for the deposit/withdraw button row. It requires both buttons, checks deposit before
 * withdraw, and throws a NullPointerException naming the first id not found.
 */
package app.funds.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import base.BaseViewHolder;
import bindings.AvatarBinding;
import funds.registry.ChipsViewIds;
import views.ViewFinder;

public final class PaymentButtonsHolder extends BaseViewHolder {

    public final FundsAdapter adapter;
    public AvatarBinding binding;

    public PaymentButtonsHolder(FundsAdapter a, View view) {
        super(view);
        this.adapter = a;

        int missingId;
        Button b = (Button) ViewFinder.findOptionalView(view, ChipsViewIds.btn_deposit_funds);
        if (b != null) {
            Button b2 = (Button) ViewFinder.findOptionalView(view, ChipsViewIds.btn_withdraw_funds);
            if (b2 != null) {

                // The root must be a LinearLayout. It is passed to the binding twice along with
                // the two buttons, and FundsAdapter later sets listeners on the binding's primary
                // and secondary buttons.
                LinearLayout row = (LinearLayout) view;
                this.binding = new AvatarBinding(row, b, b2, row, 26);
                return;
            } else {
                missingId = ChipsViewIds.btn_withdraw_funds;
            }
        } else {
            missingId = ChipsViewIds.btn_deposit_funds;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
