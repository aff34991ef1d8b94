/*
 * View holder for a pending withdrawal card. The constructor looks up eight required text views in
 * a fixed order and, when all are present, wraps them with the RelativeLayout root in a
 * PendingWithdrawBinding. The first missing view ends the chain, and its resource name goes into
 * the thrown NullPointerException. FundsAdapter fills the binding's views and sets withdraw on
 * each bind.
 */
package app.funds.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtario.sportpesa.fundsmodule.data.models.PendingWithdraw;

import base.BaseViewHolder;
import funds.registry.ChipsViewIds;
import views.ViewFinder;
import bindings.PendingWithdrawBinding;

public final class PendingWithdrawHolder extends BaseViewHolder {
    public final FundsAdapter adapter;
    public PendingWithdrawBinding binding;
    /**
     * Set on each bind to the PendingWithdraw at that position; a null item never receives this
     * view type, since null matches no instanceof check.
     */
    public PendingWithdraw withdraw;

    public PendingWithdrawHolder(FundsAdapter a, View view) {
        super(view);
        this.adapter = a;
        // Records which id failed, checked in this order: amount, currency, amount label, cancel,
        // date, description, request id, title. For example, if tv_amount and tv_amount_currency
        // exist but tv_amount_label does not, the message names tv_amount_label even when later
        // views are also absent.
        int missingId;
        TextView tv2 = (TextView) ViewFinder.findOptionalView(view, ChipsViewIds.tv_amount);
        if (tv2 != null) {
            TextView tv3 = (TextView) ViewFinder.findOptionalView(view, ChipsViewIds.tv_amount_currency);
            if (tv3 != null) {
                TextView tv4 = (TextView) ViewFinder.findOptionalView(view, ChipsViewIds.tv_amount_label);
                if (tv4 != null) {
                    TextView tv5 = (TextView) ViewFinder.findOptionalView(view, ChipsViewIds.tv_cancel);
                    if (tv5 != null) {
                        TextView tv6 = (TextView) ViewFinder.findOptionalView(view, ChipsViewIds.tv_date);
                        if (tv6 != null) {
                            TextView tv7 = (TextView) ViewFinder.findOptionalView(view, ChipsViewIds.tv_description);
                            if (tv7 != null) {
                                TextView tv8 = (TextView) ViewFinder.findOptionalView(view, ChipsViewIds.tv_request_id);
                                if (tv8 != null) {
                                    TextView tv9 = (TextView) ViewFinder.findOptionalView(view, ChipsViewIds.tv_title);
                                    if (tv9 != null) {
                                        // The root is cast to RelativeLayout, so the card layout's
                                        // root must be one or construction throws
                                        // ClassCastException.
                                        this.binding = new PendingWithdrawBinding((RelativeLayout) view, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, 4);
                                        return;
                                    }
                                    missingId = ChipsViewIds.tv_title;
                                } else {
                                    missingId = ChipsViewIds.tv_request_id;
                                }
                            } else {
                                missingId = ChipsViewIds.tv_description;
                            }
                        } else {
                            missingId = ChipsViewIds.tv_date;
                        }
                    } else {
                        missingId = ChipsViewIds.tv_cancel;
                    }
                } else {
                    missingId = ChipsViewIds.tv_amount_label;
                }
            } else {
                missingId = ChipsViewIds.tv_amount_currency;
            }
        } else {
            missingId = ChipsViewIds.tv_amount;
        }
        // getResourceName renders the id in package:type/entry form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

}
