/*
 * Clickable span that opens one of two fixed sign-up web pages in a viewing activity, picked by
 * the isNeteller flag set at construction.
 */
package app.deposit;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

public final class SignUpSpan extends ClickableSpan {
    @Override
    public final void onClick(View widget) {
        // true selects the first address and false the second; the activity is started from the
        // fragment.
        fragment.startActivity(
                new Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(
                                isNeteller
                                        ? "https://member.neteller.com/signUp"
                                        : "https://account.skrill.com/wallet/account/sign-up")));
    }

    public final AmountFragment fragment;
    public final boolean isNeteller;

    public SignUpSpan(AmountFragment fraggy, boolean netty) {
        this.fragment = fraggy;
        this.isNeteller = netty;
    }
}
