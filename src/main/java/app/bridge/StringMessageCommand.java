/*
 * Wraps one string as a view command for a FundsListener. The kind selects one of eleven
 * registered names, the message-type class and one of eleven single-argument listener callbacks.
 */
package app.bridge;

import app.bootstrap.BaseView;
import viewstate.ViewCommand;
import app.strategy.ErrorMessageType;
import app.strategy.OneTimeMessageType;

public final class StringMessageCommand extends ViewCommand {
    
    /**
     * Read by both the constructor and dispatch, which map it independently, so a new kind needs
     * an entry in each.
     */
    public final int kind;
    
    public final String message;
    
    public StringMessageCommand(String message, int kind) {
        // Kinds 1 to 10 take the listed names in order, and 0 or any value outside 1 to 10 gives
        // "astropayRequestDepositSuccess". Only kinds 5, 7 and 9 use ErrorMessageType, and every
        // other value uses OneTimeMessageType. For example, kind 5 registers as "onAmountErr" with
        // ErrorMessageType and calls onHintChanged.
        super(
                kind == 1 ? "fnbEWalletSentSuccess"
                    : kind == 2 ? "handleErrForLiveChatButton"
                        : kind == 3 ? "mobileMoneyRequestDepositSuccess"
                            : kind == 4 ? "netellerRequestDepositSuccess"
                                : kind == 5 ? "onAmountErr"
                                    : kind == 6 ? "onRequestedSuccessfully"
                                        : kind == 7 ? "setFAQUrl"
                                            : kind == 8 ? "showConfirmMsg"
                                                : kind == 9 ? "showErrorMsg"
                                                    : kind == 10 ? "trustlyRequestDepositSuccess"
                                                        : "astropayRequestDepositSuccess",
                (kind == 5 || kind == 7 || kind == 9) ? ErrorMessageType.class : OneTimeMessageType.class);
        this.kind = kind;
        this.message = message;
    }
    
    @Override
    public void execute(BaseView view) {
        // Each of the eleven branches performs the same FundsListener cast and dispatch call.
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
            default:
                dispatch((FundsListener) view);
                break;
        }
    }
    
    public void dispatch(FundsListener target) {
        // Kinds 0 to 9 reach separate callbacks, from onWarningShown for 0 to onTextChanged for 9.
        // Kind 10 and any unlisted value go to onMessageShown. For example, kind 0 registers as
        // "astropayRequestDepositSuccess" with OneTimeMessageType and calls onWarningShown, and
        // kind 7 registers as "setFAQUrl" and calls onSubtitleChanged.
        switch (kind) {
            case 0:
                target.onWarningShown(message);
                break;
            case 1:
                target.onDialogTitleChanged(message);
                break;
            case 2:
                target.onErrorMessage(message);
                break;
            case 3:
                target.onPhoneNumberChanged(message);
                break;
            case 4:
                target.onLinkOpened(message);
                break;
            case 5:
                target.onHintChanged(message);
                break;
            case 6:
                target.onRedirectUrl(message);
                break;
            case 7:
                target.onSubtitleChanged(message);
                break;
            case 8:
                target.onTitleChanged(message);
                break;
            case 9:
                target.onTextChanged(message);
                break;
            default:
                target.onMessageShown(message);
                break;
        }
    }
}
