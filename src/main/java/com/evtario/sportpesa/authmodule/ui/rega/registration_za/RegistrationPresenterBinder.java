/*
 * Field binding that supplies and injects one of two presenters into VerifyIDZAFragment. Type 0
 * gives a LoginPresenter stored as formValidator, and type 1 gives a RegistrationPresenter stored
 * as presenter. providePresenter builds a fresh instance through createPresenter. bind casts the
 * target and assigns the instance through setPresenter, so for types 0 and 1 the class built
 * matches the field it lands in.
 */
package com.evtario.sportpesa.authmodule.ui.rega.registration_za;

import app.flows.LoginPresenter;
import mvp.BasePresenter;
import mvp.FieldBinding;
import app.registration3.RegistrationPresenter;

public final class RegistrationPresenterBinder extends FieldBinding {
    // 0 binds the login presenter, otherwise the screen presenter.
    public final int type;

    public RegistrationPresenterBinder(int i) {
        // For i equal to 1 the super call gets the name presenter and RegistrationPresenter; for 0
        // it gets loginPresenter and LoginPresenter.
        super(i != 1 ? "loginPresenter" : "presenter", i != 1 ? LoginPresenter.class : RegistrationPresenter.class);
        this.type = i;
    }

    @Override
    public final void bind(Object obj, BasePresenter basePresenter) {
        switch (this.type) {
            case 0:
                // Both branches cast the target to VerifyIDZAFragment, so binding to any other
                // object throws ClassCastException.
                setPresenter((VerifyIDZAFragment) obj, basePresenter);
                return;
            default:
                setPresenter((VerifyIDZAFragment) obj, basePresenter);
                return;
        }
    }

    public final void setPresenter(VerifyIDZAFragment fragment, BasePresenter basePresenter) {
        switch (this.type) {
            case 0:
                fragment.formValidator = (LoginPresenter) basePresenter;
                return;
            default:
                fragment.presenter = (RegistrationPresenter) basePresenter;
                return;
        }
    }

    @Override
    public final BasePresenter providePresenter(Object obj) {
        switch (this.type) {
            case 0:
                return createPresenter();
            default:
                return createPresenter();
        }
    }

    public final BasePresenter createPresenter() {
        switch (this.type) {
            case 0:
                return new LoginPresenter();
            default:
                return new RegistrationPresenter();
        }
    }
}
