/*
 * Wraps one message string as a view command for a FundsView. The kind picks the registered name,
 * the message-type class and the view method that receives the text.
 */
package app.bridge;

import app.bootstrap.BaseView;
import viewstate.ViewCommand;
import app.strategy.ErrorMessageType;
import app.strategy.OneTimeMessageType;

public final class MessageCommand extends ViewCommand {
    
    public final int kind;
    
    public final String message;
    
    public MessageCommand(String message, int kind) {
        // Kind 1 gives "setFAQUrl" and kind 2 gives "showErrorMsg", both with ErrorMessageType.
        // Kind 0 and any other value give "handleErrForLiveChatButton" with OneTimeMessageType.
        super(
                kind == 1 ? "setFAQUrl"
                    : kind == 2 ? "showErrorMsg"
                        : "handleErrForLiveChatButton",
                kind == 1 || kind == 2 ? ErrorMessageType.class : OneTimeMessageType.class);
        this.kind = kind;
        this.message = message;
    }
    
    @Override
    public void execute(BaseView view) {
        switch (kind) {
            case 0:
                dispatch((FundsView) view);
                break;
            case 1:
                dispatch((FundsView) view);
                break;
            default:
                dispatch((FundsView) view);
                break;
        }
    }
    
    public void dispatch(FundsView target) {
        // Kind 0 calls handleErrForLiveChatButton, 1 calls showMessage, and 2 or any other value
        // calls showErrorMsg. Kind 1 is the one WithdrawPresenter's FAQ address pairs with,
        // through showMessage.
        switch (kind) {
            case 0:
                target.handleErrForLiveChatButton(message);
                break;
            case 1:
                target.showMessage(message);
                break;
            default:
                target.showErrorMsg(message);
                break;
        }
    }
}
