package app.registration3;

import a2.g_2;

/**
 * A call of the registration view state (RegistrationNotifier) kept for its views: the mode says
 * which RegistrationListener method it repeats (0 showErrorWithCode, 1 showItemSelected).
 */
public final class StringIntViewCommand extends c2.b_2 {
    public final int mode;
    public final String text;
    public final int value;

    public StringIntViewCommand(String text, int value, int mode) {
        super(mode == 0 ? "showErrorWithCode" : "showItemSelected", d2.d_2.class);
        this.mode = mode;
        this.text = text;
        this.value = value;
    }

    @Override
    public void a(g_2 target) {
        RegistrationListener view = (RegistrationListener) target;
        switch (mode) {
            case 0:
                view.showErrorWithCode(text, value);
                return;
            default:
                view.showItemSelected(text, value);
        }
    }
}
