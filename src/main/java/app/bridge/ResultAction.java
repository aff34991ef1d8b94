package app.bridge;

import com.evtario.sportpesa.commonmodule.data.models.basic.BasicResponse;

import rx.Subscriber;

/**
 * Receives the outcome of a deposit for DepositPresenter2. Kinds 1 to 5 and 11 get whether a
 * provider's payment page (AstroPay, Neteller, Skrill, Trustly, Adyen, mobile money) came back
 * as paid: then the server is asked for the deposit's state, else the screen says it was not
 * completed. Kind 0 gets the card checkout's outcome. Kind 9 gets the server's answer on the
 * deposit's state.
 */
public final class ResultAction extends Subscriber<Object> {
    public final DepositPresenter2 presenter;
    public final int kind;

    public ResultAction(DepositPresenter2 presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        DepositPresenter2.handleDepositError(presenter, e);
    }

    @Override
    public void onNext(Object value) {
        FundsListener view = (FundsListener) presenter.view;
        switch (kind) {
            case 0:
                view.onEnabledChanged(Boolean.TRUE.equals(value));
                return;
            case 9: {
                BasicResponse response = (BasicResponse) value;
                if (response == null) {
                    return;
                }
                if (response.getRes() == 0) {
                    view.onTitleChanged(response.getDescription());
                } else {
                    view.onTextChanged(response.getDescription());
                }
                return;
            }
            default:
                if (Boolean.TRUE.equals(value)) {
                    presenter.sendDepositSent();
                } else {
                    view.onReset();
                }
        }
    }
}
