package presenters;

import app.rega.RegistrationPresenter;
import rx.functions.Action0;

/** The phone step's progress while the number is checked: mode 0 when it starts, else when it ends. */
public final class ResponseHandler implements Action0 {
    public final RegistrationPresenter presenter;
    public final int mode;

    public ResponseHandler(RegistrationPresenter presenter, int mode) {
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public final void call() {
        presenter.viewState.setProgressVisible(mode == 0);
    }
}
