/*
 * Fills views found under one parent with a withdraw method's label, its withdrawable amount and
 * currency, an icon chosen by name and a verified mark. Views are looked up on every bind(), and
 * any the parent lacks are skipped.
 */
package bankpicker;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.fundsmodule.data.models.WithdrawMethod;

import format.Logger;

/**
 * Fills the method card of the detailed withdraw screen: the method's name and account, the money
 * that can be withdrawn, its icon and whether the account is verified.
 */
public final class WithdrawDetailsBinder {
    public final Context context;
    public final FrameLayout parent;

    public WithdrawDetailsBinder(Context context, FrameLayout parent) {
        this.context = context;
        this.parent = parent;
    }

    public final void bind(WithdrawMethod method, String methodName, String detailedMethodId, double balance,
            String currency) {
        TextView name = (TextView) parent.findViewById(R.id.tv_payment_method_name);
        TextView amount = (TextView) parent.findViewById(R.id.tv_amount);
        ImageView icon = (ImageView) parent.findViewById(R.id.img_method);
        ImageView verified = (ImageView) parent.findViewById(R.id.img_verified);
        if (name != null) {
            // A null or empty detailed id shows the name alone; otherwise "Card" and "1234" give
            // "Card 1234".
            name.setText(detailedMethodId == null || detailedMethodId.isEmpty()
                    ? methodName : methodName + " " + detailedMethodId);
        }
        if (amount != null) {
            amount.setText(Logger.formatAmount(balance) + " " + currency);
        }
        if (icon != null) {
            // "Bank Transfer" looks up ic_card_bank_transfer. getIdentifier returns 0 for a
            // missing drawable, so ic_card_default is tried next, and if that is missing too the
            // icon keeps its old image.
            String key = "ic_card_" + (methodName == null ? "default" : methodName.toLowerCase().replace(" ", "_"));
            int res = context.getResources().getIdentifier(key, "drawable", context.getPackageName());
            if (res == 0) {
                res = context.getResources().getIdentifier("ic_card_default", "drawable", context.getPackageName());
            }
            if (res != 0) {
                icon.setImageResource(res);
            }
        }
        if (verified != null) {
            // INVISIBLE rather than GONE keeps the mark's space, so the layout does not shift
            // between verified and unverified methods.
            verified.setVisibility(method != null && method.getVerify() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
