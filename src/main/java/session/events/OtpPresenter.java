package session.events;

import app.App;
import app.auth.AuthRepository;
import mvp.BasePresenter;

/**
 * The code page's "Request a new code" once registered: asks the server to send the registration
 * code again for the registration's phone number (and ID number where there is one).
 */
public class OtpPresenter extends BasePresenter<OtpView> {
    public AuthRepository repository;

    public OtpPresenter() {
        repository = (AuthRepository) App.component.authRepositoryProvider.get();
    }

    public final void submit(String phone, String idNumber) {
        RequestCodePresenter.resend(this, repository, phone, idNumber, error -> viewState.showPhoneError(error), () -> viewState.onResendTimeout());
    }
}
