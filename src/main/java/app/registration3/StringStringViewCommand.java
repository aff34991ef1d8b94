package app.registration3;

import a2.g_2;

/**
 * A call of the registration view state (RegistrationNotifier) kept for its views: the mode says
 * which RegistrationListener method it repeats (0 showDialog, 1 showDialogWithTitle).
 */
public final class StringStringViewCommand extends c2.b_2 {
    public final int mode;
    public final String text;
    public final String text2;

    public StringStringViewCommand(String text, String text2, int mode) {
        super(mode == 0 ? "showDialog" : "showDialogWithTitle", d2.d_2.class);
        this.mode = mode;
        this.text = text;
        this.text2 = text2;
    }

    @Override
    public void a(g_2 target) {
        RegistrationListener view = (RegistrationListener) target;
        switch (mode) {
            case 0:
                view.showDialog(text, text2);
                return;
            default:
                view.showDialogWithTitle(text, text2);
        }
    }
}
