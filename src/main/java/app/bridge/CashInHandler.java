/*
 * Routes one cash-in response to the deposit screen through presenter.view, cast to FundsListener,
 * and sends any failure to DepositPresenter2.handleDepositError; kind decides both how the value
 * is cast and which view call is made.
 */
package app.bridge;

import com.evtario.sportpesa.commonmodule.data.models.basic.BasicResponse;
import com.evtario.sportpesa.fundsmodule.data.models.cash_in.CreditDebitCardsResponse;

import rx.Subscriber;

/**
 * Receives a cash-in request of DepositPresenter2: kind 0 the ussd push (the user confirms on the
 * phone), kinds 1 to 3 the card, capitec and eft checkout page to open, kind 4 the voucher.
 */
public final class CashInHandler extends Subscriber<Object> {
    public final DepositPresenter2 presenter;
    public final String type;
    public final int kind;

    public CashInHandler(DepositPresenter2 presenter, String type, int kind) {
        this.presenter = presenter;
        this.type = type;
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
            case 4: {
                BasicResponse response = (BasicResponse) value;
                if (response == null) {
                    return;
                }
                // A nonzero res is a refusal and shows its description for either kind; with res
                // 0, kind 0 finishes and kind 4 refreshes.
                if (response.getRes() != 0) {
                    view.onTextChanged(response.getDescription());
                } else if (kind == 0) {
                    view.onFinished();
                } else {
                    view.onRefresh();
                }
                return;
            }
            default: {
                // Every kind other than 0 and 4 expects a CreditDebitCardsResponse, and a null one
                // is ignored; type goes to the view with it.
                CreditDebitCardsResponse response = (CreditDebitCardsResponse) value;
                if (response != null) {
                    view.onCardResponse(response, type);
                }
            }
        }
    }
}
