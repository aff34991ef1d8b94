/*
 * Presenter of the chips transfer screen. On first attach it loads the sports balance and takes
 * the server's currency. As the amount changes it re-estimates the tax of a move out of the
 * casino, cancelling the previous estimate. Whether the screen moves money into the casino is read
 * from the attached TransferChipsFragment. On submit, money into the casino is transferred at once
 * and reported through TaxConfirmListener. A move out only fetches its debit info and hands it to
 * the view's confirmation step, where TransferPresenter makes the transfer.
 */
package app.transfer;

import com.evtario.sportpesa.casino.CasinoApplication;
import com.evtario.sportpesa.commonmodule.data.models.BalanceResponse;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.fundsmodule.data.models.casino.TransferParams;
import com.evtario.sportpesa.fundsmodule.data.models.casino.TransferResponse;
import com.evtario.sportpesa.fundsmodule.data.models.casino.WalletDebitInfoResponse;

import android.os.Bundle;

import funds.casino.CasinoFundsRepository;
import funds.repo.FundsModule;
import funds.repo.FundsRepository;
import mvp.BasePresenter;
import navigation.Navigator;
import rx.Subscriber;
import rx.Subscription;

/**
 * Presenter of the chips transfer screen: loads the sports wallet balance, estimates the tax of a
 * move out of the casino wallet, moves money into casino chips at once, and for a move out of the
 * casino first gets its cost for the confirmation step.
 */
public class TransferChipsPresenter extends BasePresenter<TransferChipsView> {
    /**
     * The API version passed to the balance request.
     */
    public static final String API_VERSION = "v2";

    public AppPreferences preferences;
    public FundsRepository fundsRepository;
    public CasinoFundsRepository repository;
    public Navigator analytics;
    public String currency;
    /**
     * The running tax estimate; it is kept so that a newer amount can cancel it.
     */
    public Subscription estimate;

    public TransferChipsPresenter() {
        CasinoApplication app = CasinoApplication.getInstance();
        preferences = app.preferences;
        fundsRepository = FundsModule.fundsRepository();
        repository = FundsModule.casinoRepository();
        analytics = new Navigator(app);
        // The stored currency is used until a balance response brings the server's currency.
        currency = preferences.getCurrency();
    }

    @Override
    protected void onFirstViewAttach() {
        // The balance is loaded once, when the first view attaches.
        loadBalance();
    }

    public final void loadBalance() {
        subscriptions.add(fundsRepository.getFundsData(API_VERSION, preferences.getToken(), preferences.getAccountId())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onNext(Object value) {
                        BalanceResponse balance = (BalanceResponse) value;
                        // A null response is ignored, and the view is not told.
                        if (balance != null) {
                            // A missing currency keeps the previous one, so the view always gets a
                            // currency.
                            if (balance.getCurrency() != null) {
                                currency = balance.getCurrency();
                            }
                            view.onBalancesLoaded(balance.getBalance(), currency);
                        }
                    }
                }));
    }

    /** The tax of moving amount out of the casino wallet; an amount beyond the casino balance is reported. */
    public final void fetchTaxEstimate(String amount) {
        // Cancelling the previous estimate means a slow reply for an older amount cannot overwrite
        // a newer one.
        if (estimate != null) {
            estimate.unsubscribe();
        }
        estimate = repository.getDebitInfo(preferences.getToken(), currency, amount)
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onNext(Object value) {
                        WalletDebitInfoResponse info = (WalletDebitInfoResponse) value;
                        if (info == null) {
                            return;
                        }
                        view.onTaxesUpdated(info.getTaxApplied());
                        // Only a move out of the casino is limited. For example, amount 100 and
                        // tax 20 against a balance of 110 give 120 > 110, so the error shows.
                        if (!intoCasino() && info.getAmount() + info.getTaxApplied() > info.getCurrentBalance()) {
                            view.showBalanceError(info.getCurrentBalance(), currency);
                        }
                    }
                });
        // The estimate also joins the presenter's other subscriptions.
        subscriptions.add(estimate);
    }

    /** Whether the screen moves money into the casino: the casino balance then limits nothing. */
    final boolean intoCasino() {
        // The first attached TransferChipsFragment decides. With none attached the result is
        // false, so the balance limit applies.
        for (Object screen : getAttachedViews()) {
            if (screen instanceof app.chips.transfer.TransferChipsFragment) {
                return ((app.chips.transfer.TransferChipsFragment) screen).isSportsToCasino;
            }
        }
        return false;
    }

    /** Moves amount: into casino chips at once, or out of the casino after its cost is confirmed. */
    public final void submitTransfer(boolean toCasino, String amount) {
        if (toCasino) {
            // parseDouble throws NumberFormatException here, in the caller, for an empty or
            // non-numeric amount.
            final TransferParams params = new TransferParams(Double.parseDouble(amount), true);
            subscriptions.add(repository.transferChips(preferences.getToken(), currency, params)
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            handleError(e);
                        }

                        @Override
                        public void onNext(Object value) {
                            TransferResponse response = (TransferResponse) value;
                            if (response == null) {
                                return;
                            }
                            // The view must also implement TaxConfirmListener, or this cast throws
                            // ClassCastException.
                            TaxConfirmListener listener = (TaxConfirmListener) view;
                            if (response.isSuccess()) {
                                Bundle event = new Bundle();
                                // The amount is logged for analytics only when the transfer
                                // succeeded.
                                event.putDouble("Transfer_amount", params.amount);
                                analytics.logEvent("Transfer_to_casino", event);
                                // The screen shows the second balance as the casino's: here the one moved to.
                                listener.onTransferSuccess(response.getFromBalance(), response.getToBalance(),
                                        response.getTaxApplied());
                            } else {
                                // The server's message is shown as the failure reason.
                                listener.onTransferFailed(response.getMessage());
                            }
                        }
                    }));
        } else {
            // Nothing is moved yet: only the cost is fetched, for the confirmation step.
            subscriptions.add(repository.getDebitInfo(preferences.getToken(), currency, amount)
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            handleError(e);
                        }

                        @Override
                        public void onNext(Object value) {
                            // A null reply opens no confirmation.
                            if (value != null) {
                                view.openTransferInfo((WalletDebitInfoResponse) value, currency);
                            }
                        }
                    }));
        }
    }
}
