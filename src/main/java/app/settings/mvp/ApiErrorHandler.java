package app.settings.mvp;

import rx.functions.Action0;

/**
 * Runs when the verification-state request ended: the progress is hidden.
 */
public final class ApiErrorHandler implements Action0 {
    public final SettingsPresenter presenter;
    public final int kind;

    public ApiErrorHandler(SettingsPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void call() {
        presenter.view.setProgressVisible(false);
    }
}
