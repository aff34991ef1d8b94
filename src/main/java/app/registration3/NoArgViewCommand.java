package app.registration3;

import a2.g_2;

/**
 * A call of the registration view state (RegistrationNotifier) kept for its views: the mode says
 * which RegistrationListener method it repeats (0 showSelfExcluded, 1 showTemporaryShutdown, 2 showUserBlocked).
 */
public final class NoArgViewCommand extends c2.b_2 {
    public final int mode;


    public NoArgViewCommand(int mode) {
        super(mode == 0 ? "showSelfExcluded" : mode == 1 ? "showTemporaryShutdown" : "showUserBlocked", d2.d_2.class);
        this.mode = mode;

    }

    @Override
    public void a(g_2 target) {
        RegistrationListener view = (RegistrationListener) target;
        switch (mode) {
            case 0:
                view.showSelfExcluded();
                return;
            case 1:
                view.showTemporaryShutdown();
                return;
            default:
                view.showUserBlocked();
        }
    }
}
