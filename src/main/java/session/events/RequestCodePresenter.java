package session.events;

import app.App;
import app.auth.AuthRepository;
import app.auth.support.StringRes;
import app.ui3.ValueUtils;
import java.util.function.IntConsumer;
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
        resend(this, repository, phone, idNumber, error -> viewState.showPhoneError(error), () -> viewState.onCodeRequested());
    }

    /**
     * Asks the server to send the code again for the phone (and ID number). A blank phone or a
     * refusal hands its error to phoneError; a sent code runs sent. OtpPresenter asks the same way.
     */
    static void resend(BasePresenter<?> presenter, AuthRepository repository, String phone, String idNumber,
                       IntConsumer phoneError, Runnable sent) {
        if (!ValueUtils.isNotBlank(phone)) {
            phoneError.accept(StringRes.field_required);
            return;
        }
        presenter.subscriptions.add(repository.resendRegistrationCode(phone.trim(), idNumber == null ? "" : idNumber.trim())
                .e(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        phoneError.accept(StringRes.err_not_registered);
                    }

                    @Override
                    public void onNext(Object response) {
                        sent.run();
                    }
                }));
    }
}
