/*
 * Takes the answer to the personal-details request for the presenter it was built with: a response
 * makes the view save the presenter's personal details, and a failure shows the server's parsed
 * error or goes to the presenter's own error handling.
 */
package app.registration3;

import com.evtario.sportpesa.commonmodule.data.network.error.APIError;
import com.evtario.sportpesa.commonmodule.data.network.error.RetrofitErrorHandler;

import mvp.MessageView;
import retrofit2.HttpException;
import rx.Subscriber;
import signup.RegistrationPresenter;

/**
 * Ends the personal-details request of the IoM registration (kind 1): once the account exists the
 * view logs in with its username and password; a refusal shows the server's message.
 */
public final class RegistrationStep2Callback extends Subscriber<Object> {
    public final RegistrationPresenter presenter;
    public final String surname;
    public final String givenName;
    public final String state;
    public final int kind;

    public RegistrationStep2Callback(RegistrationPresenter presenter, String surname, String givenName, String state, int kind) {
        this.presenter = presenter;
        this.surname = surname;
        this.givenName = givenName;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
        // Only an HTTP failure has a server body to parse; any other throwable, or a body that
        // parses to null, goes to presenter.handleError.
        APIError error = e instanceof HttpException ? RetrofitErrorHandler.parseError((HttpException) e) : null;
        if (error != null) {
            ((MessageView) presenter.viewState).showApiError(error.getDescription(), APIError.getIndexOfErrorMessage(error.getReturnCode()));
        } else {
            presenter.handleError(e);
        }
    }

    @Override
    public final void onNext(Object response) {
        // The response itself is not read; what is saved comes from the presenter's
        // personalDetails.
        presenter.viewState.saveCredentials(presenter.personalDetails);
    }
}
