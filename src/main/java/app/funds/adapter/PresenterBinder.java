/*
 * Assigns a presenter to a FundsFragment field, with type choosing which one. Type 0 reports the
 * field "presenter" with class FundsPresenter, creates a FundsPresenter and stores it in
 * fragment.presenter. Type 1 reports "userBalancePresenter" with class UserBalancePresenter,
 * creates that and stores it in fragment.loader. getPresenter makes a new instance on every call,
 * and bind casts the target to FundsFragment before assigning.
 */
package app.funds.adapter;

import balance.UserBalancePresenter;
import mvp.FieldBinding;
import mvp.BasePresenter;
import presentation.FundsPresenter;

public final class PresenterBinder extends FieldBinding {

    // type 1 binds the user balance presenter, any other type the withdraw presenter
    public final int type;

    public PresenterBinder(int type) {
        super(type != 1 ? "presenter" : "userBalancePresenter",
                type != 1 ? FundsPresenter.class : UserBalancePresenter.class);
        this.type = type;
    }

    @Override
    public final void bind(Object target, BasePresenter presenter) {
        switch (type) {
            case 0:
                setPresenter((FundsFragment) target, presenter);
                break;
            default:
                setPresenter((FundsFragment) target, presenter);
                break;
        }
    }

    @Override
    public final BasePresenter getPresenter(Object target) {
        switch (type) {
            case 0:
                return createPresenter();
            default:
                return createPresenter();
        }
    }

    /**
     * Each field assignment casts to that field's presenter class, so passing the other kind of
     * presenter throws ClassCastException.
     */
    public final void setPresenter(FundsFragment fragment, BasePresenter presenter) {
        switch (type) {
            case 0:
                fragment.presenter = (FundsPresenter) presenter;
                break;
            default:
                fragment.loader = (UserBalancePresenter) presenter;
                break;
        }
    }

    public final BasePresenter createPresenter() {
        switch (type) {
            case 0:
                return new FundsPresenter();
            default:
                return new UserBalancePresenter();
        }
    }
}
