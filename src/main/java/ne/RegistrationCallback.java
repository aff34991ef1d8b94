package ne;

import app.registration.RegistrationFlowPresenter;
import rx.functions.Action0;

/** The terms step's progress while the registration is sent: mode 0 when it starts, else when it ends. */
public final class RegistrationCallback implements Action0 {
    public final RegistrationFlowPresenter presenter;
    public final int mode;

    public RegistrationCallback(RegistrationFlowPresenter presenter, int mode) {
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public final void call() {
        presenter.viewState.setProgressVisible(mode == 0);
    }
}
