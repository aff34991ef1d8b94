/*
 * Injects a presenter into FingerprintDialogFragment. The constructor's typeIndex picks the field
 * name and presenter class passed to the superclass; b creates a new presenter, and a stores it in
 * the matching field.
 */
package app.fingerprint;

import app.biometric.FingerprintPresenter;
import app.flows.LoginPresenter;

public final class PresenterFieldBinder extends b2.a_2 {
    public final int typeIndex;

    /**
     * Index 1 selects FingerprintPresenter under "presenter"; every other index selects
     * LoginPresenter under "loginPresenter".
     */
    public PresenterFieldBinder(int typeIndex) {
        super(typeIndex == 1 ? "presenter" : "loginPresenter", typeIndex == 1 ? FingerprintPresenter.class : LoginPresenter.class);
        this.typeIndex = typeIndex;
    }

    @Override
    public final void a(Object target, fg.b_2 presenter) {
        bind((FingerprintDialogFragment) target, presenter);
    }

    @Override
    public final fg.b_2 b(Object target) {
        FingerprintDialogFragment cast = (FingerprintDialogFragment) target;
        return createPresenter();
    }

    public final void bind(FingerprintDialogFragment cast, fg.b_2 presenter) {
        // Here only 0 means the login presenter; any other index stores into fingerprintPresenter,
        // and the cast fails if the presenter is of the other class.
        switch (typeIndex) {
        case 0:
        cast.passwordPresenter = (LoginPresenter) presenter;
        break;
        default:
        cast.fingerprintPresenter = (FingerprintPresenter) presenter;
        break;
        }
    }

    public final fg.b_2 createPresenter() {
        switch (typeIndex) {
            case 0:
                return new LoginPresenter();
            default:
                return new FingerprintPresenter();
        }
    }

}
