/*
 * Builds the unauth-user alert dialog from string and style resources. It has a custom title view
 * from q_2.m, a message and a single positive button whose listener runs no code.
 */
package messaging.ui;

import android.app.AlertDialog;
import android.app.Dialog;

import androidx.fragment.app.n_2;
import androidx.fragment.app.q_2;

import res.StringRes;
import res.StyleRes;

public class UnauthUserDialog extends n_2 {

    @Override
    public final Dialog G3() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), StyleRes.LpAlertDialogCustom);
        // The same title resource feeds both the custom title view and setTitle.
        int titleRes = StringRes.lp_new_unauth_user_dialog_title;
        return builder.setCustomTitle(q_2.m(getActivity(), titleRes)).setTitle(titleRes).setMessage(StringRes.lp_new_unauth_user_dialog_message).setPositiveButton(StringRes.lp_new_unauth_user_dialog_positive_button, DialogDismissListener.UNAUTH_USER_DISMISS).create();
    }
}
