package session.events;

import app.App;
import app.auth.AuthRepository;
import app.auth.support.StringRes;
import app.ui3.ValueUtils;
import mvp.BasePresenter;
import rx.Subscriber;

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
        if (!ValueUtils.isNotBlank(phone)) {
            viewState.showPhoneError(StringRes.field_required);
            return;
        }
        subscriptions.add(repository.resendRegistrationCode(phone.trim(), idNumber == null ? "" : idNumber.trim())
                .e(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewState.showPhoneError(StringRes.err_not_registered);
                    }

                    @Override
                    public void onNext(Object response) {
                        viewState.onResendTimeout();
                    }
                }));
    }
}
