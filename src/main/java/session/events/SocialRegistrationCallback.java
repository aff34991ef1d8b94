package session.events;

import rx.functions.Action0;

/**
 * Shows (kind 0, when the code is sent) or hides (kind 1, when the answer came) the progress of
 * the code-confirmation step.
 */
public final class SocialRegistrationCallback implements Action0 {
    public final SocialRegistrationPresenter presenter;
    public final int kind;

    public SocialRegistrationCallback(SocialRegistrationPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void call() {
        presenter.viewState.setProgressVisible(kind == 0);
    }
}
