package session.events;

import app.App;
import app.auth.AuthRepository;
import app.auth.support.StringRes;
import app.ui3.ValueUtils;
import mvp.BasePresenter;
import rx.Subscriber;

/**
 * Asks the server to send the registration code again, for the phone number (and, in South
 * Africa, the ID number) of a pending registration.
 */
public class RequestCodePresenter extends BasePresenter<RequestCodeView> {
    public AuthRepository repository;

    public RequestCodePresenter() {
        repository = (AuthRepository) App.component.authRepositoryProvider.get();
    }

    public final void requestCode(String idNumber, String phone) {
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
                        viewState.onCodeRequested();
                    }
                }));
    }
}
