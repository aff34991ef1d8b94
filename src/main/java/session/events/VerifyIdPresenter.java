package session.events;

import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;
import com.evtario.sportpesa.commonmodule.data.models.basic.BasicResponse;

import app.App;
import app.auth.AuthRepository;
import app.auth.support.StringRes;
import mvp.BasePresenter;
import rx.Subscriber;

/**
 * The ID step of the South African registration: the user picks which of the offered ID numbers
 * is theirs; it is stored on the account registered in the first steps, which then logs in.
 */
public class VerifyIdPresenter extends BasePresenter<VerifyIdView> {
    public AuthRepository repository;
    /** The account registered in the first steps. */
    public RegistrationParams params;

    public VerifyIdPresenter() {
        repository = (AuthRepository) App.component.authRepositoryProvider.get();
    }

    public final void onIdSelected(final String idNumber) {
        if (params == null) {
            viewState.showError(StringRes.try_again);
            return;
        }
        subscriptions.add(repository.registerStep3Za(params.getUsr(), idNumber).e(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                viewState.showRetryDialog();
            }

            @Override
            public void onNext(Object response) {
                if (response instanceof BasicResponse && ((BasicResponse) response).getReturnCode() != 0) {
                    viewState.showErrorMessage(((BasicResponse) response).getDescription());
                    return;
                }
                params.setIdNumber(idNumber);
                viewState.login(params.getUsr(), params.getPwd());
            }
        }));
    }
}
