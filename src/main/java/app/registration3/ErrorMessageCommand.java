/*
 * Wraps a text-and-code view call as a command. Mode 1 is named showResetPassword with d2.d_2, and
 * any other mode is named showRequestUnknownError with d2.c_2. applyTo replays the call on a
 * LoadingIndicator.
 */
package app.registration3;

/**
 * Error message for two way command
 */

public final class ErrorMessageCommand extends c2.b_2 {

    public final int index;
    public final int requestCode;
    public final String text;

    public ErrorMessageCommand(String text, int requestCode, int mode) {
        super(mode == 1 ? "showResetPassword" : "showRequestUnknownError",
                mode == 1 ? d2.d_2.class : d2.c_2.class);
        this.index = mode;
        this.text = text;
        this.requestCode = requestCode;
    }

    @Override public void a(a2.g_2 view) {
        applyTo((LoadingIndicator) view);
    }

    public void applyTo(LoadingIndicator view) {

        // Mode 0 calls showErrorWithCode; every other mode calls showItemSelected with the same
        // two values.
        switch (index) {
            case 0:
                view.showErrorWithCode(text, requestCode);
                break;

            default:
                view.showItemSelected(text, requestCode);
                break;
        }
    }

}
