/*
 * Binds one of the two presenter fields of PaymentMethodsFragment, chosen by kind. The constructor
 * hands the superclass the field name and presenter class. create builds the matching presenter,
 * and assign stores a presenter in the fragment.
 */
package payments.ui;

import balance.UserBalancePresenter;

import methods.PaymentMethodsPresenter;

import mvp.BasePresenter;

import mvp.FieldBinding;

public final class PresenterAdapter extends FieldBinding {
    // 1 binds the userBalancePresenter field, anything else the presenter field
    public final int kind;

    @Override
    public final void bind(Object instance, BasePresenter value) {
        // Both branches call assign, which picks the field itself.
        switch (this.kind) {
            case 0:
                assign((PaymentMethodsFragment) instance,value);
                break;
            default:
                assign((PaymentMethodsFragment) instance,value);
                break;
        }
    }

    public PresenterAdapter(int i) {
        // Kind 1 gives "userBalancePresenter" and UserBalancePresenter.class. Kind 0 gives
        // "presenter" and PaymentMethodsPresenter.class.
        super(i != 1 ? "presenter" : "userBalancePresenter",
                i != 1 ? PaymentMethodsPresenter.class : UserBalancePresenter.class);
        this.kind = i;
    }

    public final BasePresenter create() {
        switch (this.kind) {
            case 0:
                return new PaymentMethodsPresenter();
            default:
                return new UserBalancePresenter();
        }
    }

    @Override
    public final BasePresenter getPresenter(Object instance) {
        // The instance is ignored, and each call creates a new presenter.
        switch (this.kind) {
            case 0:
                return create();
            default:
                return create();
        }
    }

    /**
     * The value must match the field chosen by kind, or the cast fails.
     */
    public final void assign(PaymentMethodsFragment instance, BasePresenter value) {
        switch (this.kind) {
            case 0:
                instance.presenter = (PaymentMethodsPresenter) value;
                return;
            default:
                instance.userBalancePresenter = (UserBalancePresenter) value;
                return;
        }
    }
}
