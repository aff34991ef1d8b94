/*
 * View holder for plain divider rows; it keeps the adapter for context access at bind time and
 * builds an AvatarBinding from the row view.
 */
package app.funds.adapter;

import android.view.View;

import base.BaseViewHolder;
import bindings.AvatarBinding;

public final class DividerHolder extends BaseViewHolder {
    public final FundsAdapter adapter;
    public AvatarBinding binding;

    public DividerHolder(FundsAdapter a, View view) {
        super(view);
        this.adapter = a;
        this.binding = AvatarBinding.bind(view);
    }
}
