/*
 * View holder for a withdraw method row. The constructor requires five views, checked in this
 * order: method image, verified icon, amount text, method name and separator. From them and the
 * RelativeLayout root it builds an s3_2 binding, and otherwise it throws a NullPointerException
 * carrying the first missing id's resource name. FundsAdapter sets method and tickColor on each
 * bind, and WithdrawMethodClickListener reads method and the binding's icon on click.
 */
package app.funds.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.s3_2;

import com.evtario.sportpesa.fundsmodule.data.models.WithdrawMethod;

import base.BaseViewHolder;
import funds.registry.ChipsViewIds;
import views.ViewFinder;

public final class WithdrawMethodHolder extends BaseViewHolder {

    public final FundsAdapter adapter;
    public s3_2 binding;
    /**
     * The WithdrawMethod bound to this row; the click handlers read it, so it must be set before
     * the row can be tapped.
     */
    public WithdrawMethod method;
    /**
     * Theme colour resolved on bind and used to tint the verified icon when the method counts as
     * verified.
     */
    public int tickColor;

    public WithdrawMethodHolder(FundsAdapter a, View view) {
        super(view);
        this.adapter = a;

        int missingId;
        ImageView im2 = (ImageView) ViewFinder.findOptionalView(view, ChipsViewIds.img_method);
        if (im2 != null) {
            ImageView im3 = (ImageView) ViewFinder.findOptionalView(view, ChipsViewIds.img_verified);
            if (im3 != null) {
                RelativeLayout root = (RelativeLayout) view;

                TextView t2 = (TextView) ViewFinder.findOptionalView(view, ChipsViewIds.tv_amount);
                if (t2 != null) {
                    TextView t3 = (TextView) ViewFinder.findOptionalView(view, ChipsViewIds.tv_payment_method_name);
                    if (t3 != null) {
                        View v = ViewFinder.findOptionalView(view, ChipsViewIds.v_separator);
                        if (v != null) {
                            // The root view must be a RelativeLayout, and it is passed to the
                            // binding twice alongside the found views.
                            this.binding = new s3_2(root, im2, im3, root, t2, t3, v);
                            return;
                        } else {
                            missingId = ChipsViewIds.v_separator;
                        }
                    } else {
                        missingId = ChipsViewIds.tv_payment_method_name;
                    }
                } else {
                    missingId = ChipsViewIds.tv_amount;
                }
            } else {
                missingId = ChipsViewIds.img_verified;
            }
        } else {
            missingId = ChipsViewIds.img_method;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

}
