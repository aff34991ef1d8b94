/*
 * Creates and attaches the presenter for the registration activity according to a request code.
 * The constructor registers a field name and class with FieldBinding: 1 pairs "presenter" with
 * IoMRegistrationPresenter, and any other code pairs "loginPresenter" with LoginPresenter. create
 * and bind switch on the same code, where 0 yields a LoginPresenter and every other code an
 * IoMRegistrationPresenter.
 */
package app.registration2;

import com.evtario.sportpesa.authmodule.ui.registration_iom.RegistrationIoMActivity;

import app.flows.LoginPresenter;
import mvp.FieldBinding;
import mvp.BasePresenter;
import signup.IoMRegistrationPresenter;

public final class RegistrationPresenterBinder extends FieldBinding {

    public final int mode;

    public RegistrationPresenterBinder(int requestCode) {
            // The field name and presenter class passed up depend only on whether requestCode
            // equals 1.
            super(requestCode != 1 ? "loginPresenter":"presenter" ,requestCode != 1 ?
                    LoginPresenter.class: IoMRegistrationPresenter.class);
            mode = requestCode;
    }

    @Override
    public final void bind(Object activity, BasePresenter presenter) {
        switch (mode) {
            case 0:
                attachPresenter((RegistrationIoMActivity) activity, presenter);
                break;
            default:
                attachPresenter((RegistrationIoMActivity) activity, presenter);
                break;
        }

    }

    @Override
    public final BasePresenter create(Object activity) {
        switch (mode) {
            case 0: {
                RegistrationIoMActivity registrationIoMActivity = (RegistrationIoMActivity) activity;
                return createPresenter();
            }
            default: {
                RegistrationIoMActivity registrationIoMActivity = (RegistrationIoMActivity) activity;
                return createPresenter();
            }
        }
    }

    /**
     * Mode 0 stores the LoginPresenter in activity.presenter; any other mode only casts to
     * IoMRegistrationPresenter and assigns nothing, so a presenter of another type throws
     * ClassCastException.
     */
    public final void attachPresenter(RegistrationIoMActivity activity, BasePresenter presenter) {
        switch (mode) {
            case 0:
                activity.presenter = ((LoginPresenter) presenter);
            break;
            default: {
                IoMRegistrationPresenter registrationPresenter = ((IoMRegistrationPresenter) presenter);
                break;
            }
        }
    }

    /**
     * Returns a new instance on every call, with no caching across calls.
     */
    public final BasePresenter createPresenter() {
        switch (mode) {
            case 0: return new LoginPresenter();
            default: return new IoMRegistrationPresenter();
        }
    }


}
