/*
 * Detects a long press on a SupportFragment label by timing its touch events, keeping the start
 * time in the fragment's lastTouchTimeA or lastTouchTimeB field. Kinds 0 and 1 use timer A and
 * show a toast with the operator code and variant name. Every other kind uses timer B and shows a
 * "Force crash" snackbar whose action gets a CrashClickListener. A down event records the time,
 * and a later up or cancel event compares the elapsed time against that record.
 */
package app.more;

import android.view.MotionEvent;
import android.view.View;

import app.config3.CountryConfig;
import features.FeatureFlags;
import logging.Logger;
import shared.StringIds;
import app.ui3.CrashClickListener;
import y5.p_2;

import java.util.Objects;

public final class ContactTouchListener implements View.OnTouchListener {
    public final int kind;
    public final SupportFragment owner;

    public ContactTouchListener(SupportFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Holding a label for more than six seconds shows build details or offers a forced crash
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int kind = this.kind;
        boolean handled = true;
        switch (kind) {
            case 0: {
                SupportFragment owner = this.owner;
                int defaultId = SupportFragment.DEFAULT_ID;
                Objects.requireNonNull(owner);
                int action = event.getAction();
                // Action 0 is ACTION_DOWN. Returning true for it makes the view send the rest of
                // the gesture here, which is how the later up or cancel event arrives.
                if (action != 0) {
                    // 1 is ACTION_UP and 3 is ACTION_CANCEL. Example: down at 10000 ms and up at
                    // 16500 ms gives 6500, above 6000, so the toast shows; up at 15000 ms gives
                    // 5000 and nothing shows.
                    if ((action == 1 || action == 3) && System.currentTimeMillis() - owner.lastTouchTimeA > 6000L) {
                        Logger.showToast(owner.getContext(), CountryConfig.operatorCode() + "\n" + CountryConfig.variantName);
                    }
                    // Non-down events return false, leaving them to the view's own handling.
                    handled = false;
                } else {
                    owner.lastTouchTimeA = System.currentTimeMillis();
                }
                return handled;
            }
            case 1: {
                SupportFragment owner = this.owner;
                int defaultId = SupportFragment.DEFAULT_ID;
                Objects.requireNonNull(owner);
                int action = event.getAction();
                if (action != 0) {
                    if ((action == 1 || action == 3) && System.currentTimeMillis() - owner.lastTouchTimeA > 6000L) {
                        Logger.showToast(owner.getContext(), CountryConfig.operatorCode() + "\n" + CountryConfig.variantName);
                    }
                    handled = false;
                } else {
                    owner.lastTouchTimeA = System.currentTimeMillis();
                }
                return handled;
            }
            case 2: {
                SupportFragment owner = this.owner;
                int defaultId = SupportFragment.DEFAULT_ID;
                Objects.requireNonNull(owner);
                int action = event.getAction();
                if (action != 0) {
                    // Kinds 2 and up use lastTouchTimeB, which is separate from timer A, so
                    // holding a toast label never counts toward this check.
                    if ((action == 1 || action == 3) && System.currentTimeMillis() - owner.lastTouchTimeB > 6000L) {
                        p_2 snackbar = FeatureFlags.makeSnackbar(owner.rootView, "Force crash", -2);
                        // Each branch tags its CrashClickListener with its own number: 2 here, 3
                        // in the next case and 4 in the default.
                        snackbar.i(StringIds.action_retry, new CrashClickListener(snackbar, 2));
                        snackbar.j();
                    }
                    handled = false;
                } else {
                    owner.lastTouchTimeB = System.currentTimeMillis();
                }
                return handled;
            }
            case 3: {
                SupportFragment owner = this.owner;
                int defaultId = SupportFragment.DEFAULT_ID;
                Objects.requireNonNull(owner);
                int action = event.getAction();
                if (action != 0) {
                    if ((action == 1 || action == 3) && System.currentTimeMillis() - owner.lastTouchTimeB > 6000L) {
                        p_2 snackbar = FeatureFlags.makeSnackbar(owner.rootView, "Force crash", -2);
                        snackbar.i(StringIds.action_retry, new CrashClickListener(snackbar, 3));
                        snackbar.j();
                    }
                    handled = false;
                } else {
                    owner.lastTouchTimeB = System.currentTimeMillis();
                }
                return handled;
            }
            // Kind 4 and any other value outside 0 to 3 land here.
            default: {
                SupportFragment owner = this.owner;
                int defaultId = SupportFragment.DEFAULT_ID;
                Objects.requireNonNull(owner);
                int action = event.getAction();
                if (action != 0) {
                    if ((action == 1 || action == 3) && System.currentTimeMillis() - owner.lastTouchTimeB > 6000L) {
                        p_2 snackbar = FeatureFlags.makeSnackbar(owner.rootView, "Force crash", -2);
                        snackbar.i(StringIds.action_retry, new CrashClickListener(snackbar, 4));
                        snackbar.j();
                    }
                    handled = false;
                } else {
                    owner.lastTouchTimeB = System.currentTimeMillis();
                }
                return handled;
            }
        }
    }
}
