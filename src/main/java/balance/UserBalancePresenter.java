/*
 * Asks the funds repository for the logged-in account's balance, keeps at most one request alive
 * in request, and passes each reply to the view through updateBalance. load and refresh both
 * funnel into requestBalance. onDestroy cancels any request still open before the parent presenter
 * tears down.
 */
package balance;

import com.evtario.sportpesa.commonmodule.data.models.BalanceResponse;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;

import contract.FundsLoader;
import format.Logger;
import funds.repo.FundsModule;
import funds.repo.FundsRepository;
import result.WithdrawResultPresenter;
import rx.Subscriber;
import rx.Subscription;

/**
 * Loads the user's balance for the funds screens and hands it to them as the formatted amount and
 * the currency. load, refresh and requestBalance all ask the server again; a logged-out user gets
 * no request.
 */
public class UserBalancePresenter extends WithdrawResultPresenter<UserBalanceView> implements FundsLoader {
    /**
     * Sent as the first argument of every funds request made here.
     */
    public static final String API_VERSION = "v2";

    public FundsRepository fundsRepository;
    public Subscription request;

    public UserBalancePresenter() {
        fundsRepository = FundsModule.fundsRepository();
    }

    @Override
    public final void load() {
        requestBalance();
    }

    public final void refresh() {
        requestBalance();
    }

    public final void requestBalance() {
        AppPreferences prefs = preferences;
        if (!prefs.isLoggedIn()) {
            return;
        }
        // Cancelling the previous subscription first means a late reply from an earlier call can
        // no longer overwrite a newer balance.
        if (request != null) {
            request.unsubscribe();
        }
        request = fundsRepository.getFundsData(API_VERSION, prefs.getToken(), prefs.getAccountId())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the parent's handleError, and the balance shown is not
                        // touched.
                        handleError(e);
                    }

                    @Override
                    public void onNext(Object value) {
                        BalanceResponse balance = (BalanceResponse) value;
                        if (balance != null) {
                            // A reply without a currency falls back to the currency stored in
                            // preferences.
                            String currency = balance.getCurrency() != null ? balance.getCurrency() : prefs.getCurrency();
                            view.updateBalance(Logger.formatAmount(balance.getBalance()), currency);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        if (request != null) {
            request.unsubscribe();
        }
        super.onDestroy();
    }
}
