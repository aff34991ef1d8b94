/*
 * Type 1 binds a FundMethodsPresenter under the name "presenter", type 2 binds a
 * UserBalancePresenter under "userBalancePresenter", and type 0 binds a CancelWithdrawPresenter
 * under "cancelWithdrawPresenter". The name and class go to the a_2 constructor. b builds a new
 * presenter for the type, and a stores it in the matching WithdrawMethodsFragment field.
 */
package funds.ui;

import b2.a_2;

import fg.b_2;
import fundmethods.FundMethodsPresenter;
import cancelwithdraw.CancelWithdrawPresenter;
import balance.UserBalancePresenter;

// Creates and injects one of the withdraw screen's presenters, chosen by type
public final class PresenterBinder extends a_2 {
    public final int type;

    /**
     * Only types 0, 1 and 2 give the same presenter here and in the switches below, where every
     * other value falls to the default UserBalancePresenter case.
     */
    public PresenterBinder(int type) {
        super(type == 1 ? "presenter" : type == 2 ? "userBalancePresenter" : "cancelWithdrawPresenter",
                type == 1 ? FundMethodsPresenter.class : type == 2 ? UserBalancePresenter.class : CancelWithdrawPresenter.class);
        this.type = type;
    }

    public final void assignPresenter(WithdrawMethodsFragment view, b_2 presenter) {
        switch (this.type) {
            case 0:
                view.cancelWithdrawPresenter = (CancelWithdrawPresenter) presenter;
                return;
            case 1:
                view.presenter = (FundMethodsPresenter) presenter;
                return;
            default:
                view.userBalancePresenter = (UserBalancePresenter) presenter;
                return;
        }
    }

    @Override
    public final void a(Object object, b_2 presenter) {
        switch (this.type) {
            case 0:
                assignPresenter((WithdrawMethodsFragment) object, presenter);
                return;
            case 1:
                assignPresenter((WithdrawMethodsFragment) object, presenter);
                return;
            default:
                assignPresenter((WithdrawMethodsFragment) object, presenter);
                return;
        }
    }

    @Override
    public final b_2 b(Object object) {
        switch (this.type) {
            case 0:
                WithdrawMethodsFragment fragment = (WithdrawMethodsFragment) object;
                return newPresenter();
            case 1:
                WithdrawMethodsFragment fragment2 = (WithdrawMethodsFragment) object;
                return newPresenter();
            default:
                WithdrawMethodsFragment fragment3 = (WithdrawMethodsFragment) object;
                return newPresenter();
        }
    }

    public final b_2 newPresenter() {
        switch (this.type) {
            case 0:
                return new CancelWithdrawPresenter();
            case 1:
                return new FundMethodsPresenter();
            default:
                return new UserBalancePresenter();
        }
    }
}
