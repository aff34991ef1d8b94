/*
 * Carries a set of card details to a view: execute hands cardNumber, expiryMonth, expiryYear and
 * cvv, unchanged and in that order, to the view's onCardDetailsEntered.
 */
package he;

import app.bootstrap.BaseView;
import app.bridge.FundsEventBroadcaster;
import app.bridge.FundsListener;
import app.strategy.OneTimeMessageType;
import viewstate.ViewCommand;

/**
 * The view command of FundsListener.onCardDetailsEntered: the card details reach each view once.
 */
public final class CredentialsEvent extends ViewCommand {
    public final FundsEventBroadcaster source;
    public final String cardNumber;
    public final String expiryMonth;
    public final String expiryYear;
    public final String cvv;

    public CredentialsEvent(FundsEventBroadcaster source, String cardNumber, String expiryMonth,
                            String expiryYear, String cvv) {
        // The name passed here matches the listener method that execute calls.
        super("onCardDetailsEntered", OneTimeMessageType.class);
        this.source = source;
        this.cardNumber = cardNumber;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvv = cvv;
    }

    /**
     * The view must be a FundsListener; any other BaseView makes this cast throw
     * ClassCastException.
     */
    @Override
    public void execute(BaseView view) {
        ((FundsListener) view).onCardDetailsEntered(cardNumber, expiryMonth, expiryYear, cvv);
    }
}
