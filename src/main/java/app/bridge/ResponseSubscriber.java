/*
 * Turns API results for the cash-out and deposit presenters into view-state calls, with kind
 * choosing the handling. onNext sends kind 0 and unknown kinds to handleResponse, while kind 1
 * reads a WithdrawConfirm. onError parses kind 0 HTTP failures through the presenter's ApiService
 * and hands every other failure to handleError. The presenter must be the class the kind expects,
 * or the casts throw ClassCastException.
 */
package app.bridge;

import com.evtario.sportpesa.commonmodule.data.models.basic.BasicResponse;
import com.evtario.sportpesa.fundsmodule.data.models.WithdrawConfirm;
import com.evtario.sportpesa.fundsmodule.data.models.cash_in.CashInOutError;

import java.io.IOException;

import mvp.BasePresenter;
import retrofit2.HttpException;
import retrofit2.Response;
import subscriber.BaseSubscriber;
import text.StringUtils;
import logging.Logger;

// kind 0 and 1 serve CashOutPresenter, any other kind serves DepositPresenter
public final class ResponseSubscriber extends BaseSubscriber {
    /**
     * Fixed at construction; it selects the branch taken in handleResponse, onNext and onError.
     */
    public final int kind;
    public final BasePresenter presenter;

    /**
     * A null response is ignored in every branch.
     */
    public final void handleResponse(final BasicResponse or) {
        switch (kind) {
            case 0:
                if (or != null) {
                    ((BridgeListener) ((CashOutPresenter) presenter).viewState).notifyTitle(or.getDescription());
                }
                return;
            default:
                if (or != null) {
                    // A res of 0 counts as success: with res 0 and description d,
                    // onRequestedSuccessfully(d) is called; with res 5, showErrorMsg(d) is called.
                    if (or.getRes() == 0) {
                        ((ErrorView) ((DepositPresenter) presenter).viewState).onRequestedSuccessfully(or.getDescription());
                    } else {
                        ((ErrorView) ((DepositPresenter) presenter).viewState).showErrorMsg(or.getDescription());
                    }
                }
        }
    }

    /**
     * Completion sends nothing to the view; only results and errors do.
     */
    @Override
    public final void onCompleted() {

    }

    @Override
    public final void onError(final Throwable throwable) {
        switch (kind) {
            case 0:
                // Errors other than HttpException go to handleError. An HttpException's body is
                // parsed as CashInOutError and its detail is shown as a message. Only IOException
                // from reading the body is caught and logged.
                if (!(throwable instanceof HttpException)) {
                    ((CashOutPresenter) presenter).handleError(throwable);
                    return;
                }
                try {
                    HttpException httpException = (HttpException) throwable;
                    Response<?> response = httpException.response();
                    // The raw error body is read as a string and parsed into a CashInOutError by
                    // the presenter's ApiService.
                    CashInOutError error = (CashInOutError) ((CashOutPresenter) presenter).service.parse(response.errorBody().string(), CashInOutError.class);
                    ((BridgeListener) ((CashOutPresenter) presenter).viewState).notifyMessage(error.getDetail());
                } catch (IOException e) {
                    // On a read failure nothing reaches the view; the exception text is only
                    // logged.
                    Logger.log(StringUtils.builder("FNB otp exception exception e=").append(e.toString()).toString());
                }
                return;
            case 1:
                ((CashOutPresenter) presenter).handleError(throwable);
                return;
            default:
                ((DepositPresenter) presenter).handleError(throwable);
        }
    }

    @Override
    public final void onNext(final Object o) {
        switch (kind) {
            case 0:
                handleResponse((BasicResponse) o);
                return;
            case 1:
                {
                    WithdrawConfirm confirm = (WithdrawConfirm) o;
                    if (confirm != null) {
                        // Return code 0 shows the description as a title; any other code shows it
                        // as a message.
                        if (confirm.getReturnCode() == 0) {
                            ((BridgeListener) ((CashOutPresenter) presenter).viewState).notifyTitle(confirm.getDescription());
                        } else {
                            ((BridgeListener) ((CashOutPresenter) presenter).viewState).notifyMessage(confirm.getDescription());
                            // Only code 201 together with exactly 3 attempts also sends the
                            // description to notifyLabel. For example, code 201 with 2 attempts
                            // shows the message alone.
                            if (confirm.getReturnCode() == 201 && confirm.getAttempts() == 3) {
                                ((BridgeListener) ((CashOutPresenter) presenter).viewState).notifyLabel(confirm.getDescription());
                            }
                        }
                    }
                    return;
                }
            default:
                // Any kind other than 0 or 1 must deliver a BasicResponse, which handleResponse
                // treats as a deposit result.
                handleResponse((BasicResponse) o);
        }
    }

    public ResponseSubscriber(final BasePresenter presenter, final int kind) {
        super();
        this.kind = kind;
        this.presenter = presenter;
    }
}
