/*
 * Stores one presenter in VerifyAccountFragment, chosen by type: type 0 uses the LoginPresenter
 * field loginPresenter and type 1 uses the AccountVerificationPresenter field presenter.
 * createPresenter makes a fresh presenter through newPresenter, and bind then writes it into the
 * matching field through setPresenterField.
 */
package rega.verify;

import app.flows.LoginPresenter;
import mvp.FieldBinding;
import mvp.BasePresenter;
import verification.AccountVerificationPresenter;

public final class PresenterBinding extends FieldBinding {
    public final int type;

    public PresenterBinding(int type) {
        // The field name and class passed to the superclass must agree with what newPresenter and
        // setPresenterField use; for example, type 1 gives "presenter" with
        // AccountVerificationPresenter.
        super(type != 1 ? "loginPresenter" : "presenter", type != 1 ? LoginPresenter.class : AccountVerificationPresenter.class);
        this.type = type;
    }

    @Override
    public final BasePresenter createPresenter(Object obj) {
        switch (this.type) {
            case 0:
                // Casting obj throws ClassCastException for any target other than
                // VerifyAccountFragment, before a presenter is built.
                VerifyAccountFragment fragment = (VerifyAccountFragment) obj;
                return newPresenter();
            default:
                VerifyAccountFragment fragment2 = (VerifyAccountFragment) obj;
                return newPresenter();
        }
    }

    public final BasePresenter newPresenter() {
        switch (this.type) {
            case 0:
                return new LoginPresenter();
            default:
                return new AccountVerificationPresenter();
        }
    }

    @Override
    public final void bind(Object obj, BasePresenter basePresenter) {
        switch (this.type) {
            case 0:
                setPresenterField((VerifyAccountFragment) obj, basePresenter);
                return;
            default:
                setPresenterField((VerifyAccountFragment) obj, basePresenter);
                return;
        }
    }

    public final void setPresenterField(VerifyAccountFragment fragment, BasePresenter presenter) {
        switch (this.type) {
            case 0:
                // The cast throws ClassCastException if the given presenter does not match the
                // class this binding was made for.
                fragment.loginPresenter = (LoginPresenter) presenter;
                return;
            default:
                fragment.presenter = (AccountVerificationPresenter) presenter;
                return;
        }
    }
}
