package app.gardavia;

import casinoweb.CasinoWebPresenter;
import app.balance.ChipsBalancePresenter;
import mvp.BasePresenter;
import mvp.FieldBinding;

/**
 * Binds the presenters of {@link CasinoWebFragment}: type 1 fills its
 * "presenter" field, any other type its "navigator" field (the chips balance presenter).
 */
public class PresenterBinder extends FieldBinding {

    public final int binderId;

    public PresenterBinder(int type) {

        // Type 1 registers the "presenter" field with CasinoWebPresenter, and every other type
        // registers "navigator" with ChipsBalancePresenter.
        super(type != 1 ? "navigator" : "presenter",
                type != 1 ? ChipsBalancePresenter.class : CasinoWebPresenter.class);
        this.binderId = type;

    }

    @Override
    public BasePresenter getPresenter(Object target) {
        // Both branches create a fresh presenter, and target is not consulted.
        switch (binderId) {

            case 1:
                return createPresenter();

            default:
                return createPresenter();

        }
    }

    @Override
    public void bind(Object target, BasePresenter presenter) {
        switch (binderId) {

            case 1:
                assignPresenter((CasinoWebFragment) target, presenter);
                break;

            default:
                assignPresenter((CasinoWebFragment) target, presenter);
                break;

        }
    }

    /**
     * Id 0 yields a ChipsBalancePresenter, and every other id, 1 included, yields a
     * CasinoWebPresenter.
     */
    public BasePresenter createPresenter() {
        switch (binderId) {

            case 0:
                return new ChipsBalancePresenter();

            default:
                return new CasinoWebPresenter();

        }
    }

    /**
     * The cast must match createPresenter's choice for the same id, or ClassCastException follows.
     */
    public void assignPresenter(CasinoWebFragment target, BasePresenter presenter) {
        switch (binderId) {

            case 0:
                target.navigator = (ChipsBalancePresenter) presenter;
                break;

            default:
                target.presenter = (CasinoWebPresenter) presenter;
                break;

        }
    }
}
