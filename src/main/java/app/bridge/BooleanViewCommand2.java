/*
 * Same boolean command shape as BooleanStateCommand, but it targets a BridgeListener. Kind 0 calls
 * setLoading and any other kind calls showUserDormantDialog. The constructor names kind 1
 * showUserDormantDialog with OneShotStrategy, and every other kind loadingCommand with
 * LoadingStrategy. A View2 that is not a BridgeListener makes execute throw ClassCastException.
 */
package app.bridge;

import base.LoadingStrategy;
import strategy.OneShotStrategy;
import app.bootstrap.View2;
import viewstate.ViewCommand;

public final class BooleanViewCommand2 extends ViewCommand {
    public final int kind;
    public final boolean flag;

    public BooleanViewCommand2(final boolean flag, final int kind) {
        super(kind == 1 ? "showUserDormantDialog" : "loadingCommand", kind == 1 ? OneShotStrategy.class : LoadingStrategy.class);
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void execute(final View2 view) {
        switch (kind) {
            case 0:
                deliver((BridgeListener) view);
                return;
            default:
                deliver((BridgeListener) view);
        }
    }

    public final void deliver(final BridgeListener view) {
        switch (kind) {
            case 0:
                view.setLoading(flag);
                return;
            default:
                view.showUserDormantDialog(flag);
        }
    }
}
