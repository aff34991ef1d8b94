/*
 * Wraps an integer code and a message string as a view command for a FundsListener. Two
 * constructors fix the registered name and message-type class, and dispatch uses the kind to pick
 * which callback receives the pair.
 */
package app.bridge;

import app.bootstrap.BaseView;
import viewstate.ViewCommand;
import app.strategy.ErrorMessageType;
import app.strategy.OneTimeMessageType;
import app.strategy.UnknownErrorMessageType;

public final class ErrorCodeCommand extends ViewCommand {
    
    public final int kind;
    
    public final int code;
    public final String message;
    
    /**
     * Always builds kind 0, named "showErrorMsg" with ErrorMessageType. Its parameters are ordered
     * code then message, the reverse of the other constructor.
     */
    public ErrorCodeCommand(int code, String message) {
        super("showErrorMsg", ErrorMessageType.class);
        this.kind = 0;
        this.code = code;
        this.message = message;
    }
    
    public ErrorCodeCommand(String message, int code, int kind) {
        // Kind 2 registers as "showResetPassword" with OneTimeMessageType, and any other kind as
        // "showRequestUnknownError" with UnknownErrorMessageType. Kind 0 built here therefore has
        // a different name from the two-argument constructor but the same callback.
        super(kind != 2 ? "showRequestUnknownError" : "showResetPassword",
                kind != 2 ? UnknownErrorMessageType.class : OneTimeMessageType.class);
        this.kind = kind;
        this.message = message;
        this.code = code;
    }
    
    @Override
    public void execute(BaseView view) {
        switch (kind) {
            case 0:
                dispatch((FundsListener) view);
                break;
            case 1:
                dispatch((FundsListener) view);
                break;
            default:
                dispatch((FundsListener) view);
                break;
        }
    }
    
    public void dispatch(FundsListener target) {
        // Kind 0 passes code before message, while kind 1 and every other kind pass message before
        // code.
        switch (kind) {
            case 0:
                target.onCodeMessage(code, message);
                break;
            case 1:
                target.onErrorCodeMessage(message, code);
                break;
            default:
                target.onItemSelected(message, code);
                break;
        }
    }
}
