/*
 * Wraps a min/max pair as a view command for a FundsListener. The kind picks both the command name
 * given to ViewCommand and the listener callback that receives the pair.
 */
package app.bridge;

import app.bootstrap.BaseView;
import viewstate.ViewCommand;
import app.strategy.ErrorMessageType;

public final class AmountErrorCommand extends ViewCommand {
    
    public final int kind;
    
    public final int min;
    public final int max;
    
    public AmountErrorCommand(int min, int max, int kind) {
        // Kind 1 registers as "showErrorMsg", and 0 and every other kind as "onAmountErr". Both
        // use ErrorMessageType.
        super(kind != 1 ? "onAmountErr" : "showErrorMsg", ErrorMessageType.class);
        this.kind = kind;
        this.min = min;
        this.max = max;
    }
    
    @Override
    public void execute(BaseView view) {
        // Every branch makes the same cast and call, so a view that is not a FundsListener fails
        // with ClassCastException for any kind.
        switch (kind) {
            case 0:
                dispatch((FundsListener) view);
                break;
            default:
                dispatch((FundsListener) view);
                break;
        }
    }
    
    public void dispatch(FundsListener target) {
        // Kind 0 calls onSizeChanged and any other kind calls onRangeChanged, in both cases with
        // min before max.
        switch (kind) {
            case 0:
                target.onSizeChanged(min, max);
                break;
            default:
                target.onRangeChanged(min, max);
                break;
        }
    }
}
