/*
 * Wraps a boolean loading call as a command. Mode 1 is named showUserDormantDialog with d2.d_2,
 * and any other mode is named loadingCommand with LoadingStrategy. applyTo replays the call on a
 * LoadingIndicator.
 */
package app.registration3;

import base.LoadingStrategy;

/**
 * Two-Way ViewCommand
 */

public final class LoadingViewCommand extends c2.b_2 {

    public final int index;
    public final boolean flag;

    public LoadingViewCommand(boolean flag, int mode) {
        super(mode == 1 ? "showUserDormantDialog" : "loadingCommand",
                mode == 1 ? d2.d_2.class : LoadingStrategy.class);
        this.index = mode;
        this.flag = flag;
    }

    @Override public void a(a2.g_2 view) {
        applyTo((LoadingIndicator) view);
    }

    public void applyTo(LoadingIndicator view) {

        // Mode 0 goes to setLoading, and any other mode goes to setLoadingFlag.
        switch (index) {
            case 0:
                view.setLoading(flag);
                break;
            default:
                view.setLoadingFlag(flag);
                break;
        }
    }

}
