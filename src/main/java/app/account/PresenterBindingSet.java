package app.account;

import app.receiver.PresenterBinding;

/**
 * The presenter fields of the casino main screen under the name the presenter entry list builds
 * them by: type 1 its account presenter, type 0 its chips balance presenter.
 */
public final class PresenterBindingSet extends PresenterBinding {

    public PresenterBindingSet(int type) {
        super(type);
    }
}
