/*
 * Field binding that builds and injects the three presenters of RegistrationZaFragment, one per
 * type. The name and class passed to the super constructor match the fragment field being filled:
 * loginPresenter, presenter or requestCodeZaPresenter. providePresenter makes a new instance
 * through createPresenter. bind casts the target to RegistrationZaFragment and stores the instance
 * through setPresenter, so for types 0, 1 and 2 the built class always fits the field's type.
 */
package com.evtario.sportpesa.authmodule.ui.rega.registration_za;

import app.flows.LoginPresenter;
import mvp.BasePresenter;
import mvp.FieldBinding;
import rega.RequestCodeZaPresenter;
import rega.VerifyAccountZaPresenter;

public final class RegistrationZaPresenterBinder extends FieldBinding {
    // 0 binds the login presenter, 1 the screen presenter, otherwise the request-code presenter.
    public final int type;

    public RegistrationZaPresenterBinder(int i) {
        // Nested ternaries: i equal to 1 picks presenter and VerifyAccountZaPresenter; i equal to
        // 2 picks requestCodeZaPresenter and RequestCodeZaPresenter; 0 fails both tests and picks
        // loginPresenter and LoginPresenter.
        super(i != 1 ? i != 2 ? "loginPresenter" : "requestCodeZaPresenter" : "presenter", i != 1 ? i != 2 ? LoginPresenter.class : RequestCodeZaPresenter.class : VerifyAccountZaPresenter.class);
        this.type = i;
    }

    @Override
    public final BasePresenter providePresenter(Object obj) {
        switch (this.type) {
            case 0:
                return createPresenter();
            case 1:
                return createPresenter();
            default:
                return createPresenter();
        }
    }

    @Override
    public final void bind(Object obj, BasePresenter basePresenter) {
        switch (this.type) {
            case 0:
                // Every branch casts the target to RegistrationZaFragment, so binding to any other
                // object throws ClassCastException.
                setPresenter((RegistrationZaFragment) obj, basePresenter);
                return;
            case 1:
                setPresenter((RegistrationZaFragment) obj, basePresenter);
                return;
            default:
                setPresenter((RegistrationZaFragment) obj, basePresenter);
                return;
        }
    }

    public final BasePresenter createPresenter() {
        switch (this.type) {
            case 0:
                return new LoginPresenter();
            case 1:
                return new VerifyAccountZaPresenter();
            default:
                return new RequestCodeZaPresenter();
        }
    }

    public final void setPresenter(RegistrationZaFragment fragment, BasePresenter basePresenter) {
        switch (this.type) {
            case 0:
                // Each cast matches the class createPresenter builds for the same type.
                fragment.loginPresenter = (LoginPresenter) basePresenter;
                return;
            case 1:
                fragment.presenter = (VerifyAccountZaPresenter) basePresenter;
                return;
            default:
                fragment.requestCodeZaPresenter = (RequestCodeZaPresenter) basePresenter;
                return;
        }
    }
}
