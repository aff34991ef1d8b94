/*
 * View holder for the no-data row, which FundsAdapter fills with the no-pending-withdraw message;
 * here it only builds a ContactItemBinding from the view.
 */
package app.funds.adapter;

import android.view.View;

import base.BaseViewHolder;
import evdedex.tasks.ContactItemBinding;

public final class NoWithdrawPendingHolder extends BaseViewHolder {
    public final FundsAdapter adapter;
    public ContactItemBinding binding;

    public NoWithdrawPendingHolder(FundsAdapter a, View view) {
        super(view);
        this.adapter = a;
        this.binding = ContactItemBinding.bind(view);
    }
}
