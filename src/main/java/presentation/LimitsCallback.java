package presentation;

import com.evtario.sportpesa.fundsmodule.data.models.DepositLimitIoM;

import java.util.ArrayList;
import java.util.List;

import app.config3.CountryConfig;
import app.flows.CallbackSubscriber;
import app.registration3.RegistrationSubscriber;
import app.withdraw.WithdrawMethodsPresenter;
import rx.Subscriber;

/**
 * Receives the Isle of Man limits of the funds screen. Kind 1 gets the deposit methods with their
 * limits: mobile money methods first fetch their networks, then the methods are shown. Kind 0 gets
 * the providers' withdraw limits and loads the user's withdraw methods, which CallbackSubscriber
 * kind 7 matches to them and shows.
 */
public final class LimitsCallback extends Subscriber<List> {
    /** The deposit methods whose networks are fetched before the list is shown. */
    public static final String MOBILE_MONEY_ID = "110";
    public static final String MOBILE_MONEY_ID_2 = "900";

    public final FundsPresenter presenter;
    public final int kind;

    public LimitsCallback(FundsPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        presenter.handleError(e);
        if (kind == 1) {
            presenter.view.showDepositMethods(new ArrayList(), false, false, presenter.accountNotVerified);
        } else {
            presenter.view.showWithdrawMethods(new ArrayList(), false, "", presenter.accountNotVerified);
        }
    }

    @Override
    public void onNext(List list) {
        if (kind == 1) {
            // The deposit tab comes first: the account's verification is asked for before it.
            presenter.loadVerification(() -> showDepositMethods(list == null ? new ArrayList() : list));
        } else {
            loadWithdrawMethods(list == null ? new ArrayList() : list);
        }
    }

    final void showDepositMethods(List methods) {
        List<DepositLimitIoM> mobileMoney = new ArrayList<>();
        for (Object o : methods) {
            DepositLimitIoM method = (DepositLimitIoM) o;
            if (MOBILE_MONEY_ID.equals(method.getMethodId()) || MOBILE_MONEY_ID_2.equals(method.getMethodId())) {
                mobileMoney.add(method);
            }
        }
        if (mobileMoney.isEmpty()) {
            presenter.view.showDepositMethods(methods, methods.size() == 1, false, presenter.accountNotVerified);
            return;
        }
        WithdrawMethodsPresenter load = new WithdrawMethodsPresenter(presenter, mobileMoney.size());
        for (DepositLimitIoM method : mobileMoney) {
            presenter.subscriptions.add(presenter.fundsRepository.api.getNetworks(method.getMethodId())
                    .f(rx.schedulers.Schedulers.io())
                    .d(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new RegistrationSubscriber(load, method, methods, 2)));
        }
    }

    final void loadWithdrawMethods(List limits) {
        String token = presenter.preferences.getToken();
        presenter.subscriptions.add(presenter.fundsRepository.loadPaymentMethods(token,
                        CountryConfig.isCasino() ? "withdraw_casino" : "withdraw")
                .doOnSubscribe(new PresenterCallback(presenter, 14))
                .doAfterTerminate(new PresenterCallback(presenter, 15))
                .subscribe(new CallbackSubscriber(new WithdrawMethodsPresenter(presenter, 1), limits, 7)));
    }
}
