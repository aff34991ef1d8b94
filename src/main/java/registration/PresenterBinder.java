/*
 * Supplies and injects presenters for RegistrationTermsFragment according to type. Type 1
 * registers the name "presenter" with RegistrationFlowPresenter, and type 0 registers
 * "loginPresenter" with LoginPresenter. providePresenter builds a new instance for the type, and
 * bind stores an instance into the fragment through setPresenter.
 */
package registration;

import mvp.FieldBinding;
import app.flows.LoginPresenter;
import mvp.BasePresenter;
import app.registration.RegistrationFlowPresenter;

public final class PresenterBinder extends FieldBinding {
    public final int type;

    public PresenterBinder(final int type) {
        super(type != 1 ? "loginPresenter" : "presenter",
                type != 1 ? LoginPresenter.class : RegistrationFlowPresenter.class);
        this.type = type;
    }

    @Override
    public void bind(Object target, BasePresenter presenter) {
        switch (type) {
            case 0:
                setPresenter((RegistrationTermsFragment) target, presenter);
                return;
            default:
                setPresenter((RegistrationTermsFragment) target, presenter);
                return;
        }
    }

    @Override
    public BasePresenter providePresenter(final Object obj) {
        switch (type) {
            case 0: {
                RegistrationTermsFragment target = (RegistrationTermsFragment) obj;
                // The cast throws ClassCastException for a target that is not a
                // RegistrationTermsFragment; each call builds a new presenter.
                return createPresenter();
            }
            default: {
                RegistrationTermsFragment target = (RegistrationTermsFragment) obj;
                return createPresenter();
            }
        }
    }

    public void setPresenter(RegistrationTermsFragment target, BasePresenter instance) {
        switch (type) {
            case 0:
                // Each branch casts the instance to the class its type creates and throws
                // ClassCastException for any other class.
                target.fieldValidator = (LoginPresenter) instance;
                return;
            default:
                target.presenter = (RegistrationFlowPresenter) instance;
                return;
        }
    }

    public BasePresenter createPresenter() {
        switch (type) {
            case 0:
                return new LoginPresenter();
            default:
                return new RegistrationFlowPresenter();
        }
    }
}
