/*
 * Loads the user's payment methods together with the withdraw limits in two chained requests that
 * use the same session token. The limits request comes first and shows the refresh indicator when
 * it is subscribed to. Its result, or an empty list if it fails or returns null, is then passed to
 * the methods request. The methods request feeds a CallbackSubscriber of kind 8 that wraps
 * app.payments.PaymentMethodsPresenter, and hides the indicator when it ends. Both subscriptions
 * are added to subscriptions.
 */
package methods;

import com.evtario.sportpesa.casino.CasinoApplication;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import app.flows.CallbackSubscriber;
import funds.repo.FundsModule;
import funds.repo.FundsRepository;
import mvp.BasePresenter;
import rx.Subscriber;

/**
 * Loads the user's payment methods with the providers' withdraw limits; CallbackSubscriber kind 8
 * matches them and fills the list.
 */
public class PaymentMethodsPresenter extends BasePresenter<PaymentMethodsView> {
    /**
     * This type is sent with the methods request, so only methods of this type are loaded.
     */
    public static final String TYPE = "withdraw";

    public AppPreferences preferences;
    public FundsRepository fundsRepository;

    public PaymentMethodsPresenter() {
        preferences = CasinoApplication.getInstance().preferences;
        fundsRepository = FundsModule.fundsRepository();
    }

    /** Loads the list; refresh says the user pulled to refresh. */
    public final void loadMethods(final boolean refresh) {
        // The token is read once, so both requests in the chain use the same token even if the
        // stored one changes in between.
        final String token = preferences.getToken();
        subscriptions.add(fundsRepository.getWithdrawLimitsIoM(token, preferences.getUsername())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showRefreshing(true);
                    }
                })
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure to load the limits does not stop the list: the error is
                        // handled and the methods still load, with no limits.
                        view.showRefreshing(false);
                        handleError(e);
                        loadWithLimits(token, new ArrayList());
                    }

                    @Override
                    public void onNext(Object limits) {
                        // A null result is turned into an empty list, so the next step always gets
                        // a list.
                        loadWithLimits(token, limits == null ? new ArrayList() : (List) limits);
                    }
                }));
    }

    final void loadWithLimits(String token, List limits) {
        subscriptions.add(fundsRepository.loadPaymentMethods(token, TYPE)
                .doAfterTerminate(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        // doAfterTerminate hides the indicator whether the methods request
                        // completes or fails.
                        view.showRefreshing(false);
                    }
                })
                .subscribe(new CallbackSubscriber(new app.payments.PaymentMethodsPresenter(this), limits, 8)));
    }
}
