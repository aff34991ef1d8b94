/*
 * Binds one of the detailed withdraw fragment's two presenter fields. The kind chosen at
 * construction picks the field name, the presenter class, what createPresenter builds and which
 * field bind assigns.
 */
package app.withdraw;

import app.bridge.WithdrawPresenter;
import banks.BanksPresenter;
import mvp.BasePresenter;
import mvp.FieldBinding;

/**
 * The presenters of the detailed withdraw screen: kind 1 its withdraw presenter ("presenter"),
 * kind 0 its banks presenter ("banksPresenter").
 */
public final class WithdrawBinder extends FieldBinding {
    public final int kind;

    public WithdrawBinder(int kind) {
        // Only kind 1 means the withdraw presenter; every other kind, not just 0, falls to the
        // banks presenter.
        super(kind == 1 ? "presenter" : "banksPresenter", kind == 1 ? WithdrawPresenter.class : BanksPresenter.class);
        this.kind = kind;
    }

    @Override
    public BasePresenter createPresenter(Object target) {
        return kind == 1 ? new WithdrawPresenter() : new BanksPresenter();
    }

    @Override
    public void bind(Object target, BasePresenter presenter) {
        DetailedWithdrawFragment fragment = (DetailedWithdrawFragment) target;
        if (kind == 1) {
            // The cast matches what createPresenter returns for the same kind; a presenter of the
            // other class would throw here.
            fragment.presenter = (WithdrawPresenter) presenter;
        } else {
            fragment.banksPresenter = (BanksPresenter) presenter;
        }
    }
}
