/*
 * Drives the transactions history screen. On first attach it loads the balance, and each
 * setLoading call fetches the transactions between fromDate and toDate once both are set. Dates
 * come in through updateFromDate and updateToDate, and only with save true are they written into
 * filter, with the whole filter then serialized to the settings. Default dates therefore update
 * the screen but are not persisted. Every subscription goes into the base presenter's
 * subscriptions, results reach the screen through the view, and errors go to handleError.
 */
package app.mvp;

import com.evtario.sportpesa.casino.CasinoApplication;
import com.evtario.sportpesa.commonmodule.data.models.BalanceResponse;
import com.evtario.sportpesa.commonmodule.data.models.TransactionsFilter;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.transactionsmodule.network.api.TransactionsUserAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.datetime.DateTime;
import funds.repo.FundsModule;
import funds.repo.FundsRepository;
import mvp.BasePresenter;
import navigation.Navigator;
import rx.Subscriber;
import rx.functions.Action0;
import transactionsdata.TransactionsRepository;

/**
 * Presenter of the transactions history: the user's balance, the transactions of the chosen date
 * range, and the filter (dates and type) kept in the settings under "tfilter". Dates set with
 * save are the user's choice and are kept; the others are the default range.
 */
public class TransactionsPresenter extends BasePresenter<TransactionsView> {
    /**
     * Settings key under which saveFilter stores the filter as JSON.
     */
    public static final String FILTER_KEY = "tfilter";
    /**
     * Version passed to the funds request.
     */
    public static final String API_VERSION = "v2";

    public AppPreferences preferences;
    public TransactionsFilter filter;
    public Navigator navigator;
    public TransactionsRepository repository;
    public FundsRepository fundsRepository;
    public DateTime fromDate;
    public DateTime toDate;
    /** The balance's currency once known; the rows are shown in it. */
    public String currency;

    /**
     * Dependencies come from the application singleton, so the application must exist first; the
     * filter starts empty, and nothing here reads back the stored one.
     */
    public TransactionsPresenter() {
        CasinoApplication app = CasinoApplication.getInstance();
        preferences = app.preferences;
        navigator = new Navigator(app);
        repository = new TransactionsRepository(app.api.create(TransactionsUserAPI.class));
        fundsRepository = FundsModule.fundsRepository();
        filter = new TransactionsFilter();
    }

    @Override
    protected void onFirstViewAttach() {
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
                        // A null balance leaves currency unset and the view unchanged.
                        if (balance != null) {
                            // The balance's own currency wins; when it is null the stored account
                            // currency is used, and that choice is kept for later rows.
                            currency = balance.getCurrency() != null ? balance.getCurrency() : preferences.getCurrency();
                            view.setCurrency(currency);
                            view.showBalance(balance, currency);
                        }
                    }
                }));
    }

    public final void updateFromDate(DateTime date, boolean save) {
        fromDate = date;
        view.setFromDate(date);
        if (save) {
            filter.setFromDateTime(date);
            saveFilter();
        }
    }

    public final void updateToDate(DateTime date, boolean save) {
        toDate = date;
        view.setToDate(date);
        if (save) {
            filter.setToDateTime(date);
            saveFilter();
        }
    }

    /** Whether the user chose a date range of their own. */
    public final boolean hasDateFilter() {
        // A null filter counts as no range, and one end is enough: from set and to null gives
        // true.
        return filter != null && (filter.getFromDateTime() != null || filter.getToDateTime() != null);
    }

    /**
     * Only the dates are cleared. The type position stays, and fromDate and toDate keep their
     * values until they are updated.
     */
    public final void clearDateFilter() {
        filter.setFromDateTime(null);
        filter.setToDateTime(null);
        saveFilter();
    }

    public final void saveFilterPosition(int position) {
        filter.setFilterItemPos(position);
        saveFilter();
    }

    final void saveFilter() {
        // The whole filter is rewritten each time, so dates and type position are saved together;
        // apply writes asynchronously.
        preferences.sharedPreferences.edit().putString(FILTER_KEY, preferences.jsonParser.toJson(filter)).apply();
    }

    /**
     * Same as setLoading; refresh only decides whether the central progress indicator appears.
     */
    public final void reload(boolean refresh) {
        setLoading(refresh);
    }

    /** Loads the transactions of the range; refresh says the user pulled the list to refresh it. */
    public final void setLoading(final boolean refresh) {
        // Without both ends no request is made and the view gets no callback, so the date buttons
        // stay as they are.
        if (fromDate == null || toDate == null) {
            return;
        }
        subscriptions.add(repository.getTransactions(preferences.getToken(), day(fromDate), day(toDate))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The date buttons are disabled for the whole request, so the range cannot
                        // change mid-load; on refresh only the buttons change.
                        view.disableDateButtons();
                        if (!refresh) {
                            view.setProgressVisible(true);
                        }
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Runs after success and after error alike, restoring the buttons and
                        // hiding both indicators.
                        view.enableDateButtons();
                        view.setProgressVisible(false);
                        view.setRefreshing(false);
                    }
                })
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                        // An empty list replaces the old rows, so a failed load shows no rows
                        // rather than the earlier ones.
                        view.onTransactionsLoaded(new ArrayList());
                    }

                    @Override
                    public void onNext(Object value) {
                        // The rows may come before the balance: they are shown in the account's currency.
                        view.setCurrency(currency != null ? currency : preferences.getCurrency());
                        // A null result becomes an empty list; otherwise the rows are copied into
                        // a new list.
                        view.onTransactionsLoaded(value == null ? new ArrayList() : new ArrayList((List) value));
                    }
                }));
    }

    static String day(DateTime date) {
        // Locale.ROOT keeps ASCII digits. The year is zero-padded to four digits and the month and
        // day to two, so 9, 3, 5 gives 0009-03-05.
        return String.format(Locale.ROOT, "%04d-%02d-%02d", date.getYear(), date.getMonth(), date.getDay());
    }
}
