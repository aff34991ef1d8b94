/*
 * Routes a view click to one of several handlers chosen by the integer passed last to the
 * constructor, so one listener class serves chat bubbles, list and page items, an auth dialog and
 * funds screens. The three Object fields are cast inside onClick to the types that the chosen
 * branch expects, so a caller that passes other types gets a ClassCastException on click. Values 0
 * to 4 each have a branch of their own, and every other value falls into the pending-withdrawal
 * branch.
 */
package chat.ams.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import ams.core.MessageType;

import com.evtario.sportpesa.fundsmodule.data.models.PendingWithdraw;
import com.evtario.sportpesa.fundsmodule.data.models.WithdrawMethod;

import actions.ClickAction;
import app.dialog2.AuthDialogHelper;
import commonres.LabelStrings;
import app.dialog.listeners.AppDialogs;
import funds.ui2.FundsTooltip;
import lists.ActionListHolder;
import lists.PageHolder;
import app.login.LoginFragment;
import loginres.IdRes;
import ams.core.ChatMessage;
import pages.PageItem;
import payload.JsonPayload;
import app.dispatch.TaskDispatcher;
import tracking.FundsTracker;
import app.funds.adapter.PendingWithdrawHolder;
import app.funds.adapter.WithdrawMethodHolder;
import withdrawres.StringIds;

import java.util.List;
import java.util.Objects;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int actionType;
    public final Object target;
    public final Object argument;
    public final Object payload;

    /**
     * The last argument becomes actionType, the first becomes target, and the next two become
     * argument and payload. For example, ConsumerBubbleViewHolder passes (this, model, senderType,
     * 0) for its error icon.
     */
    public ActionClickListener2(Object holder, Object dialog, Object errorCode, int delay) {
        this.actionType = delay;
        this.target = holder;
        this.argument = dialog;
        this.payload = errorCode;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                int errorMsgRes = ((ConsumerBubbleViewHolder) this.target).getSendErrorRes((ChatMessage) this.argument, (MessageType) this.payload);
                // ActionClickListener2 reads -1 as "nothing to show", so a toast appears only for
                // a real string resource id.
                if (errorMsgRes != -1) {
                    Toast.makeText(((ConsumerBubbleViewHolder) this.target).errorIcon.getContext(), errorMsgRes, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 1:
                ((ActionListHolder) this.target).onItemsClicked((List) this.argument, (ClickAction) this.payload);
                return;
            case 2:
                ((PageHolder) this.target).onItemsClicked((List) this.argument, (PageItem) this.payload);
                return;
            case 3:
                AuthDialogHelper authDialogHelper = (AuthDialogHelper) this.target;
                Dialog dialog = (Dialog) this.argument;
                String dialogYesPhone = (String) this.payload;
                // Fails fast with NullPointerException when no helper was given, before the dialog
                // is touched.
                Objects.requireNonNull(authDialogHelper);
                // The dialog is closed on every click in this branch, whichever button was
                // pressed.
                dialog.dismiss();
                if (view.getId() == IdRes.btn_first) {
                    // An empty phone string sends the user to registration, and a non-empty one
                    // sends a fixed SMS through the login fragment instead.
                    if (dialogYesPhone.isEmpty()) {
                        JsonPayload jsonPayload = authDialogHelper.authListener;
                        ((LoginFragment) jsonPayload.value).openRegistration();
                        // F3 is called only while the fragment is visible.
                        if (((LoginFragment) jsonPayload.value).isVisible()) {
                            ((LoginFragment) jsonPayload.value).F3(false, false);
                        }
                    } else {
                        LoginFragment.sendSms((LoginFragment) authDialogHelper.authListener.value, "5550100", "D#100");
                    }
                }
                // A click on the second button sends a different fixed SMS; a click on any other
                // view id only dismisses the dialog.
                if (view.getId() == IdRes.btn_second) {
                    LoginFragment.sendSms((LoginFragment) authDialogHelper.authListener.value, "55501", "ACCEPT");
                }
                return;
            case 4:
                ((FundsTooltip) this.argument).showVerification((WithdrawMethod) this.payload, (ImageView) ((WithdrawMethodHolder) this.target).binding.l);
                return;
            default:
                // Reached for every actionType not matched above; it asks for confirmation before
                // a pending withdrawal is cancelled.
                PendingWithdrawHolder withdrawHolder = (PendingWithdrawHolder) this.target;
                Context context = withdrawHolder.itemView.getContext();
                AppDialogs appDialogs = new AppDialogs(context);
                // The callback is set before showYesNoDialog, so the dialog already has it when
                // the user answers; it holds the tracker and the withdrawal.
                appDialogs.callback = new TaskDispatcher((FundsTracker) this.argument, (PendingWithdraw) this.payload, 19);
                // The dialog has only a title and yes/no labels, and its message argument is an
                // empty string.
                appDialogs.showYesNoDialog(context.getString(StringIds.cancel_withdraw_title_diag), "", context.getString(LabelStrings.label_yes), context.getString(LabelStrings.label_no), false, true);
                return;
        }
    }
}
