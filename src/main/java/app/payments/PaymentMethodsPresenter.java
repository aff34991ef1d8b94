package app.payments;

/**
 * One load of the payment methods list, handed to CallbackSubscriber (kind 8) as its target: the
 * presenter it loads for.
 */
public final class PaymentMethodsPresenter {
    public final methods.PaymentMethodsPresenter presenter;

    public PaymentMethodsPresenter(methods.PaymentMethodsPresenter presenter) {
        this.presenter = presenter;
    }
}
