/*
 * Handles dialog button clicks for AppDialogs, choosing the behavior from the mode fixed at
 * construction. Every mode dismisses the dialog first. Then mode 0 forwards yes or no by view id,
 * mode 2 and any unlisted mode run the owner's closeAction, mode 3 acts on the owner's
 * authDialogs, and mode 1 only dismisses. All owner state is read when the click happens.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.q_2;

import app.ui.list.ActionCallback;
import app.gardavia.CasinoWebFragment;
import app.resources2.ViewIds;
import targets.AuthTarget;

import com.evtario.sportpesa.gamesmodule.ui.GameActivity;

import java.util.Objects;

public final class ButtonClickListener implements View.OnClickListener {

    public final AppDialogs owner;
    public final Dialog     dialog;
    public final int        mode;

    public ButtonClickListener(AppDialogs owner, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                Objects.requireNonNull(owner);
                dialog.dismiss();

                // A view with an id other than btn_yes or btn_no is still dismissed, but neither
                // callback method is called.
                if (v.getId() == ViewIds.btn_yes) {
                    owner.callback.onYes();
                } else if (v.getId() == ViewIds.btn_no) {
                    owner.callback.onNo();
                }
                break;

            case 1:
                dialog.dismiss();
                break;

            case 2: {
                Objects.requireNonNull(owner);
                dialog.dismiss();

                // With a null closeAction the dismiss is the whole effect.
                q_2 closeAction = owner.closeAction;
                if (closeAction != null) {
                    ((ActionCallback) closeAction.j).execute();
                }
                break;
            }

            case 3: {
                Objects.requireNonNull(owner);
                dialog.dismiss();

                ErrorDialogListener listener = owner.authDialogs;
                if (listener != null) {
                    AuthTarget authTarget = (AuthTarget) listener;

                    // Request code 15 reloads the CasinoWebFragment target with its anyBool and
                    // sessionInvalid values; every other code treats the target as a GameActivity
                    // and finishes it.
                    switch (authTarget.requestCode) {
                        case 15:
                            CasinoWebFragment fragment =
                                    (CasinoWebFragment) authTarget.target;
                            fragment.presenter.reload(fragment.anyBool, fragment.sessionInvalid);
                            break;

                        default:
                            GameActivity activity = (GameActivity) authTarget.target;
                            activity.finish();
                            break;
                    }
                }
                break;
            }

            // Same steps as mode 2, so an unlisted mode behaves like the confirm button.
            default: {
                Objects.requireNonNull(owner);
                dialog.dismiss();

                q_2 closeAction = owner.closeAction;
                if (closeAction != null) {
                    ((ActionCallback) closeAction.j).execute();
                }
                break;
            }
        }
    }
}
