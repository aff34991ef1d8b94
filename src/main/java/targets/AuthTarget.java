package targets;

import app.dialog.listeners.ErrorDialogListener;

/**
 * What the error dialog's button returns to: the screen (target) and a request code saying what to
 * do with it (see app.dialog.listeners.ButtonClickListener mode 3).
 */
public class AuthTarget implements ErrorDialogListener {

    public final Object target;
    public final int requestCode;

    public AuthTarget(Object target, int requestCode) {
        this.target = target;
        this.requestCode = requestCode;
    }
}
