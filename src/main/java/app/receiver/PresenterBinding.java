/*
 * Describes how one presenter field of CasinoMainActivity is created and filled for the mvp
 * FieldBinding mechanism. Type 0 covers the chipsBalancePresenter field with a new
 * ChipsBalancePresenter, and type 1 covers the presenter field with a new AccountPresenter.
 * createFor makes the instance, and attach stores it into the activity field.
 */
package app.receiver;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import app.balance.ChipsBalancePresenter;
import app.login.view.AccountPresenter;

import mvp.FieldBinding;
import mvp.BasePresenter;

public class PresenterBinding extends FieldBinding {
    public final int type;

    @Override
    public final BasePresenter createFor(Object obj) {
        // Builds a fresh presenter on each call, and the cast rejects anything but a
        // CasinoMainActivity with a ClassCastException.
        switch (this.type) {
            case 0:
                CasinoMainActivity casinoMainActivity = (CasinoMainActivity) obj;
                return createPresenter();
            default:
                CasinoMainActivity casinoMainActivity2 = (CasinoMainActivity) obj;
                return createPresenter();
        }
    }

    @Override
    public final void attach(Object obj, BasePresenter basePresenter) {
        switch (this.type) {
            case 0:
                bindPresenter((CasinoMainActivity) obj, basePresenter);
                return;
            default:
                bindPresenter((CasinoMainActivity) obj, basePresenter);
                return;
        }
    }

    public PresenterBinding(int i) {
        // The field name and class given to the parent must agree with what bindPresenter writes
        // and createPresenter builds for the same type.
        super(i == 1 ? "presenter" : "chipsBalancePresenter", i == 1 ? AccountPresenter.class : ChipsBalancePresenter.class);
        this.type = i;
    }

    public final void bindPresenter(CasinoMainActivity casinoMainActivity, BasePresenter basePresenter) {
        switch (this.type) {
            case 0:
                casinoMainActivity.chipsBalancePresenter = (ChipsBalancePresenter) basePresenter;
                return;
            default:
                casinoMainActivity.presenter = (AccountPresenter) basePresenter;
                return;
        }
    }

    public final BasePresenter createPresenter() {
        switch (this.type) {
            case 0:
                return new ChipsBalancePresenter();
            default:
                return new AccountPresenter();
        }
    }
}
