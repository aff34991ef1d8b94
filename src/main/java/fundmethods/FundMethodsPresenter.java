package fundmethods;

import com.evtario.sportpesa.casino.CasinoApplication;
import com.evtario.sportpesa.commonmodule.data.models.CommonDivider;
import com.evtario.sportpesa.commonmodule.data.models.funds.BalanceDivider;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.fundsmodule.data.models.PendingWithdraw;
import com.evtario.sportpesa.fundsmodule.data.models.WithdrawMethod;
import com.evtario.sportpesa.fundsmodule.data.params.WithdrawRequest;

import java.util.ArrayList;
import java.util.List;

import app.config3.CountryConfig;
import funds.registry.StringIds;
import funds.repo.FundsModule;
import funds.repo.FundsRepository;
import mvp.BasePresenter;
import rx.Subscriber;

/**
 * Fills a list of fund methods: the balance, a heading and the methods; a withdraw list also shows
 * the user's pending withdraws (or that there are none), reloaded on each visit with the balances
 * the server gives the methods then. The balance row is one item for the list's life, so the
 * balance the view sets in it (updateBalance) stays when the list is rebuilt.
 */
public class FundMethodsPresenter extends BasePresenter<FundMethodsView> {
    public static final String PENDING = "pending";

    public AppPreferences preferences;
    public FundsRepository fundsRepository;
    public List methods;
    public String balance;
    public BalanceDivider balanceRow;
    public boolean isWithdraw;
    /** The withdraw list's load in flight. */
    public rx.Subscription loading;

    public FundMethodsPresenter() {
        preferences = CasinoApplication.getInstance().preferences;
        fundsRepository = FundsModule.fundsRepository();
    }

    /** The methods and balance the list shows; a deposit list is shown at once. */
    public final void setup(List methods, String balance, boolean isWithdraw) {
        this.methods = methods == null ? new ArrayList() : methods;
        this.balance = balance;
        this.balanceRow = new BalanceDivider(balance);
        this.isWithdraw = isWithdraw;
        if (!isWithdraw) {
            show(new ArrayList());
        }
    }

    /**
     * Shows the methods with the pending withdraws the server has now; on the Isle of Man the
     * methods (asked for as the funds screen asks for them) also take the balances the server
     * gives them now.
     */
    public final void loadMethods(List methods, boolean isWithdraw) {
        if (methods != null) {
            this.methods = methods;
        }
        this.isWithdraw = isWithdraw;
        if (!isWithdraw) {
            show(new ArrayList());
            return;
        }
        rx.Observable<Object> balances = CountryConfig.isIom()
                ? fundsRepository.loadPaymentMethods(preferences.getToken(), CountryConfig.isCasino() ? "withdraw_casino" : "withdraw")
                : rx.Observable.just(null);
        // One load at a time: an earlier load still running is dropped, so its older answer is
        // never shown after this one.
        if (loading != null) {
            loading.unsubscribe();
        }
        subscriptions.add(loading = rx.Observable.zip(balances,
                        fundsRepository.loadPendingWithdraws(PENDING, preferences.getToken(), preferences.getUserId()),
                        new rx.functions.Func2<Object, Object, Object>() {
                            @Override
                            public Object call(Object fresh, Object pending) {
                                updateBalances((List) fresh);
                                return pending;
                            }
                        })
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showRefreshing(true);
                    }
                })
                .doAfterTerminate(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showRefreshing(false);
                    }
                })
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                        show(new ArrayList());
                    }

                    @Override
                    public void onNext(Object value) {
                        WithdrawRequest request = (WithdrawRequest) value;
                        show(request == null || request.getWithdraws() == null
                                ? new ArrayList() : new ArrayList(request.getWithdraws()));
                    }
                }));
    }

    /** Each method takes the balance of the server's method with its external id. */
    final void updateBalances(List fresh) {
        if (fresh == null) {
            return;
        }
        for (Object row : methods) {
            for (Object method : fresh) {
                if (row instanceof WithdrawMethod
                        && String.valueOf(((WithdrawMethod) row).getExternalId()).equals(((WithdrawMethod) method).getExternalId())) {
                    ((WithdrawMethod) row).setBalanceAmount(((WithdrawMethod) method).getBalanceAmount());
                }
            }
        }
    }

    final void show(List<PendingWithdraw> pending) {
        List items = new ArrayList();
        if (methods.isEmpty() && pending.isEmpty()) {
            view.showEmptyState(true);
            return;
        }
        view.showEmptyState(false);
        items.add(balanceRow);
        items.add(new CommonDivider(isWithdraw ? StringIds.withdraw : StringIds.deposit_text, CountryConfig.isIom() && isWithdraw));
        items.addAll(methods);
        if (isWithdraw) {
            if (pending.isEmpty()) {
                items.add(PENDING);
            } else {
                items.addAll(pending);
            }
        }
        view.showMethods(items);
    }
}
