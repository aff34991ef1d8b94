package app.fields;

import androidx.appcompat.app.t_2;
import androidx.appcompat.app.u_2;
import androidx.appcompat.app.v_2;

import java.lang.reflect.Field;

import mvp.BasePresenter;
import mvp.FieldBinding;

/**
 * The presenter field of one screen, for the screens PresenterEntryProvider gives a single field.
 * The typed null arguments only choose the constructor, and with it the screen; the field is the
 * screen's presenter-typed field, and its type is the presenter made for it.
 */
public final class ProvidedPresenterField extends FieldBinding {
    /** The screens by kind: kind 0 is the provider-only constructor, then t, u, v, tt, tu, tv. */
    public static final String[] TARGETS = {
            "app.registration.RequestCodeFragment",
            "app.registration2.RegistrationIoMFragment",
            "app.registration2.PersonalDetailsIoMFragment",
            "app.auth.ui.ResetPasswordStep1Fragment",
            "app.settings.SettingsFragment",
            "casino.dravenor.DraveNorFragment",
            "app.ui.chips.TransferChipsTaxesConfirmFragment"};

    public final int kind;
    public final Object provider;

    public ProvidedPresenterField(Object provider) {
        this(provider, 0);
    }

    public ProvidedPresenterField(Object provider, t_2 marker) {
        this(provider, 1);
    }

    public ProvidedPresenterField(Object provider, u_2 marker) {
        this(provider, 2);
    }

    public ProvidedPresenterField(Object provider, v_2 marker) {
        this(provider, 3);
    }

    public ProvidedPresenterField(Object provider, t_2 first, t_2 second) {
        this(provider, 4);
    }

    public ProvidedPresenterField(Object provider, t_2 first, u_2 second) {
        this(provider, 5);
    }

    public ProvidedPresenterField(Object provider, t_2 first, v_2 second) {
        this(provider, 6);
    }

    private ProvidedPresenterField(Object provider, int kind) {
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
