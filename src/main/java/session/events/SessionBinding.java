package session.events;

import java.util.Collections;

import mvp.ViewStateProvider;
import viewstate.ProxyViewState;

/**
 * The view-state provider registered for a presenter class (kind 8: the account presenter of the
 * login screen, whose view is app.login.view.LoginView): a new view state for that view.
 */
public final class SessionBinding implements ViewStateProvider {
    public final int kind;

    public SessionBinding(int kind) {
        this.kind = kind;
    }

    @Override
    public Object getViewState() {
        Class<?> view;
        switch (kind) {
            case 8:
                view = app.login.view.LoginView.class;
                break;
            default:
                view = mvp.MessageView.class;
                break;
        }
        return new ProxyViewState<>(Collections.singletonList(view));
    }
}
