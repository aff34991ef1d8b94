/*
 * Wraps one integer code as a view command for a FundsListener. The kind selects the registered
 * name, the message-type class and the listener callback that receives the code.
 */
package app.bridge;

import app.bootstrap.BaseView;
import viewstate.ViewCommand;
import app.strategy.ErrorMessageType;
import app.strategy.UnknownErrorMessageType;

public final class IntCommand extends ViewCommand {
    
    public final int kind;
    
    public final int code;
    
    public IntCommand(int code, int kind) {
        // Kind 1 gives "showRequestError" and kind 2 gives "showRequestUnknownError", and 0 or any
        // other value gives "showErrorMsg". Only kind 2 uses UnknownErrorMessageType.
        super(
                kind == 1 ? "showRequestError"
                    : kind == 2 ? "showRequestUnknownError"
                        : "showErrorMsg",
                kind == 2 ? UnknownErrorMessageType.class : ErrorMessageType.class);
        this.kind = kind;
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
        // Kind 0 calls onStepChanged, 1 calls onCodeChanged, and 2 or any other value calls
        // onProgressChanged. For example, kind 2 registers as "showRequestUnknownError" and calls
        // onProgressChanged.
        switch (kind) {
            case 0:
                target.onStepChanged(code);
                break;
            case 1:
                target.onCodeChanged(code);
                break;
            default:
                target.onProgressChanged(code);
                break;
        }
    }
}
