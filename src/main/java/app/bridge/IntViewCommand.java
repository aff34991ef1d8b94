/*
 * Wraps one integer code as a view command for a FundsView. It chooses its name and message-type
 * class the same way IntCommand does, but sends the code to FundsView error methods.
 */
package app.bridge;

import app.bootstrap.BaseView;
import viewstate.ViewCommand;
import app.strategy.ErrorMessageType;
import app.strategy.UnknownErrorMessageType;

public final class IntViewCommand extends ViewCommand {
    
    public final int kind;
    
    public final int code;
    
    public IntViewCommand(int code, int kind) {
        // Kind 1 gives "showRequestError", kind 2 gives "showRequestUnknownError", and 0 or any
        // other value gives "showErrorMsg". Kind 2 is the only one with UnknownErrorMessageType,
        // and ErrorMessageType covers the rest. For example, kind 5 registers as "showErrorMsg"
        // but reaches showRequestUnknownError in dispatch.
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
        // All branches cast the view to FundsView and call dispatch, so a view of another type
        // fails for every kind.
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
    
    /**
     * Kind 0 shows the code as an error and 1 as a request error. Any other kind, including 2,
     * shows the code as an unknown request error.
     */
    public void dispatch(FundsView target) {
        switch (kind) {
            case 0:
                target.showErrorCode(code);
                break;
            case 1:
                target.showRequestError(code);
                break;
            default:
                target.showRequestUnknownError(code);
                break;
        }
    }
}
