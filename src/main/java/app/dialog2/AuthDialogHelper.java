/*
 * Shows a non-cancelable yes/no dialog with a transparent background, full width, a visible title
 * and a visible description. Both buttons share one ConversationClickListener in mode 5, which
 * receives this helper and the dialog. The constructor leaves callback and authListener null, so
 * the caller sets whichever of them that click listener reads from this helper.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.conversation.ConversationClickListener;
import app.dialog.listeners.DialogCallback;

import payload.JsonPayload;

/**
 * Helper for displaying the Yes/No authorisation dialog.
 */
public final class AuthDialogHelper {
    public Context context;
    public DialogCallback callback;
    public JsonPayload authListener;

    public AuthDialogHelper(Context context) {
        this.context = context;
    }

    public void showYesNoAuthDialog(
            String title,
            String message,
            String yesButton,
            String noButton
    ) {
        Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Must come before setContentView, since Android refuses feature requests after content is
        // attached.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutRes.dialog_yes_no_auth);

        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // The views are fetched as plain View and cast to TextView to set text, so these ids must
        // name TextViews in the layout.
        View fTitle = dialog.findViewById(IdRes.tv_title);
        fTitle.setVisibility(View.VISIBLE);
        ((TextView) fTitle).setText(title);

        View fDescription = dialog.findViewById(IdRes.tv_desc);
        ((TextView) fDescription).setText(message);

        fDescription.setVisibility(View.VISIBLE);

        Button btnYes = dialog.findViewById(IdRes.btn_yes);
        Button btnNo = dialog.findViewById(IdRes.btn_no);

        btnYes.setText(yesButton);
        btnNo.setText(noButton);

        // A single shared instance means both buttons reach the same handler with the same dialog
        // reference.
        ConversationClickListener listener = new ConversationClickListener(this, dialog, 5);
        btnNo.setOnClickListener(listener);
        btnYes.setOnClickListener(listener);

        dialog.setCancelable(false);
        dialog.show();
    }
}
