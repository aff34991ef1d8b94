/*
 * Wraps a status call for a VerifyIdView as a command. The mode picks the superclass name, and the
 * class is d2.d_2 for mode 2 and d2.b_2 otherwise. applyTo replays the matching method.
 */
package app.registration3;

/**
 * One way ViewCommand
 */

public final class StatusCommand extends c2.b_2 {

    public final int index;

    public StatusCommand(int statusMode) {
        super(statusMode == 1 ? "showSelfExcludedErr" : statusMode == 2 ? "showTemporalyShutdownActivity"
                : statusMode == 3 ? "showUserBlockedErr" : "onRegisteredFailed",
                statusMode == 2 ? d2.d_2.class : d2.b_2.class);
        this.index = statusMode;
    }

    @Override public void a(a2.g_2 view) {
        applyTo((VerifyIdView) view);
    }

    public void applyTo(VerifyIdView view) {
        // The numbering differs from BlockedStatusCommand: 0 retry dialog, 1 self-excluded, 2
        // temporary shutdown, 3 or any other value user blocked.
        switch (index) {
            case 0:
                view.showRetryDialog();
                break;
            case 1:
                view.showSelfExcluded();
                break;
            case 2:
                view.showTemporaryShutdown();
                break;
            default:
                view.showUserBlocked();
                break;
        }
    }

}
