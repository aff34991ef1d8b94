/*
 * Binds one of three presenter types into an AmountFragment, chosen by kind. Kind 1 is
 * DepositPresenter2 in the presenter field, kind 2 is UserBalancePresenter in refresher, and kind
 * 0 is CancelWithdrawPresenter in listener. For these three kinds, the name and class passed to
 * the superclass match what createPresenter builds and setPresenter stores.
 */
package app.deposit;

import app.bridge.DepositPresenter2;
import balance.UserBalancePresenter;
import cancelwithdraw.CancelWithdrawPresenter;

public final class PresenterBinder extends b2.a_2 {

    /**
     * a and b cast any target to AmountFragment, so another type throws ClassCastException. All
     * branches do the same thing; setPresenter and createPresenter do the switching.
     */
    @Override
    public final void a(Object target, fg.b_2 presenter) {
        switch (kind) {
            case 0 :
                setPresenter((AmountFragment)target, presenter);
                break;
            case 1 :
                setPresenter((AmountFragment)target, presenter);
                break;
            default:
                setPresenter((AmountFragment)target, presenter);
            }
    }

    @Override
    public final fg.b_2 b(Object target) {
        switch (kind) {
            case 0: {
                AmountFragment fragment = (AmountFragment)target;
                return createPresenter();
            }
            case 1: {
                AmountFragment fragment = (AmountFragment)target;
                return createPresenter();
            }
            default:
                AmountFragment fragment = (AmountFragment)target;
                    return createPresenter();
        }
    }

    /**
     * The presenter must be of the type createPresenter builds for the same kind, or the cast
     * throws.
     */
    public final void setPresenter(AmountFragment fragment, fg.b_2 presenter) {
        switch (kind) {
            case 0 :
                fragment.listener = (CancelWithdrawPresenter)presenter;
                break;
            case 1 :
                fragment.presenter = (DepositPresenter2)presenter;
                break;
            default:
                fragment.refresher = (UserBalancePresenter)presenter;
            }
    }

    /**
     * Each call builds a new presenter; nothing is kept between calls.
     */
    public final fg.b_2 createPresenter() {
        fg.b_2 basePresenter;
        switch (kind) {
            case 0 :
                basePresenter = new CancelWithdrawPresenter();
                break;
            case 1 :
                basePresenter = new DepositPresenter2();
                break;
            default:
                basePresenter = new UserBalancePresenter();
            }
        return basePresenter;
    }

    public final int kind;

    public PresenterBinder(int kind) {
        // Example: kind 2 passes userBalancePresenter with UserBalancePresenter.class, and kind 0
        // passes cancelWithdrawPresenter with CancelWithdrawPresenter.class.
        super(
                kind == 1 ? "presenter" : kind == 2 ? "userBalancePresenter" : "cancelWithdrawPresenter",
                kind == 1 ? DepositPresenter2.class : kind == 2 ? UserBalancePresenter.class : CancelWithdrawPresenter.class);
        this.kind = kind;
    }
}
