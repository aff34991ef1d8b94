package app.bridge;

import com.evtario.sportpesa.commonmodule.data.models.basic.BasicResponse;
import com.evtario.sportpesa.fundsmodule.data.models.cash_out.PesalinkData;

import rx.Subscriber;

/**
 * Receives a withdraw request of the amount screen: kind 8 the default bank account (the account
 * check screen opens), kind 6 an Isle of Man withdraw (the success screen), kind 12 an eWallet
 * withdraw whose code was sent (the code screen opens) and kind 13 any other withdraw.
 */
public final class WithdrawSubscriber extends Subscriber<Object> {
    public final DepositPresenter2 presenter;
    public final int kind;

    public WithdrawSubscriber(DepositPresenter2 presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (kind == 8 || kind == 12) {
            DepositPresenter2.handleCashOutError(presenter, e);
        } else {
            DepositPresenter2.handleDepositError(presenter, e);
        }
    }

    @Override
    public void onNext(Object value) {
        FundsListener view = (FundsListener) presenter.view;
        switch (kind) {
            case 8:
                if (value != null) {
                    view.onPesalinkData((PesalinkData) value);
                }
                return;
            case 6:
                if (value != null) {
                    view.onSubmitted();
                }
                return;
            default: {
                BasicResponse response = (BasicResponse) value;
                if (response == null) {
                    return;
                }
                if (response.getRes() != 0) {
                    view.onTextChanged(response.getDescription());
                } else if (kind == 12) {
                    view.onDialogTitleChanged(response.getDescription());
                } else {
                    view.onTitleChanged(response.getDescription());
                }
            }
        }
    }
}
