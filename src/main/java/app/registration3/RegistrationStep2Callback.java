package app.registration3;

import logging.Logger;
import rx.Subscriber;
import signup.RegistrationPresenter;

/**
 * Ends the personal-details request of the IoM registration (kind 1): once the account exists the
 * view logs in with its username and password. A refusal was shown by RegistrationObserver.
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
        Logger.log("IoM registration of " + givenName + " " + surname + " refused: " + e.getMessage());
    }

    @Override
    public final void onNext(Object response) {
        presenter.viewState.saveCredentials(presenter.personalDetails);
    }
}
