package app.factory;

import androidx.appcompat.app.t_2;
import androidx.appcompat.app.u_2;
import androidx.appcompat.app.v_2;

import java.lang.reflect.Field;

import mvp.BasePresenter;
import mvp.FieldBinding;

/**
 * The presenter field of one funds screen, for the screens PresenterEntryProvider gives a single
 * field through a factory. The typed null arguments only choose the constructor, and with it the
 * screen; the field is its presenter-typed field, and its type is the presenter made for it.
 */
public final class ProvidedPresenterFactory extends FieldBinding {
    /** The screens by kind: kind 0 has no marker, then t, u, v, tt, tu, tv, ut, uu, uv, vt. */
    public static final String[] TARGETS = {
            "app.chips.transfer.ChipsTransferConfirmFragment",
            "app.funds.adapter.NoFundsFragment",
            "com.evtario.sportpesa.fundsmodule.ui.funds.adyen.AdyenWebActivity",
            "funds.ui.DepositInfoFragment",
            "funds.ui.FundMethodsListFragment",
            "com.evtario.sportpesa.fundsmodule.ui.funds.deposit.astropay.AstropayWebActivity",
            "com.evtario.sportpesa.fundsmodule.ui.funds.deposit.paygate_web.DepositPaygateWebActivity",
            "com.evtario.sportpesa.fundsmodule.ui.funds.mobilemoney.MobileMoneyWebActivity",
            "com.evtario.sportpesa.fundsmodule.ui.funds.neteller.NetellerWebActivity",
            "com.evtario.sportpesa.fundsmodule.ui.funds.skrill.SkrillWebActivity",
            "com.evtario.sportpesa.fundsmodule.ui.funds.trustly.TrustlyWebActivity"};

    public final int kind;
    public final Object provider;

    public ProvidedPresenterFactory() {
        this(null, 0);
    }

    public ProvidedPresenterFactory(Object provider, t_2 marker) {
        this(provider, 1);
    }

    public ProvidedPresenterFactory(Object provider, u_2 marker) {
        this(provider, 2);
    }

    public ProvidedPresenterFactory(Object provider, v_2 marker) {
        this(provider, 3);
    }

    public ProvidedPresenterFactory(Object provider, t_2 first, t_2 second) {
        this(provider, 4);
    }

    public ProvidedPresenterFactory(Object provider, t_2 first, u_2 second) {
        this(provider, 5);
    }

    public ProvidedPresenterFactory(Object provider, t_2 first, v_2 second) {
        this(provider, 6);
    }

    public ProvidedPresenterFactory(Object provider, u_2 first, t_2 second) {
        this(provider, 7);
    }

    public ProvidedPresenterFactory(Object provider, u_2 first, u_2 second) {
        this(provider, 8);
    }

    public ProvidedPresenterFactory(Object provider, u_2 first, v_2 second) {
        this(provider, 9);
    }

    public ProvidedPresenterFactory(Object provider, v_2 first, t_2 second) {
        this(provider, 10);
    }

    private ProvidedPresenterFactory(Object provider, int kind) {
        super(presenterField(TARGETS[kind]).getName(), presenterField(TARGETS[kind]).getType());
        this.kind = kind;
        this.provider = provider;
    }

    /** The first field of the screen (or its superclasses) whose type is a presenter. */
    public static Field presenterField(String targetClass) {
        try {
            for (Class<?> c = Class.forName(targetClass); c != null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (BasePresenter.class.isAssignableFrom(field.getType())) {
                        return field;
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException(targetClass + " has no presenter field");
    }
}
