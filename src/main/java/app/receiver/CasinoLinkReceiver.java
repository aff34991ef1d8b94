/*
 * Routes each received broadcast to an action on the owning CasinoMainActivity, chosen by the mode
 * fixed at construction. Mode 0 walks link extras in a fixed priority order and either starts an
 * activity from a CasinoMainActivity intent carrying the first usable link, or shows a
 * CasinoWebFragment inside the current activity. Mode 1 opens TCActivity with a link and title,
 * mode 2 asks the activity's presenter to restore saved credentials, and any other mode calls
 * initEvdeDex.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.moremodule.ui.TCActivity;

import app.gardavia.CasinoWebFragment;
import app.ui3.ValueUtils;

public final class CasinoLinkReceiver extends BroadcastReceiver {
    public final CasinoMainActivity activity;

    @Override public final void onReceive(Context context, Intent intent) {
        // mode selects which broadcast this receiver was registered for
        switch (mode) {
            case 0:
                // The first extra that is present and passes ValueUtils.isNotBlank wins; an absent
                // or blank one falls through to the next check, so the order of these branches is
                // the priority.
                if (intent.hasExtra("dravenor_link") && ValueUtils.isNotBlank(intent.getStringExtra("dravenor_link"))) {
                    activity.startActivity(CasinoMainActivity.createIntentWithExtra(context, "dravenor_link", intent.getStringExtra("dravenor_link")));
                } else if (intent.hasExtra("transactions_link") && ValueUtils.isNotBlank(intent.getStringExtra("transactions_link"))) {
                    activity.startActivity(CasinoMainActivity.createIntentWithExtra(context, "transactions_link", intent.getStringExtra("transactions_link")));
                } else if (intent.hasExtra("deposit_link") && ValueUtils.isNotBlank(intent.getStringExtra("deposit_link"))) {
                    activity.startActivity(CasinoMainActivity.createIntentWithExtra(context, "deposit_link", intent.getStringExtra("deposit_link")));
                } else if (intent.hasExtra("withdraw_link") && ValueUtils.isNotBlank(intent.getStringExtra("withdraw_link"))) {
                    activity.startActivity(CasinoMainActivity.createIntentWithExtra(context, "withdraw_link", intent.getStringExtra("withdraw_link")));
                } else if (intent.hasExtra("casino_link") && ValueUtils.isNotBlank(intent.getStringExtra("casino_link"))) {
                    // Unlike the other links, this one starts no activity; it replaces the shown
                    // fragment in the current activity.
                    String linkCasino1 = intent.getStringExtra("casino_link");
                    if (linkCasino1.contains("game")) {
                        // For example "/casino/game/42" splits into ["", "casino", "game", "42"],
                        // giving length 4 and index 3 = "42".
                        String[] linkCasino1Split = linkCasino1.split("/");
                        // The length check keeps index 3 in bounds; a link containing "game" with
                        // too few segments falls back to newInstance, like a non-game link.
                        if (linkCasino1Split.length > 3) {
                            // the fourth path segment carries the game id
                            String gameId = linkCasino1Split[3];
                            activity.showFragment(CasinoWebFragment.newInstanceForId(activity.preferences.isLoggedIn(), gameId));
                        } else {
                            activity.showFragment(CasinoWebFragment.newInstance(false, false, activity.preferences.isLoggedIn()));
                        }
                    } else {
                        activity.showFragment(CasinoWebFragment.newInstance(false, false, activity.preferences.isLoggedIn()));
                    }
                } else if (intent.hasExtra("virtuals_link") && ValueUtils.isNotBlank(intent.getStringExtra("virtuals_link"))) {
                    activity.startActivity(CasinoMainActivity.createIntentWithExtra(context, "virtuals_link", intent.getStringExtra("virtuals_link")));
                } else if (intent.hasExtra("kusername")) {
                    activity.startActivity(CasinoMainActivity.createTokenExpiredIntent(context));
                } else {
                    activity.startActivity(CasinoMainActivity.createIntent(context));
                }
                break;
            case 1:
                // getStringExtra returns null for a missing extra, so either value may reach
                // TCActivity.newIntent as null.
                String linkTranslations = intent.getStringExtra("link");
                String titleTranslations = intent.getStringExtra("title");
                activity.startActivity(TCActivity.newIntent(context, linkTranslations, titleTranslations));
                break;
            case 2:
                activity.presenter.restoreSavedCredentials();
                break;
            default:
                // Reached by every mode other than 0, 1 and 2.
                activity.initEvdeDex();

                break;
        }
    }

    public CasinoLinkReceiver(CasinoMainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    public final int mode;
}
