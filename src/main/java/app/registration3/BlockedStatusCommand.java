/*
 * Wraps one blocked-account view call as a command: the mode picks the name and d2 class given to
 * the superclass, and applyTo replays the matching LoadingIndicator method.
 */
package app.registration3;

/**
 * One-Way ViewCommand
 */

public final class BlockedStatusCommand extends c2.b_2 {

    public final int index;

    public BlockedStatusCommand(int blockMode) {
        super(blockMode == 1 ? "showTemporalyShutdownActivity" : blockMode == 2 ? "showUserBlockedErr"
                : "showSelfExcludedErr",
                blockMode == 1 ? d2.d_2.class : d2.b_2.class);
        this.index = blockMode;
    }

    @Override public void a(a2.g_2 view) {
        applyTo((LoadingIndicator) view);
    }

    public void applyTo(LoadingIndicator view) {
        // Mode 0 means self-excluded, 1 means temporary shutdown, and 2 or any other value means
        // user blocked.
        switch (index) {
            case 0:
                view.showSelfExcluded();
                break;
            case 1:
                view.showTemporaryShutdown();
                break;
            default:
                view.showUserBlocked();
                break;
        }
    }

}
