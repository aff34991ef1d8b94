/*
 * Defines a view command with no payload for a FundsListener. The kind alone selects one of
 * sixteen registered names, the message-type class and one of sixteen no-argument listener
 * callbacks.
 */
package app.bridge;

import app.bootstrap.BaseView;
import viewstate.ViewCommand;
import app.strategy.ErrorMessageType;
import app.strategy.OneTimeMessageType;

public final class EmptyCommand extends ViewCommand {
    
    /**
     * Decides the name and class in the constructor and the callback in dispatch, and the two
     * mappings are kept separately. For example, kind 9 registers as "showErrorMsg" with
     * ErrorMessageType and calls onReset.
     */
    public final int kind;
    
    public EmptyCommand(int kind) {
        // Kinds 1 to 15 each take their own name in the order listed. Kind 0 and any value outside
        // 1 to 15 fall through to "mobileMoneyWebViewSuccess". Kinds 8 to 12, 14 and 15 use
        // ErrorMessageType, while 13, 0 and every other value use OneTimeMessageType. For example,
        // kind 13 registers as "showTemporalyShutdownActivity" with OneTimeMessageType.
        super(
                kind == 1 ? "onAdyenWebViewSuccess"
                    : kind == 2 ? "onAstropayWebViewSuccess"
                        : kind == 3 ? "onIoMWithdrawSuccess"
                            : kind == 4 ? "onSkrillWebViewSuccess"
                                : kind == 5 ? "onTrustlyWebViewSuccess"
                                    : kind == 6 ? "onUssdSentSuccess"
                                        : kind == 7 ? "onVoucherSentSuccess"
                                            : kind == 8 ? "openWithdrawErr"
                                                : kind == 9 ? "showErrorMsg"
                                                    : kind == 10 ? "showMobileMoneyInstructions"
                                                        : kind == 11 ? "showNoPendingWithdraw"
                                                            : kind == 12 ? "showSelfExcludedErr"
                                                                : kind == 13 ? "showTemporalyShutdownActivity"
                                                                    : kind == 14 ? "showUserBlockedErr"
                                                                        : kind == 15 ? "showVirtualPaySuccess"
                                                                : "mobileMoneyWebViewSuccess",
                (kind >= 8 && kind <= 12) || kind == 14 || kind == 15 ? ErrorMessageType.class : OneTimeMessageType.class);
        this.kind = kind;
    }
    
    @Override
    public void execute(BaseView view) {
        // All sixteen branches make the same cast and call. The default branch is last, so its
        // missing break changes nothing.
        switch (kind) {
            case 0:
                dispatch((FundsListener) view);
                break;
            case 1:
                dispatch((FundsListener) view);
                break;
            case 2:
                dispatch((FundsListener) view);
                break;
            case 3:
                dispatch((FundsListener) view);
                break;
            case 4:
                dispatch((FundsListener) view);
                break;
            case 5:
                dispatch((FundsListener) view);
                break;
            case 6:
                dispatch((FundsListener) view);
                break;
            case 7:
                dispatch((FundsListener) view);
                break;
            case 8:
                dispatch((FundsListener) view);
                break;
            case 9:
                dispatch((FundsListener) view);
                break;
            case 10:
                dispatch((FundsListener) view);
                break;
            case 11:
                dispatch((FundsListener) view);
                break;
            case 12:
                dispatch((FundsListener) view);
                break;
            case 13:
                dispatch((FundsListener) view);
                break;
            case 14:
                dispatch((FundsListener) view);
                break;
            default:
                dispatch((FundsListener) view);
        }
    }
    
    public void dispatch(FundsListener target) {
        // Kinds 0 to 14 each map to their own callback, starting with onStart2 for kind 0. Kind
        // 15, like any unlisted value, lands on onDismissed. For example, kind 15 registers as
        // "showVirtualPaySuccess" with ErrorMessageType and then calls onDismissed.
        switch (kind) {
            case 0:
                target.onStart2();
                break;
            case 1:
                target.onCancelled();
                break;
            case 2:
                target.onLoadingHidden();
                break;
            case 3:
                target.onSubmitted();
                break;
            case 4:
                target.onRetryRequested();
                break;
            case 5:
                target.onBackPressed();
                break;
            case 6:
                target.onFinished();
                break;
            case 7:
                target.onRefresh();
                break;
            case 8:
                target.onDone();
                break;
            case 9:
                target.onReset();
                break;
            case 10:
                target.onClosed();
                break;
            case 11:
                target.onCleared();
                break;
            case 12:
                target.onConfirmed();
                break;
            case 13:
                target.onAborted();
                break;
            case 14:
                target.onSaved();
                break;
            default:
                target.onDismissed();
                break;
        }
    }
}
