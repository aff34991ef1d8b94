/*
 * Wraps one boolean LoginView call as a command that a can apply to a view: showLoading for kind
 * 0, or showUserDormantDialog for kind 1.
 */
package app.login.view;

import a2.g_2;

import c2.b_2;

import base.LoadingStrategy;

public final class BooleanViewCommand extends b_2 {

    public final int kind;
    public final boolean booleanValue;

    public BooleanViewCommand(boolean booleanValue, int kind) {
        // Kind 1 takes tag showUserDormantDialog with strategy d2.d_2. Every other kind takes
        // loadingCommand with LoadingStrategy.
        super(kind != 1 ? "loadingCommand" : "showUserDormantDialog",
                kind != 1 ? (Class) LoadingStrategy.class : (Class) d2.d_2.class);
        this.kind = kind;
        this.booleanValue = booleanValue;
    }

    @Override
    public final void a(g_2 view) {
        // Both branches cast to LoginView, so a view that does not implement it throws
        // ClassCastException.
        switch (kind) {
            case 0: apply((LoginView) view);
            return;
            default: apply((LoginView) view);
            return;
        }
    }

    public final void apply(LoginView view) {
        switch (kind) {
            case 0:
                view.showLoading(booleanValue);
                return;
            default:
                view.showUserDormantDialog(booleanValue);
                return;
        }
    }
}
