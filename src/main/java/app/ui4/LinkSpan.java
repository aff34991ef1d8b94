/*
 * Clickable text span whose hash decides both what target is and what a tap does, so target must
 * be the type its case casts to, or onClick throws ClassCastException. Case 0 goes back in a
 * SuccessfullySetUsernameActivity, 1 opens email to a support address from a LoginFragment, 2
 * broadcasts OPEN_TERMS_CONDITION with link and title extras, and 3 opens a
 * DetailedWithdrawFragment's bankName as a URI. Any other value opens a page in the
 * CasinoMainActivity that hosts a WithdrawUnverifiedFragment.
 */
package app.ui4;

import app.events3.BroadcastActions;

import app.login.LoginFragment;

import app.resources2.StringIds;

import app.ui.WithdrawUnverifiedFragment;

import app.ui.fragments.HelpDialogFragment;

import app.withdraw.DetailedWithdrawFragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evtario.sportpesa.authmodule.ui.forgot_user.SuccessfullySetUsernameActivity;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import logging.Logger;

public final class LinkSpan extends ClickableSpan {
    public LinkSpan(Object target, int hash) {
        super();
        this.hash = hash;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (hash) {
            case 0:
                ((SuccessfullySetUsernameActivity) target).onBackPressed();
                break;
            case 1:
                Logger.sendEmail(((LoginFragment) target).getContext(), "care@company.example");
                break;
            case 2:
                Intent intent = new Intent();
                String url = "/rafiki_bonus?view=app&_locale=";
                intent.putExtra("link", url);
                // getString and getActivity need the fragment to be attached; the receiver gets
                // the relative path in "link" and the resource text in "title".
                intent.putExtra("title", ((HelpDialogFragment) target).getString(StringIds.rafiki_bonus));
                ((HelpDialogFragment) target).getActivity().sendBroadcast(intent.setAction(BroadcastActions.OPEN_TERMS_CONDITION));
                break;
            case 3:
                // When no installed app handles the bankName URI, the tap is ignored.
                Intent www = new Intent(Intent.ACTION_VIEW, Uri.parse(((DetailedWithdrawFragment) target).bankName));
                try {
                    ((DetailedWithdrawFragment) target).startActivity(www);
                } catch (ActivityNotFoundException ignored) {
                }
                break;
            default:
                ((CasinoMainActivity) ((WithdrawUnverifiedFragment) target).host).openPageByType("pt_ver_id");
                break;
        }
    }

    public final int hash;
    public final Object target;
}
