/*
 * Defines a view command with no payload for a FundsView. The kind picks one of eight registered
 * names and one of eight no-argument view methods, and it uses ErrorMessageType except for kind 6.
 */
package app.bridge;

import app.bootstrap.BaseView;
import viewstate.ViewCommand;
import app.strategy.ErrorMessageType;
import app.strategy.OneTimeMessageType;

public final class EmptyViewCommand extends ViewCommand {
    
    public final int kind;
    
    public EmptyViewCommand(int kind) {
        // Kinds 1 to 7 take the listed names. Kind 0 and any value outside 1 to 7 register as
        // "openWithdrawErr". Only kind 6 uses OneTimeMessageType, and the others use
        // ErrorMessageType.
        super(
                kind == 1 ? "showAccountErr"
                    : kind == 2 ? "showAmountErr"
                        : kind == 3 ? "showNoPendingWithdraw"
                            : kind == 4 ? "showSelectBankErr"
                                : kind == 5 ? "showSelfExcludedErr"
                                    : kind == 6 ? "showTemporalyShutdownActivity"
                                        : kind == 7 ? "showUserBlockedErr"
                                                    : "openWithdrawErr",
                kind == 6 ? OneTimeMessageType.class : ErrorMessageType.class);
        this.kind = kind;
    }
    
    @Override
    public void execute(BaseView view) {
        // Every branch does the same FundsView cast and dispatch, so the kind has no effect until
        // dispatch.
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
            case 3:
                dispatch((FundsView) view);
                break;
            case 4:
                dispatch((FundsView) view);
                break;
            case 5:
                dispatch((FundsView) view);
                break;
            case 6:
                dispatch((FundsView) view);
                break;
            default:
                dispatch((FundsView) view);
                break;
        }
    }
    
    public void dispatch(FundsView target) {
        // Kind 0 calls showRetryDialog, 1 showConfirmation, 2 showRetry, 3 showDismiss, 4
        // showEmptyState, 5 showSelfExcludedErr and 6 showTemporalyShutdownActivity. Kind 7 and
        // any other value call showUserBlocked. For example, kind 4 registers as
        // "showSelectBankErr" and calls showEmptyState.
        switch (kind) {
            case 0:
                target.showRetryDialog();
                break;
            case 1:
                target.showConfirmation();
                break;
            case 2:
                target.showRetry();
                break;
            case 3:
                target.showDismiss();
                break;
            case 4:
                target.showEmptyState();
                break;
            case 5:
                target.showSelfExcludedErr();
                break;
            case 6:
                target.showTemporalyShutdownActivity();
                break;
            default:
                target.showUserBlocked();
                break;
        }
    }
}
