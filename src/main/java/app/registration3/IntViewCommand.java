package app.registration3;

import a2.g_2;

/**
 * A call of the registration view state (RegistrationNotifier) kept for its views: the mode says
 * which RegistrationListener method it repeats (0 showSuccessCode, 1 showCodeMessage, 2 showMessageResId, 3 showRequestError, 4 showProgressChanged).
 */
public final class IntViewCommand extends c2.b_2 {
    public final int mode;
    public final int value;

    public IntViewCommand(int value, int mode) {
        super(mode == 0 ? "showSuccessCode" : mode == 1 ? "showCodeMessage" : mode == 2 ? "showMessageResId" : mode == 3 ? "showRequestError" : "showProgressChanged", d2.d_2.class);
        this.mode = mode;
        this.value = value;
    }

    @Override
    public void a(g_2 target) {
        RegistrationListener view = (RegistrationListener) target;
        switch (mode) {
            case 0:
                view.showSuccessCode(value);
                return;
            case 1:
                view.showCodeMessage(value);
                return;
            case 2:
                view.showMessageResId(value);
                return;
            case 3:
                view.showRequestError(value);
                return;
            default:
                view.showProgressChanged(value);
        }
    }
}
