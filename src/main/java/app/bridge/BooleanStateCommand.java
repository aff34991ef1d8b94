/*
 * Wraps a boolean view call as a replayable command. Kind 1 is named showUserDormantDialog and
 * uses OneShotStrategy; any other kind is named loadingCommand and uses LoadingStrategy. execute
 * casts the target to ErrorView. deliver then calls setLoading for kind 0 and
 * showUserDormantDialog for every other kind.
 */
package app.bridge;

import base.LoadingStrategy;
import strategy.OneShotStrategy;
import app.bootstrap.View2;
import viewstate.ViewCommand;

public final class BooleanStateCommand extends ViewCommand {
    public final int kind;
    public final boolean flag;

    public BooleanStateCommand(final boolean flag, final int kind) {
        super(kind == 1 ? "showUserDormantDialog" : "loadingCommand", kind == 1 ? OneShotStrategy.class : LoadingStrategy.class);
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void execute(final View2 view) {
        switch (kind) {
            case 0:
                deliver((ErrorView) view);
                return;
            default:
                deliver((ErrorView) view);
        }
    }

    public final void deliver(final ErrorView view) {
        switch (kind) {
            case 0:
                view.setLoading(flag);
                return;
            default:
                view.showUserDormantDialog(flag);
        }
    }
}
