package app.withdraw;

import mvp.BasePresenter;
import presentation.FundsPresenter;
import presentation.WithdrawMethodsView;

/**
 * One load of the funds screen's methods, handed to the shared subscribers as their target: the
 * funds presenter it loads for, its view, and for the mobile money networks how many answers are
 * expected and how many have come. It is never bound to a view of its own.
 */
public final class WithdrawMethodsPresenter extends BasePresenter<WithdrawMethodsView> {
    public final FundsPresenter presenter;
    public final int expected;
    public int attempts;

    public WithdrawMethodsPresenter(FundsPresenter presenter, int expected) {
        this.presenter = presenter;
        this.expected = expected;
        this.view = presenter.view;
    }
}
