/*
 * Switches a presenter's loading indicator on or off when called; register builds one with mode 0
 * and one with mode 1 for its request chain.
 */
package app.registration3;

/**
 * Track loading show and hide behaviour
 */

public final class LoadingToggleAction implements il.a_2 {

    public final RegistrationPresenter presenter;

    public final int mode;

    public LoadingToggleAction(RegistrationPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override public void call() {
        // Reads presenter.view when called, not when built.
        switch (mode) {
            //show loading
            case 0:
                presenter.view.setLoading(true);
                break;
            //hide loading
            default:
                presenter.view.setLoading(false);
                break;
        }
    }

}
