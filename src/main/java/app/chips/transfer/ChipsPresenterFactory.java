/*
 * Binds one of three presenters to TransferChipsFragment, chosen by kind. For kinds 0, 1 and 2,
 * the constructor passes the field name and class of the balance, transfer chips and tax confirm
 * presenters to the base binding. createPresenter and bindPresenter build and store the matching
 * instance: kind 1 goes into the fragment's presenter field and kind 2 into router.
 */
package app.chips.transfer;

import app.balance.ChipsBalancePresenter;

import mvp.BasePresenter;

import mvp.FieldBinding;

import app.transfer.TransferChipsPresenter;
import app.transfer.TransferPresenter;

public final class ChipsPresenterFactory extends FieldBinding {
    public final int kind;

    public ChipsPresenterFactory(int kind) {
        super(kind == 1 ? "transferChipsPresenter" : kind == 2 ? "transferChipsTaxesConfirmPresenter" : "chipsBalancePresenter",
                kind == 1 ? TransferChipsPresenter.class : kind == 2 ? TransferPresenter.class : ChipsBalancePresenter.class);
        this.kind = kind;
    }

    @Override public final BasePresenter createPresenter(Object holder) {
        switch (kind) {
            case 0: {
                TransferChipsFragment f = (TransferChipsFragment) holder;
                return new ChipsBalancePresenter();
            }
            case 1: {
                TransferChipsFragment f = (TransferChipsFragment) holder;
                return new TransferChipsPresenter();
            }
            default: {
                TransferChipsFragment f = (TransferChipsFragment) holder;
                return new TransferPresenter();
            }
        }
    }

    /**
     * For kind 0 the presenter is only cast, and nothing is stored on the fragment.
     */
    @Override public final void bindPresenter(Object holder, BasePresenter presenter) {
        TransferChipsFragment f = (TransferChipsFragment) holder;
        switch (kind) {
            case 0: {
                ChipsBalancePresenter balancePresenter = (ChipsBalancePresenter) presenter;
                break;
            }
            case 1: f.presenter = (TransferChipsPresenter) presenter; break;
            default: f.router = (TransferPresenter) presenter; break;
        }
    }
}
