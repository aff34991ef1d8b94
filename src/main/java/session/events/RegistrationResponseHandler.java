package session.events;

import rx.functions.Action0;

/**
 * Shows (kind 0, when the registration request starts) or hides (kind 1, when it ends) the
 * progress of the first registration step.
 */
public final class RegistrationResponseHandler implements Action0 {
    public final RegistrationPresenter presenter;
    public final int kind;

    public RegistrationResponseHandler(RegistrationPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void call() {
        presenter.viewState.setProgressVisible(kind == 0);
    }
}
