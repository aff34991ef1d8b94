package signup;

import android.os.Bundle;

import rx.functions.Action1;

/**
 * Watches the personal-details request of the IoM registration: kind 0 records the new account,
 * kind 1 offers the live chat's hint for this step on a refusal, as a form that fails its checks
 * does (RegistrationStep2Callback shows the server's message).
 */
public final class RegistrationObserver implements Action1<Object> {
    public final RegistrationPresenter presenter;
    public final int kind;

    public RegistrationObserver(RegistrationPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void call(Object value) {
        if (kind == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("country_of_residence", presenter.country);
            presenter.analytics.logEvent("successfulRegistration", bundle);
            return;
        }
        presenter.viewState.showNotice(RegistrationPresenter.class.getSimpleName());
    }
}
