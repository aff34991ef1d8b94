/*
 * Wraps one boolean as a view command for a FundsView. The kind picks the registered name, the
 * message-type class and the view setter that gets the flag.
 */
package app.bridge;

import app.bootstrap.BaseView;
import viewstate.ViewCommand;
import app.presenter.LoadingMessageType;
import app.strategy.ErrorMessageType;
import app.strategy.OneTimeMessageType;

public final class BooleanViewCommand extends ViewCommand {
    
    public final int kind;
    
    public final boolean flag;
    
    public BooleanViewCommand(boolean flag, int kind) {
        // Kind 1 gives "showAmountErr" with ErrorMessageType and kind 2 gives "loadingCommand"
        // with LoadingMessageType. Kind 3 gives "showUserDormantDialog", and 0 or any other value
        // gives "onRequestedSuccess", both with OneTimeMessageType. For example, kind 1 registers
        // as "showAmountErr" and calls setLoadingState.
        super(
                kind == 1 ? "showAmountErr"
                    : kind == 2 ? "loadingCommand"
                        : kind == 3 ? "showUserDormantDialog"
                                : "onRequestedSuccess",
                kind == 1 ? ErrorMessageType.class
                        : kind == 2 ? LoadingMessageType.class : OneTimeMessageType.class);
        this.kind = kind;
        this.flag = flag;
    }
    
    @Override
    public void execute(BaseView view) {
        // Each branch casts the view to FundsView, so a view of another type throws
        // ClassCastException whatever the kind.
        switch (kind) {
            case 0:
                dispatch((FundsView) view);
                break;
            case 1:
                dispatch((FundsView) view);
                break;
            case 2:
                dispatch((FundsView) view);
                break;
            default:
                dispatch((FundsView) view);
                break;
        }
    }
    
    /**
     * Flag is passed through unchanged. Kind 2, the loading command, drives progress visibility;
     * kinds 3 and above and negatives reach showUserDormantDialog.
     */
    public void dispatch(FundsView target) {
        switch (kind) {
            case 0:
                target.setSubmitEnabled(flag);
                break;
            case 1:
                target.setLoadingState(flag);
                break;
            case 2:
                target.setProgressVisible(flag);
                break;
            default:
                target.showUserDormantDialog(flag);
                break;
        }
    }
}
