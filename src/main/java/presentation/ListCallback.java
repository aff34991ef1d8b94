package presentation;

import com.evtario.sportpesa.commonmodule.data.models.funds.FundMethod;
import com.evtario.sportpesa.fundsmodule.data.models.cash_in.CashInOutLimitations;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Receives the limits of the funds screen's methods outside the Isle of Man and shows the methods
 * with them: kinds 0 to 2 the deposit methods (0 cash-in limitations, 1 mobile money limits,
 * 2 deposit limits), kinds 3 and 4 the withdraw methods (3 cash-out limitations, 4 withdraw
 * limits). A method the limits leave out keeps the limits of the app config.
 */
public final class ListCallback extends Subscriber<List> {
    public final FundsPresenter presenter;
    public final List<FundMethod> methods;
    public final int kind;

    public ListCallback(FundsPresenter presenter, List<FundMethod> methods, int kind) {
        this.presenter = presenter;
        this.methods = methods == null ? new ArrayList<FundMethod>() : methods;
        this.kind = kind;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        presenter.handleError(e);
        show();
    }

    @Override
    public void onNext(List limits) {
        if (limits != null) {
            for (FundMethod method : methods) {
                for (Object o : limits) {
                    if (o instanceof CashInOutLimitations) {
                        CashInOutLimitations limit = (CashInOutLimitations) o;
                        if (method.getKeyword() != null && method.getKeyword().equals(limit.getKeyword())) {
                            method.setLimits(limit.getMinimumAmount(), limit.getMaximumAmount());
                        }
                    } else if (o instanceof FundMethod) {
                        FundMethod limit = (FundMethod) o;
                        if (method.getKeyword() != null && method.getKeyword().equals(limit.getKeyword())) {
                            method.setLimits(limit.getMinimumAmount(), limit.getMaximumAmount());
                        }
                    }
                }
            }
        }
        if (kind <= 2) {
            // The deposit tab comes first: the account's verification is asked for before it.
            presenter.loadVerification(this::show);
        } else {
            show();
        }
    }

    final void show() {
        if (kind <= 2) {
            // Kenyan and South African methods open the info screen first (showDepositInfo).
            presenter.view.showDepositMethods(methods, methods.size() == 1, kind != 2, presenter.accountNotVerified);
        } else {
            presenter.view.showWithdrawMethods(methods, methods.size() == 1, presenter.preferences.getUsername(),
                    presenter.accountNotVerified);
        }
    }
}
