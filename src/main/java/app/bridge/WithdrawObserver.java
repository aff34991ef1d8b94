/*
 * Subscriber that turns results of the presenter's requests into FundsView calls, with its kind
 * choosing how each item or error is read. onNext casts the item to the response type for its kind
 * and then shows a balance, toggles submit, picks between a retry dialog and an error text, or
 * shows or dismisses a withdraw list. onError sends non-HTTP errors, and HTTP errors for kinds
 * other than 1 and 2, to presenter.handleError. For kinds 1 and 2 it parses the HTTP error body
 * with presenter.jsonMapper and maps known codes to on-screen messages.
 */
package app.bridge;

import app.config3.CountryConfig;
import logging.Logger;
import app.rx.BaseSubscriber;
import text.StringUtils;
import app.ui3.ValueUtils;
import com.evtario.sportpesa.commonmodule.data.models.BalanceResponse;
import com.evtario.sportpesa.commonmodule.data.models.basic.BasicResponse;
import com.evtario.sportpesa.commonmodule.data.network.error.APIError;
import com.evtario.sportpesa.commonmodule.data.network.exceptions.StringBodyException;
import com.evtario.sportpesa.fundsmodule.data.models.WithdrawResponse;
import com.evtario.sportpesa.fundsmodule.data.models.cash_in.CashInOutError;
import com.evtario.sportpesa.fundsmodule.data.params.WithdrawRequest;
import funds.registry.StringIds;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public final class WithdrawObserver extends BaseSubscriber {
    
    // selects which request's results this subscriber handles
    public final int kind;
    
    /**
     * Source of the view, the JSON mapper and the fallback error handling, so every callback
     * depends on the presenter's fields being set.
     */
    public final WithdrawPresenter presenter;
    
    @Override
    public void onNext(Object entity) {
        switch (kind) {
            case 0: {
                // The cast throws ClassCastException if the item is of another type, but a null
                // item passes the cast and is then ignored.
                BalanceResponse response = (BalanceResponse) entity;
                if (response != null) {
                    ((FundsView) presenter.fundsView).showBalance(response);
                }
                return;
            }
            case 1:
                // A non-null withdraw response enables submit, and a null one leaves the view
                // unchanged.
                if ((WithdrawResponse) entity != null) {
                    ((FundsView) presenter.fundsView).setSubmitEnabled(true);
                }
                return;
            case 2: {
                BasicResponse response = (BasicResponse) entity;
                if (response != null) {
                    // A result code of 0 disables submit. Code 10 shows the retry dialog only when
                    // CountryConfig.isSouthAfrica() holds. Any other code shows the server
                    // description, so code 10 outside South Africa shows the description.
                    if (response.getRes() == 0) {
                        ((FundsView) presenter.fundsView).setSubmitEnabled(false);
                    } else if (CountryConfig.isSouthAfrica() && response.getRes() == 10) {
                        ((FundsView) presenter.fundsView).showRetryDialog();
                    } else {
                        ((FundsView) presenter.fundsView).showErrorMsg(response.getDescription());
                    }
                }
                return;
            }
            default: {
                // Any kind outside 0 to 2 reads the item as a WithdrawRequest.
                WithdrawRequest request = (WithdrawRequest) entity;
                // When the withdraw list is reported non-empty it is shown through showItems, and
                // otherwise showDismiss is called.
                if (ValueUtils.isNotEmpty(request.getWithdraws())) {
                    ((FundsView) presenter.fundsView).showItems(request.getWithdraws());
                } else {
                    ((FundsView) presenter.fundsView).showDismiss();
                }
            }
        }
    }
    
    @Override
    public void onError(Throwable e) {
        // Errors other than HttpException go to handleError, whatever the kind.
        if (!(e instanceof HttpException)) {
            presenter.handleError(e);
            return;
        }
        switch (kind) {
            case 0:
                presenter.handleError(e);
                return;
            case 1:
                try {
                    // A missing response or error body goes to handleError with the original
                    // exception.
                    Response response = ((HttpException) e).response();
                    if (response != null) {
                        ResponseBody body = response.errorBody();
                        if (body != null) {
                            // The body is read once and kept as a string, because an OkHttp
                            // ResponseBody can be consumed only once. The same text then feeds
                            // both the wrapper exception and the JSON parse.
                            String responseStr = body.string();
                            StringBodyException error = new StringBodyException(((HttpException) e), responseStr);
                            
                            APIError amountError = presenter.jsonMapper.fromJson(responseStr, APIError.class);
                            if (amountError != null) {
                                // Return code 1304 shows the net-deposit-zero text, while 1301 and
                                // 1302 show the server's own description. Any other code, for
                                // example 1300, shows the generic not-completed text.
                                if (amountError.getReturnCode() == 1304) {
                                    ((FundsView) presenter.fundsView).showErrorCode(StringIds.withdrawal_net_deposit_zero_desc);
                                } else if (amountError.getReturnCode() == 1301 || amountError.getReturnCode() == 1302) {
                                    ((FundsView) presenter.fundsView).showErrorMsg(amountError.getDescription());
                                } else {
                                    ((FundsView) presenter.fundsView).showErrorCode(StringIds.withdraw_not_completed_desc);
                                }
                            } else {
                                // If the body parses to null, the wrapper that carries the raw
                                // body text goes to handleError instead.
                                presenter.handleError(error);
                            }
                        } else {
                            presenter.handleError(e);
                        }
                    } else {
                        presenter.handleError(e);
                    }
                } catch (IOException error) {
                    // A failure while reading the body is only logged, so the view gets no message
                    // in that case.
                    Logger.error(StringUtils.builder("Voucher exception e=").append(error.toString()).toString());
                }
                return;
            case 2:
                try {
                    HttpException httpException = (HttpException) e;
                    // Any check that fails sends the exception itself to handleError, without a
                    // wrapper.
                    if (httpException != null && httpException.response() != null
                            && httpException.response().errorBody() != null) {
                        // Read once and reused for the same reason as in kind 1.
                        String responseStr = httpException.response().errorBody().string();
                        StringBodyException error = new StringBodyException(httpException, responseStr);
                        
                        CashInOutError cashError = presenter.jsonMapper.fromJson(responseStr, CashInOutError.class);
                        if (cashError != null) {
                            // A nonzero errDescription is passed to showErrorCode as a code. A
                            // zero value falls back to the server's detail text through
                            // showErrorMsg.
                            int errDescription = cashError.getErrDescription();
                            if (errDescription != 0) {
                                ((FundsView) presenter.fundsView).showErrorCode(errDescription);
                            } else {
                                ((FundsView) presenter.fundsView).showErrorMsg(cashError.getDetail());
                            }
                        } else {
                            presenter.handleError(error);
                        }
                    } else {
                        presenter.handleError(httpException);
                    }
                } catch (IOException error) {
                    // As in kind 1, an IOException from the body read is logged and nothing
                    // reaches the view.
                    Logger.error(StringUtils.builder("Voucher exception e=").append(error.toString()).toString());
                }
                return;
            default:
                presenter.handleError(e);
        }
    }
    
    /**
     * All results and errors are handled in onNext and onError, so completion needs no view
     * update.
     */
    @Override
    public void onCompleted() { 
        
    }
    
    /**
     * The kind must match the request this observer is subscribed to, since onNext casts the item
     * by kind. WithdrawPresenter uses kind 0 for the chips call.
     */
    public WithdrawObserver(WithdrawPresenter owner, int kind) {
        this.kind = kind;
        this.presenter = owner;
    }
}
