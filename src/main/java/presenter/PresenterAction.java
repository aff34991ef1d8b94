package presenter;

import rx.functions.Action0;

/** South Africa's code step's progress while the code is sent: mode 0 when it starts, else when it ends. */
public final class PresenterAction implements Action0 {
    public final RegistrationZaPresenter presenter;
    public final int mode;

    public PresenterAction(RegistrationZaPresenter presenter, int mode) {
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public final void call() {
        presenter.viewState.setLoading(mode == 0);
    }
}
