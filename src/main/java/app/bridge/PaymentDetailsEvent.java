/*
 * Holds the six arguments of a payment-details call; execute casts the view to FundsListener and
 * repeats the call with them in the same order, and OneTimeMessageType is the strategy given to
 * ViewCommand.
 */
package app.bridge;

import app.bootstrap.BaseView;
import app.strategy.OneTimeMessageType;
import viewstate.ViewCommand;

/**
 * The view command of FundsListener.onTransactionDetailsSet: a payment's details reach each view
 * once.
 */
public final class PaymentDetailsEvent extends ViewCommand {
    public final String id;
    public final String currency;
    public final String msisdn;
    public final String amount;
    public final String timestamp;
    /**
     * reference is a boxed Double, so it may be null and is passed on unchanged.
     */
    public final Double reference;

    public PaymentDetailsEvent(String id, String currency, String msisdn, String amount,
                               String timestamp, Double reference) {
        super("onTransactionDetailsSet", OneTimeMessageType.class);
        this.id = id;
        this.currency = currency;
        this.msisdn = msisdn;
        this.amount = amount;
        this.timestamp = timestamp;
        this.reference = reference;
    }

    @Override
    public void execute(BaseView view) {
        ((FundsListener) view).onTransactionDetailsSet(id, currency, msisdn, amount, timestamp, reference);
    }
}
