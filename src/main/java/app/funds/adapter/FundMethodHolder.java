/*
 * View holder for a deposit method row, plus the routing for its click. The constructor requires
 * three views in the row, an arrow image, a method name label and a separator, and throws naming
 * the first one that is absent. FundsAdapter sets item on each bind, and FundMethodClickListener
 * later calls openMethod. openMethod picks exactly one FundsActionListener callback, based on
 * whether item is a FundMethod or a DepositLimitIoM and on its keyword or method id.
 */
package app.funds.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui3.ValueUtils;
import base.BaseViewHolder;
import com.evtario.sportpesa.commonmodule.data.models.funds.FundMethod;
import com.evtario.sportpesa.fundsmodule.data.models.DepositLimitIoM;
import funds.registry.ChipsViewIds;
import funds.ui2.TickLabelBinding;
import views.ViewFinder;

public final class FundMethodHolder extends BaseViewHolder {
    public final FundsAdapter adapter;
    public TickLabelBinding binding;
    /**
     * Set in FundsAdapter.onBindViewHolder to the row's list item. openMethod assumes it is a
     * FundMethod or a DepositLimitIoM, because getItemViewType gives this holder's type only to
     * those two classes.
     */
    public Object item;

    public FundMethodHolder(FundsAdapter a, View view) {
        super(view);
        this.adapter = a;
        // Holds the id of the first required view not found; the checks run in the order arrow,
        // name, separator.
        int missingId;
        ImageView im2 = (ImageView) ViewFinder.findOptionalView(view, ChipsViewIds.img_arrow);
        if (im2 != null) {
            RelativeLayout reLayout = (RelativeLayout) view;
            TextView t2 = (TextView) ViewFinder.findOptionalView(view, ChipsViewIds.tv_payment_method_name);
            if (t2 != null) {
                View v = ViewFinder.findOptionalView(view, ChipsViewIds.v_separator);
                if (v != null) {
                    this.binding = new TickLabelBinding(im2, reLayout, t2, v);
                    return;
                } else {
                    missingId = ChipsViewIds.v_separator;
                }
            } else {
                missingId = ChipsViewIds.tv_payment_method_name;
            }
        } else {
            missingId = ChipsViewIds.img_arrow;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Each branch makes one callback and returns. For a FundMethod the keyword is compared against
     * fixed lists in order and the first match wins; a keyword in no list falls through to a plain
     * openDeposit.
     */
    public final void openMethod() {

        if (this.item instanceof FundMethod) {
            FundMethod method = (FundMethod) this.item;
            // These keywords go straight to openDeposit, with the provider as the name argument
            // and the keyword itself as the keyword argument.
            if (method.getKeyword().equals("ussd")
                    || method.getKeyword().equals("capitec")
                    || method.getKeyword().equals("paygate")
                    || method.getKeyword().equals("eft")
                    || method.getKeyword().equals("1voucher")
                    || method.getKeyword().equals("easyload")
                    || method.getKeyword().equals("fnlewallet")) {
                this.adapter.actionListener.openDeposit(
                        method,
                        method.getProvider(),
                        method.getKeyword()
                );
                return;
            }

            // A "voucher" method opens its submethod list under the provider name instead of a
            // deposit.
            if (method.getKeyword().equals("voucher")) {
                this.adapter.actionListener.openSubmethods(method.getProvider(), method.getSubmethods());
                return;
            }
            // "bank_tr" starts verification with the whole method rather than opening a deposit.
            if (method.getKeyword().equals("bank_tr")) {
                this.adapter.actionListener.startVerification(method);
                return;
            }
            // Mobile money keywords get their own callback, which receives only the method.
            if (method.getKeyword().equals("safaricom")
                    || method.getKeyword().equals("airtel")
                    || method.getKeyword().equals("vodacom")
                    || method.getKeyword().equals("airtel_money")
                    || method.getKeyword().equals("tigopesa")
                    || method.getKeyword().equals("halopesa")
                    || method.getKeyword().equals("zantel")) {
                this.adapter.actionListener.openMobileMoney(method);
                return;
            }

            // Fallback for any other keyword; the arguments are the same as in the first list.
            this.adapter.actionListener.openDeposit(
                    method,
                    method.getProvider(),
                    method.getKeyword()
            );
            return;
        }

        // Anything that is not a FundMethod is cast to DepositLimitIoM, so an item of another
        // class would throw ClassCastException here.
        DepositLimitIoM method2 = (DepositLimitIoM) this.item;

        // Method ids "110" and "900" open a submethod list only when there is more than one
        // submethod. For example, id "110" with 3 submethods opens the list, while with 0 or 1
        // submethods it falls through to openDeposit.
        if (method2.getMethodId().equals("110")
                || method2.getMethodId().equals("900")) {
            if (ValueUtils.isNotEmpty(method2.getSubmethods()) && method2.getSubmethods().size() > 1) {
                this.adapter.actionListener.openSubmethods(method2.getMethodNameIOM(), method2.getSubmethods());
                return;
            }
        }
        // Deposit-limit methods pass empty strings for both the name and the keyword.
        this.adapter.actionListener.openDeposit(method2, "", "");
    }
}
