/*
 * Holds the views of one transaction row and the two colors used to tint its amount. The
 * constructor looks up five text views in order and wraps them with the root in a binding object.
 * It then reads the positive color from resources and the negative one from the current theme,
 * both through the adapter's context, so that context must be set before any row is created.
 */
package app.transactions;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.w_2;

import app.resources2.ColorIds;
import app.resources2.ColorRes;
import app.transactionresources.TransactionViewIds;
import base.BaseViewHolder;
import app.ui3.ThemeUtils;
import views.ViewFinder;

public final class TransactionViewHolder extends BaseViewHolder {

    public final TransactionsAdapter adapter;
    public final w_2 binding;
    /**
     * Both colors are read once per holder, so binding a row only picks between two stored values.
     */
    public int positiveColor;
    public int negativeColor;

    public TransactionViewHolder(final TransactionsAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        // i always holds the id currently being looked up, so the exception at the end names the
        // first view that was missing.
        int i = TransactionViewIds.tv_amount;
        View rootView = itemView;
        TextView amountView = (TextView) ViewFinder.findChildViewById(rootView, i);
        if (amountView != null) {
            i = TransactionViewIds.tv_balance;
            TextView balanceView = (TextView) ViewFinder.findChildViewById(rootView, i);
            if (balanceView != null) {
                i = TransactionViewIds.tv_date;
                TextView dateView = (TextView) ViewFinder.findChildViewById(rootView, i);
                if (dateView != null) {
                    i = TransactionViewIds.tv_description;
                    TextView descriptionView = (TextView) ViewFinder.findChildViewById(rootView, i);
                    if (descriptionView != null) {
                        i = TransactionViewIds.tv_id;
                        TextView idView = (TextView) ViewFinder.findChildViewById(rootView, i);
                        if (idView != null) {
                            // The row's root view must itself be a FrameLayout, or this cast
                            // fails.
                            binding = new w_2((FrameLayout) rootView, amountView, balanceView, dateView, descriptionView, idView, 15);

                            positiveColor = adapter.context.getResources().getColor(ColorRes.positive_amount);
                            // This color is resolved as a theme attribute rather than a fixed
                            // resource, so it can differ from one theme to another.
                            negativeColor = ThemeUtils.resolveThemeData(adapter.context, ColorIds.negative_amount);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if tv_balance is absent, the
        // message ends with that id's resource name, and the date, description and id views are
        // never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i))
        );
    }
}
