package app.registration3;

import a2.g_2;

/**
 * A call of the registration view state (RegistrationNotifier) kept for its views: the mode says
 * which RegistrationListener method it repeats (0 setLoading, 1 setLoadingFlag).
 */
public final class BooleanViewCommand extends c2.b_2 {
    public final int mode;
    public final boolean flag;

    public BooleanViewCommand(boolean flag, int mode) {
        super(mode == 0 ? "setLoading" : "setLoadingFlag", d2.b_2.class);
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public void a(g_2 target) {
        RegistrationListener view = (RegistrationListener) target;
        switch (mode) {
            case 0:
                view.setLoading(flag);
                return;
            default:
                view.setLoadingFlag(flag);
        }
    }
}
