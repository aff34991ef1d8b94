/*
 * Injects presenters into TransferChipsFragment. Kind 1 registers the field name presenter with
 * TransferChipsPresenter, and other kinds register chipsBalancePresenter with
 * ChipsBalancePresenter. providePresenter returns a fresh instance from create, and bind stores a
 * value through assign, which sets mFundsManager for kind 0 and presenter otherwise.
 */
package app.ui.chips;

import app.balance.ChipsBalancePresenter;

import mvp.FieldBinding;

import transferchips.TransferChipsPresenter;

import mvp.BasePresenter;

public final class ChipsPresenterBinder extends FieldBinding {   
    public final int kind;
    public ChipsPresenterBinder(int kind){super(kind==1?"presenter":"chipsBalancePresenter",kind==1?TransferChipsPresenter.class:ChipsBalancePresenter.class);this.kind=kind; }

    @Override
    public final void bind(Object target, BasePresenter value) {
switch (kind) {
  case 0:     assign((TransferChipsFragment)target, value); return;
  default:     assign((TransferChipsFragment)target, value); return;
}  }

    /**
     * The casts throw ClassCastException when target or value does not match the type this kind
     * expects.
     */
    public final void assign(TransferChipsFragment f, BasePresenter value) {
switch (kind) {
  case 0:     f.mFundsManager=(ChipsBalancePresenter)value; return;
  default:     f.presenter=(TransferChipsPresenter)value; return;
}  }

    @Override
    public final BasePresenter providePresenter(Object owner) {
switch (kind) {
  case 0: { TransferChipsFragment t=(TransferChipsFragment)owner;     return create();
}
  default: { TransferChipsFragment t=(TransferChipsFragment)owner;     return create();
}
}

    } 

    public final BasePresenter create() {
switch (kind) {
  case 0:     return new ChipsBalancePresenter();
  default:     return new TransferChipsPresenter();
}  }

}
