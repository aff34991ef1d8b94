package app.registration3;

import a2.g_2;

/**
 * A call of the registration view state (RegistrationNotifier) kept for its views: the mode says
 * which RegistrationListener method it repeats (0 showErrorMessage, 1 showInfoMessage, 2 showNetworkError, 3 showServerMessage, 4 showFieldError, 5 showWarning).
 */
public final class StringViewCommand extends c2.b_2 {
    public final int mode;
    public final String text;

    public StringViewCommand(String text, int mode) {
        super(mode == 0 ? "showErrorMessage" : mode == 1 ? "showInfoMessage" : mode == 2 ? "showNetworkError" : mode == 3 ? "showServerMessage" : mode == 4 ? "showFieldError" : "showWarning", d2.d_2.class);
        this.mode = mode;
        this.text = text;
    }

    @Override
    public void a(g_2 target) {
        RegistrationListener view = (RegistrationListener) target;
        switch (mode) {
            case 0:
                view.showErrorMessage(text);
                return;
            case 1:
                view.showInfoMessage(text);
                return;
            case 2:
                view.showNetworkError(text);
                return;
            case 3:
                view.showServerMessage(text);
                return;
            case 4:
                view.showFieldError(text);
                return;
            default:
                view.showWarning(text);
        }
    }
}
