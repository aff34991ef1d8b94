/*
 * View holder for the balance divider row. It looks up two required text views in the inflated row
 * and wraps them, together with the row itself, in a FundsTooltip binding that FundsAdapter fills
 * on bind.
 */
package app.funds.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.BaseViewHolder;
import funds.registry.ChipsViewIds;
import funds.ui2.FundsTooltip;
import views.ViewFinder;

public final class BalanceDividerHolder extends BaseViewHolder {
    public final FundsAdapter adapter;
    public FundsTooltip binding;

    public BalanceDividerHolder(FundsAdapter fundsAdapter, View view) {
        super(view);
        this.adapter = fundsAdapter;
        // i tracks the id currently being looked up, so the exception at the end names the first
        // view that was absent: tv_balance, or tv_title if tv_balance was found.
        int i = ChipsViewIds.tv_balance;
        TextView textView = (TextView) ViewFinder.findOptionalView(view, i);
        if (textView != null) {
            i = ChipsViewIds.tv_title;
            TextView textView2 = (TextView) ViewFinder.findOptionalView(view, i);
            if (textView2 != null) {
                // The root view is cast to RelativeLayout, so this layout's root must be one or
                // construction throws ClassCastException.
                this.binding = new FundsTooltip((RelativeLayout) view, textView, textView2);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
