/*
 * Records a request error for replay on an AmountListener, sent either to showRequestError or to
 * showRequestUnknownError with the stored code.
 */
package app.balance;

import app.bootstrap.BaseView;
import strategy.ErrorStrategy;
import strategy.UnknownErrorStrategy;
import viewstate.ViewCommand;

public final class ShowRequestErrorCommand extends ViewCommand {

    public final int mode;
    public final int errorCode;

    /**
     * The code comes first and the mode second; mode 1 uses the unknown-error tag with
     * UnknownErrorStrategy, other modes the plain error tag with ErrorStrategy.
     */
    public ShowRequestErrorCommand(int n, int n2) {
        super(n2 != 1 ? "showRequestError" : "showRequestUnknownError", n2 != 1 ? ErrorStrategy.class : UnknownErrorStrategy.class);
        this.mode = n2;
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
     * Mode 0 shows the plain request error and any other mode the unknown one.
     */
    public final void applyToView(AmountListener amountListener) {
        switch (this.mode) {
            case 0: {
                amountListener.showRequestError(this.errorCode);
                return;
            }
        }
        amountListener.showRequestUnknownError(this.errorCode);
    }
}
