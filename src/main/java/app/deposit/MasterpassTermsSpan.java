/*
 * Clickable text span whose click opens a web address in a viewing activity. Kind 0 opens a fixed
 * terms page and keeps labelThree disabled while startActivity is called. Every other kind opens
 * the address held in the fragment's pendingValue.
 */
package app.deposit;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public final class MasterpassTermsSpan extends ClickableSpan {
    @Override
    public final void onClick(View widget) {
        switch (kind) {
            case 0 :
                ((TextView) fragment.binding.labelThree).setEnabled(false);
                fragment.startActivity(
                        new Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("https://wallet.masterpass.com/Wallet/masterpass/en-ae/terms.html")));
                ((TextView) fragment.binding.labelThree).setEnabled(true);
                break;
            default:
                // The address is read from the fragment at click time, so a pendingValue set after
                // the span was made is still used.
                fragment.startActivity(
                        new Intent("android.intent.action.VIEW", Uri.parse(fragment.pendingValue)));
        }
    }

    public final int kind;
    public final AmountFragment fragment;

    public MasterpassTermsSpan(AmountFragment fraggy, int kin) {
        this.fragment = fraggy;
        this.kind = kin;
    }
}
