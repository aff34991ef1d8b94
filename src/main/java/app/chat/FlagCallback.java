/*
 * An Action that switches the loading state of the presenter's view. Mode 0 calls setLoading(true)
 * and any other mode calls setLoading(false). The view must be a ChatView, or the cast throws.
 */
package app.chat;

import callbacks.Action;

public final class FlagCallback implements Action {
    public final int mode;
    public final ViewPresenter presenter;

    public FlagCallback(ViewPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override public final void call() {
        switch(mode) {
            case 0: ((ChatView) presenter.view).setLoading(true); break;
            default: ((ChatView) presenter.view).setLoading(false); break;
        }
    }
}
