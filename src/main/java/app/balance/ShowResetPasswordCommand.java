/*
 * Records a message and an error code for replay on an AmountListener, shown either as an unknown
 * error with a message or as a reset-password prompt, depending on the mode.
 */
package app.balance;

import app.bootstrap.BaseView;
import strategy.StateStrategy;
import strategy.UnknownErrorStrategy;
import viewstate.ViewCommand;

public final class ShowResetPasswordCommand extends ViewCommand {

    public final int mode;
    public final String message;
    public final int errorCode;

    /**
     * Arguments arrive as message, code, mode; mode 1 is tagged showResetPassword with
     * StateStrategy, other modes showRequestUnknownError with UnknownErrorStrategy.
     */
    public ShowResetPasswordCommand(String string, int n, int n2) {
        super(n2 != 1 ? "showRequestUnknownError" : "showResetPassword", n2 != 1 ? UnknownErrorStrategy.class : StateStrategy.class);
        this.mode = n2;
        this.message = string;
        this.errorCode = n;
    }

    @Override
    public final void apply(BaseView view) {
        switch (this.mode) {
            case 0: {
                this.applyToView((AmountListener)view);
                return;
            }
        }
        this.applyToView((AmountListener)view);
    }

    /**
     * Mode 0 shows the message as an unknown error; any other mode opens the reset-password
     * prompt.
     */
    public final void applyToView(AmountListener amountListener) {
        switch (this.mode) {
            case 0: {
                amountListener.showRequestUnknownErrorWithMessage(this.message, this.errorCode);
                return;
            }
        }
        amountListener.showResetPassword(this.message, this.errorCode);
    }
}
