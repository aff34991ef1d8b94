/*
 * Describes one presenter field of RegistrationFragment to the MVP binding base. Kind 0 targets
 * the field "loginPresenter" of type LoginPresenter, and kind 1 targets "presenter" of type
 * RegistrationPresenter. providePresenter creates a presenter for the kind, and bindPresenter
 * stores a given presenter into the matching fragment field. Both reach their result through the
 * kind switches in setPresenter and createPresenter.
 */
package app.registration;

import app.flows.LoginPresenter;
import mvp.BasePresenter;
import mvp.FieldBinding;
import session.events.RegistrationPresenter;

public final class PresenterBinder extends FieldBinding {
    public final int kind;

    public PresenterBinder(int i) {
        // The field name and class passed to the base both come from kind. Kind 0 gives
        // "loginPresenter" with LoginPresenter, and kind 1 gives "presenter" with
        // RegistrationPresenter.
        super(i != 1 ? "loginPresenter" : "presenter", i != 1 ? LoginPresenter.class : RegistrationPresenter.class);
        this.kind = i;
    }

    @Override
    public final void bindPresenter(Object obj, BasePresenter basePresenter) {
        // Both branches delegate to setPresenter, which switches on kind again. The object must be
        // a RegistrationFragment or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                setPresenter((RegistrationFragment) obj, basePresenter);
                return;
            default:
                setPresenter((RegistrationFragment) obj, basePresenter);
                return;
        }
    }

    @Override
    public final BasePresenter providePresenter(Object obj) {
        // The presenter returned depends only on kind; the object is only cast.
        switch (this.kind) {
            case 0:
                RegistrationFragment registrationFragment = (RegistrationFragment) obj;
                return createPresenter();
            default:
                RegistrationFragment registrationFragment2 = (RegistrationFragment) obj;
                return createPresenter();
        }
    }

    public final void setPresenter(RegistrationFragment registrationFragment, BasePresenter basePresenter) {
        switch (this.kind) {
            case 0:
                // The presenter's class must match kind. A presenter of another class throws
                // ClassCastException at this cast.
                registrationFragment.loginPresenter = (LoginPresenter) basePresenter;
                return;
            default:
                registrationFragment.presenter = (RegistrationPresenter) basePresenter;
                return;
        }
    }

    public final BasePresenter createPresenter() {
        switch (this.kind) {
            case 0:
                // Each call returns a new instance, so no presenter is shared between calls.
                return new LoginPresenter();
            default:
                return new RegistrationPresenter();
        }
    }
}
