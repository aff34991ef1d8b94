/*
 * Builds and shows four kinds of dialog from one Context: error, timed success, single-button
 * confirm and two-button yes/no. Each dialog gets a transparent background, full screen width,
 * wrapped height and no title bar, and cannot be closed by back or outside taps. Buttons are wired
 * to ButtonClickListener and cancels to CancelListener, and both receive this object as owner.
 * Those listeners read the public fields below at click time, not at show time, so a field set
 * after a dialog is shown still takes effect.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface.OnDismissListener;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.q_2;

import compat.ColorUtils;
import drawablecompat.DrawableUtils;
import app.resources2.ColorIds;
import app.resources2.ColorRes;
import app.resources.DrawableIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.receiver.DeferredRunnable;
import app.ui3.ThemeUtils;

/**
 * Handles displaying of the various types of common dialogs.
 */
public final class AppDialogs {

    /**
     * Read by mode 0 button clicks with no null check, so it must be set before a yes/no dialog
     * button is tapped.
     */
    public DialogCallback      callback;
    /**
     * Null-checked on the error button; when set it is cast to AuthTarget, so it must be an
     * AuthTarget.
     */
    public ErrorDialogListener authDialogs;
    public Context             context;
    /**
     * Optional; when non-null, the confirm button and the cancel listeners run the ActionCallback
     * held in its j field.
     */
    public q_2                 closeAction;

    public AppDialogs(Context context) {
        this.context = context;
    }

    /**
     * Returns the shown dialog so the caller can close it later. The title is visible only when
     * isRafiki is true, the description is always shown, and the button uses mode 3, which
     * dismisses and then consults authDialogs.
     */
    public Dialog showErrorDialog(String title, String desc, String btnMessage, boolean isRafiki) {
        Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_error);
        // Set after the content view so the window stretches to the screen width and wraps the
        // layout's height.
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );

        TextView tvTitle = dialog.findViewById(ViewIds.tv_title);
        tvTitle.setVisibility(isRafiki ? View.VISIBLE : View.GONE);
        tvTitle.setText(title);

        TextView tvDesc = dialog.findViewById(ViewIds.tv_desc);
        tvDesc.setText(desc);
        tvDesc.setVisibility(View.VISIBLE);

        Button button = dialog.findViewById(ViewIds.btn_action);
        button.setText(btnMessage);

        ButtonClickListener listener = new ButtonClickListener(this, dialog, 3);
        button.setOnClickListener(listener);

        // Back and outside taps do not close it, so the user leaves through the action button.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Both arguments are string resource ids: badge fills the title and title fills the
     * description. The layout has no buttons.
     */
    public void showSuccessDialog(int badge, int title) {
        Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_success_witout_buttons);
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );

        TextView fTitle = dialog.findViewById(ViewIds.tv_title);
        TextView fDescription = dialog.findViewById(ViewIds.tv_desc);

        fTitle.setText(context.getString(badge));
        fDescription.setText(context.getString(title));

        dialog.setCancelable(false);
        dialog.show();

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the main thread.
        Handler handler = new Handler();
        Runnable task = new DeferredRunnable(dialog, 2);
        // If the dialog is dismissed before the delay ends, this listener removes the pending task
        // so it does not run afterwards.
        OnDismissListener listener = new HandlerDismissListener(handler, task);
        dialog.setOnDismissListener(listener);
        // Runs the DeferredRunnable built with mode 2 once 1500 ms have passed since the dialog
        // was shown.
        handler.postDelayed(task, 1500);
    }

    /**
     * Single-button dialog with start-aligned description. Its button uses mode 2, which dismisses
     * and then runs closeAction, and its cancel listener uses mode 1.
     */
    public void showConfirmDialog(String title, String message, String btnMessage) {
        Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_confirm);
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );

        TextView mTitle = dialog.findViewById(ViewIds.tv_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(title);

        TextView mDescription = dialog.findViewById(ViewIds.tv_desc);
        mDescription.setText(message);
        mDescription.setVisibility(View.VISIBLE);
        mDescription.setGravity(GravityCompat.START);

        dialog.setOnCancelListener(new CancelListener(this, 1));
        // Hides the two images that the confirm layout contains.
        dialog.findViewById(ViewIds.img_rafiki_title).setVisibility(View.GONE);
        dialog.findViewById(ViewIds.img_dialog).setVisibility(View.GONE);

        Button btnYes = dialog.findViewById(ViewIds.btn_action);
        btnYes.setText(btnMessage);
        btnYes.setOnClickListener(new ButtonClickListener(this, dialog, 2));

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * goneMessage true shows the description and false hides it. isRed picks the red yes-button
     * text color and background; otherwise both come from the current theme.
     */
    public void showYesNoDialog(
            String title, String message, String yesButton,
            String noButton, boolean goneMessage, boolean isRed
    ) {
        Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_yes_no);
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );

        TextView fTitle = dialog.findViewById(ViewIds.tv_title);
        fTitle.setVisibility(View.VISIBLE);
        fTitle.setText(title);

        TextView fDescription = dialog.findViewById(ViewIds.tv_desc);
        fDescription.setText(message);
        fDescription.setVisibility(goneMessage ? View.VISIBLE : View.GONE);

        dialog.setOnCancelListener(new CancelListener(this, 0));

        Button btnYes = dialog.findViewById(ViewIds.btn_yes);

        if (isRed) {
            btnYes.setTextColor(ColorUtils.getColor(context, ColorRes.btn_dialog_yes_red));
            btnYes.setBackground(DrawableUtils.getDrawable(context, DrawableIds.btn_common_dialog_yes_red));
        } else {
            btnYes.setTextColor(ThemeUtils.resolveThemeData(context, ColorIds.btn_confirm_bet));
            btnYes.setBackgroundResource(ThemeUtils.resolveThemeResourceId(context, ColorIds.btn_dialog_confirm));
        }

        Button btnNo = dialog.findViewById(ViewIds.btn_no);
        btnYes.setText(yesButton);
        btnNo.setText(noButton);

        // One listener serves both buttons; mode 0 tells them apart by view id and calls
        // callback.onYes or onNo after dismissing.
        ButtonClickListener listener = new ButtonClickListener(this, dialog, 0);
        btnNo.setOnClickListener(listener);
        btnYes.setOnClickListener(listener);

        dialog.setCancelable(false);
        dialog.show();
    }
}
