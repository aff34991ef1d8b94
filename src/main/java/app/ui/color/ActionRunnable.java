/*
 * Bundles a target object, an int argument and an action code so one Runnable type can carry
 * several small UI updates. run switches on the code, casts the target to the type that branch
 * expects and applies the argument, mostly as a string resource id for a toast, a label or an
 * error state. The target's type must match the code, or the cast fails when run executes.
 */
package app.ui.color;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView;

import app.chat2.ChatDispatcher;

import app.resources.DrawableIds;

import app.filesharing.FileSharingManager;

import app.messages.list.MessagesAsListLoader;

import xc.CertificateErrorHandler;

import funds.registry.StringIds;

import tools.MarkdownDetector;

import app.deposit.AmountFragment;
import app.deposit.WithdrawConfirmFragment;

import app.withdraw.DetailedWithdrawFragment;

/**
 * Runs one of several deferred UI actions, chosen by {@code action}, with an integer argument.
 */
public final class ActionRunnable implements Runnable {

    /**
     * Picks the branch in run; codes 0 to 6 are listed, and any other value runs the code-6
     * branch.
     */
    public final int action;
    public final Object root;
    /**
     * Used as a string resource id by the toast and text branches, but handed unchanged to
     * detectAt for code 0 and to onSuccess for code 3.
     */
    public final int index;

    @Override
    public final void run()
    {
        switch (this.action) {
            // default shares the body of case 6, so an unknown code still casts root to
            // DetailedWithdrawFragment.
            default:
            case 6:
                DetailedWithdrawFragment withdrawFrag = (DetailedWithdrawFragment) this.root;
                int textResId = this.index;
                withdrawFrag.binding.infoText.setText(withdrawFrag.getString(textResId));
                withdrawFrag.binding.infoText.setVisibility(View.VISIBLE);
                break;
            case 0:
                ((MarkdownDetector) this.root).detectAt(this.index);
                break;
            case 1:
                ChatDispatcher dispatcher = (ChatDispatcher) this.root;
                int id = this.index;
                // The list view is read through viewRef, which can yield null; in that case no
                // toast is shown.
                View chatList = (ChatMessageListRecyclerView) ((MessagesAsListLoader) dispatcher.owner).viewRef.get();
                if (chatList != null) {
                    // The int overload takes id as a string resource; duration 0 is
                    // Toast.LENGTH_SHORT.
                    Toast.makeText(chatList.getContext(), id, 0).show();
                }
                break;
            case 2:
                FileSharingManager fileController = (FileSharingManager) this.root;
                int strId = this.index;
                // Duration 1 is Toast.LENGTH_LONG; unlike code 1, this branch does no null check
                // before using the context.
                Toast.makeText(fileController.context, strId, 1).show();
                break;
            case 3:
                CertificateErrorHandler certErrorHandler = (CertificateErrorHandler) this.root;
                int value = this.index;
                certErrorHandler.callback.onSuccess(value);
                break;
            case 5:
                WithdrawConfirmFragment confirmFrag = (WithdrawConfirmFragment) this.root;
                int messageResId = this.index;
                ((ConstraintLayout) confirmFrag.binding.container).setVisibility(View.VISIBLE);
                confirmFrag.binding.messageText.setVisibility(View.VISIBLE);
                confirmFrag.binding.messageText.setText(confirmFrag.getString(messageResId));
                break;
            case 4:
                AmountFragment amountFrag = (AmountFragment) this.root;
                String errorMsg = amountFrag.getString(this.index);
                ((TextView) amountFrag.binding.errorLabel).setText(errorMsg);
                ((TextView) amountFrag.binding.titleLabel).setText(amountFrag.getString(StringIds.withdraw_could_not_be_completed));
                // The error state is shown three ways: an error background on the input, an error
                // icon in its right-hand slot, and the error container made visible.
                amountFrag.binding.inputField.setBackgroundResource(DrawableIds.bg_edit_text_rounded_err);
                amountFrag.binding.inputField.setCompoundDrawablesWithIntrinsicBounds(null, null, amountFrag.getResources().getDrawable(DrawableIds.ic_odds_error), null);
                ((ConstraintLayout) amountFrag.binding.errorContainer).setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Parameters come in the order target, argument, action, which differs from the field order.
     */
    public ActionRunnable(Object target, int arg, int action)
    {
        this.action = action;
        this.root = target;
        this.index = arg;
    }

}
