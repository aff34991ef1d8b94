/*
 * Drives the chips transfer dialog through the repositories. The first attach loads the sports
 * balance and may replace the stored currency that later requests send. checkAmount fetches debit
 * info for a typed amount, keeps only the latest request, and tells the view either the tax or
 * that the amount is too high. transferChips transfers at once, except for a move out of the
 * casino under the Kenya config, which first fetches debit info for the view to confirm. Load and
 * transfer errors go to handleError, while a failed amount check shows as a transfer error.
 */
package transferchips;

import com.evtario.sportpesa.casino.CasinoApplication;
import com.evtario.sportpesa.commonmodule.data.models.BalanceResponse;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.fundsmodule.data.models.casino.TransferParams;
import com.evtario.sportpesa.fundsmodule.data.models.casino.TransferResponse;
import com.evtario.sportpesa.fundsmodule.data.models.casino.WalletDebitInfoResponse;

import java.util.Timer;

import app.config3.CountryConfig;
import format.Logger;
import funds.casino.CasinoFundsRepository;
import funds.repo.FundsModule;
import funds.repo.FundsRepository;
import mvp.BasePresenter;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter of the chips transfer dialog: loads the sports wallet balance, checks a typed amount
 * to move out of the casino (after a pause in typing, see AmountCheckTask) and makes the transfer;
 * a move out of the casino where a tax applies is confirmed first.
 */
public class TransferChipsPresenter extends BasePresenter<TransferChipsView> {
    /**
     * Version argument of the funds request sent on first attach.
     */
    public static final String API_VERSION = "v2";

    public AppPreferences preferences;
    public FundsRepository fundsRepository;
    public CasinoFundsRepository repository;
    public String currency;
    public Timer amountTimer;
    /**
     * The pending amount check, kept so the next check can cancel it.
     */
    public Subscription debitInfoSubscription;

    public TransferChipsPresenter() {
        preferences = CasinoApplication.getInstance().preferences;
        fundsRepository = FundsModule.fundsRepository();
        repository = FundsModule.casinoRepository();
        // The stored currency, used until the loaded balance supplies its own.
        currency = preferences.getCurrency();
    }

    @Override
    protected void onFirstViewAttach() {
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
                        if (balance != null) {
                            // A balance without a currency keeps the current one, and the view
                            // still gets the balance.
                            if (balance.getCurrency() != null) {
                                currency = balance.getCurrency();
                            }
                            view.onSportsBalanceLoaded(balance.getBalance(), currency);
                        }
                    }
                }));
    }

    /** Checks a move of amount out of the casino: its tax, or that it is more than may be moved. */
    public final void checkAmount(final String amount) {
        // Cancelling the earlier check keeps a slower, older response from overwriting the result
        // for the newer amount.
        if (debitInfoSubscription != null) {
            debitInfoSubscription.unsubscribe();
        }
        // Results are observed on the main thread because AmountCheckTask calls this from a Timer
        // thread and the callbacks touch the view.
        debitInfoSubscription = repository.getDebitInfo(preferences.getToken(), currency, amount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showTransferChipsError();
                    }

                    @Override
                    public void onNext(Object value) {
                        WalletDebitInfoResponse info = (WalletDebitInfoResponse) value;
                        if (info == null) {
                            return;
                        }
                        // For example, a balance of 1000 and a tax of 75 allow 925: an amount of
                        // 950 is reported as exceeded with the currency and the formatted 925,
                        // while 900 shows the tax hint of 75.
                        double allowed = info.getCurrentBalance() - info.getTaxApplied();
                        if (info.getAmount() > allowed) {
                            view.showMaxAmountExceeded(info.getAmount(), currency + " " + Logger.formatAmount(allowed));
                        } else {
                            view.showTaxesHint(info.getTaxApplied());
                        }
                    }
                });
        subscriptions.add(debitInfoSubscription);
    }

    /** Moves amount from the sports wallet into chips (fromSports) or back. */
    public final void transferChips(boolean fromSports, final String amount) {
        // Moves into chips, and any move outside the Kenya config, transfer directly; only a Kenya
        // move out of the casino asks for confirmation first.
        if (fromSports || !CountryConfig.isKenya()) {
            // Double.parseDouble throws NumberFormatException for a non-numeric amount, which
            // reaches the caller before any request is made.
            transfer(new TransferParams(Double.parseDouble(amount), fromSports));
            return;
        }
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
                        if (value != null) {
                            // The view receives the debit info and the presenter's currency; no
                            // transfer is made here.
                            view.showTaxesConfirmation((WalletDebitInfoResponse) value, currency);
                        }
                    }
                }));
    }

    /**
     * Sends the transfer and maps the response's from and to balances back onto sports and chips
     * by direction.
     */
    final void transfer(final TransferParams params) {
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
                        if (response.isSuccess()) {
                            // Into the casino, money leaves sports, so from is sports and to is
                            // chips; out of the casino the two swap.
                            String sports = params.toCasino ? response.getFromBalance() : response.getToBalance();
                            String chips = params.toCasino ? response.getToBalance() : response.getFromBalance();
                            view.showTransferSuccess(sports, chips, response.getTaxApplied());
                        } else {
                            // An unsuccessful response shows its own message rather than going to
                            // handleError.
                            view.showError(response.getMessage());
                        }
                    }
                }));
    }
}
