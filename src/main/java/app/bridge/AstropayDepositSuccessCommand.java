/*
 * Wraps a transaction id and an amount as a view command for a FundsListener. The kind selects the
 * registered name, the message-type class and the callback that receives the two strings.
 */
package app.bridge;

import app.bootstrap.BaseView;
import viewstate.ViewCommand;
import app.strategy.ErrorMessageType;
import app.strategy.OneTimeMessageType;

public final class AstropayDepositSuccessCommand extends ViewCommand {
    
    public final int kind;
    
    public final String transactionId;
    public final String amount;
    
    public AstropayDepositSuccessCommand(String transactionId, String amount, int kind) {
        // Kind 1 registers as "skrillRequestDepositSuccess" with OneTimeMessageType. Kind 0 and
        // any other value register as "astropayRequestDepositPending" with ErrorMessageType.
        super(
                kind != 1 ? "astropayRequestDepositPending" : "skrillRequestDepositSuccess",
                kind != 1 ? ErrorMessageType.class : OneTimeMessageType.class);
        this.kind = kind;
        this.transactionId = transactionId;
        this.amount = amount;
    }
    
    @Override
    public void execute(BaseView view) {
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
        // Kind 0 calls onPairUpdated and any other kind calls onKeyValueSet. In both calls the
        // transaction id comes first.
        switch (kind) {
            case 0:
                target.onPairUpdated(transactionId, amount);
                break;
            default:
                target.onKeyValueSet(transactionId, amount);
                break;
        }
    }
}
