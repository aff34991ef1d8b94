/*
 * Adapts app.chips.transfer.PresenterFactory to the FieldBinding form. Every public constructor
 * builds one PresenterFactory from its own arguments and passes it to the private constructor,
 * which takes the binding's tag and presenter class from that factory. Creating and setting a
 * presenter are then handed to the same factory, so this class holds nothing but that factory.
 */
package app.factory;

import androidx.appcompat.app.t_2;
import androidx.appcompat.app.u_2;
import androidx.appcompat.app.v_2;

import app.chips.transfer.PresenterFactory;
import app.registration.PresenterEntryProvider;
import mvp.BasePresenter;
import mvp.FieldBinding;

/**
 * PresenterEntryProvider's name for app.chips.transfer.PresenterFactory's kinds 0 to 10 (the same
 * constructor overloads; see CANON.md): each screen's presenter is made and handed over by that
 * factory, which knows the screens without a presenter field (the payment pages, the methods list)
 * and NoFundsFragment's balance loader.
 */
public final class ProvidedPresenterFactory extends FieldBinding {
    /**
     * Made once per binding and used by both createPresenter and setPresenter; being final, the
     * tag and class given to super always match the factory that does the work.
     */
    public final PresenterFactory factory;

    public ProvidedPresenterFactory() {
        this(new PresenterFactory());
    }

    /**
     * Each overload passes the provider and its typed arguments on unchanged, and their types
     * alone pick the PresenterFactory constructor, so a new combination needs a matching
     * constructor there as well.
     */
    public ProvidedPresenterFactory(PresenterEntryProvider provider, t_2 marker) {
        this(new PresenterFactory(provider, marker));
    }

    public ProvidedPresenterFactory(PresenterEntryProvider provider, u_2 marker) {
        this(new PresenterFactory(provider, marker));
    }

    public ProvidedPresenterFactory(PresenterEntryProvider provider, v_2 marker) {
        this(new PresenterFactory(provider, marker));
    }

    public ProvidedPresenterFactory(PresenterEntryProvider provider, t_2 first, t_2 second) {
        this(new PresenterFactory(provider, first, second));
    }

    public ProvidedPresenterFactory(PresenterEntryProvider provider, t_2 first, u_2 second) {
        this(new PresenterFactory(provider, first, second));
    }

    public ProvidedPresenterFactory(PresenterEntryProvider provider, t_2 first, v_2 second) {
        this(new PresenterFactory(provider, first, second));
    }

    public ProvidedPresenterFactory(PresenterEntryProvider provider, u_2 first, t_2 second) {
        this(new PresenterFactory(provider, first, second));
    }

    public ProvidedPresenterFactory(PresenterEntryProvider provider, u_2 first, u_2 second) {
        this(new PresenterFactory(provider, first, second));
    }

    public ProvidedPresenterFactory(PresenterEntryProvider provider, u_2 first, v_2 second) {
        this(new PresenterFactory(provider, first, second));
    }

    public ProvidedPresenterFactory(PresenterEntryProvider provider, v_2 first, t_2 second) {
        this(new PresenterFactory(provider, first, second));
    }

    /**
     * Private so that the factory always comes from one of the public overloads.
     */
    private ProvidedPresenterFactory(PresenterFactory factory) {
        // super must run before any field is set, so the tag and the presenter class are read from
        // the argument rather than from this.factory.
        super(factory.getTag(), factory.getPresenterClass());
        this.factory = factory;
    }

    @Override
    public BasePresenter createPresenter(Object target) {
        return factory.createPresenter(target);
    }

    @Override
    public void setPresenter(Object target, BasePresenter presenter) {
        factory.setPresenter(target, presenter);
    }
}
