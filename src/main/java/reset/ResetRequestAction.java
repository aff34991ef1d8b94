package reset;

import rx.functions.Action0;

/**
 * Turns step 2's progress on (kind 2, when the reset request starts) or off (kind 3, when it ends).
 */
public final class ResetRequestAction implements Action0 {
    public final ChatState presenter;
    public final int kind;

    public ResetRequestAction(ChatState presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void call() {
        presenter.viewState.setLoading(kind == 2);
    }
}
