package session.events;

import java.util.Collections;

import mvp.ViewStateProvider;
import viewstate.ProxyViewState;

/**
 * The view-state provider the funds registry keeps for a presenter class (kind 28: the
 * transactions history presenter, whose view is app.mvp.TransactionsView): a new view state for
 * that view.
 */
public final class SessionEventHandler implements ViewStateProvider {
    public final int kind;

    public SessionEventHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object getViewState() {
        Class<?> view;
        switch (kind) {
            case 28:
                view = app.mvp.TransactionsView.class;
                break;
            default:
                view = mvp.MessageView.class;
                break;
        }
        return new ProxyViewState<>(Collections.singletonList(view));
    }
}
