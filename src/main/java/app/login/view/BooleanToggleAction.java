/*
 * No-argument callback that sets the presenter's loading indicator on or off, with the direction
 * chosen by index.
 */
package app.login.view;

import il.a_2;

public final class BooleanToggleAction implements a_2 {

    public final int index;
    public final AccountPresenter presenter;

    public BooleanToggleAction(AccountPresenter presenter, int index) {
        this.index = index;
        this.presenter = presenter;
    }

    @Override
    public final void call() {
        // Indices 0, 2 and 4 call showLoading(true). Indices 1 and 3 and any other value call
        // showLoading(false), so 4 and 5 make the on/off pair used around the profile fetch.
        switch (index) {
            case 0:
                presenter.d.showLoading(true);
                return;
            case 1:
                presenter.d.showLoading(false);
                return;
            case 2:
                presenter.d.showLoading(true);
                return;
            case 3:
                presenter.d.showLoading(false);
                return;
            case 4:
                presenter.d.showLoading(true);
                return;
            default:
                presenter.d.showLoading(false);
                return;
        }
    }
}
