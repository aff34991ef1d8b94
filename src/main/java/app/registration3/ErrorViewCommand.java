/*
 * Wraps an int-argument view call as a command. Mode 1 is named showRequestUnknownError with
 * d2.c_2, and any other mode is named showRequestError with d2.b_2.
 */
package app.registration3;

/**
 * Two way ViewCommand
 */

public final class ErrorViewCommand extends c2.b_2 {

    public final int index;
    public final int code;

    public ErrorViewCommand(int code, int mode) {
        super(mode == 1 ? "showRequestUnknownError" : "showRequestError",
                mode == 1 ? d2.c_2.class : d2.b_2.class);
        this.index = mode;
        this.code = code;
    }

    @Override public void a(a2.g_2 view) {
        applyTo((LoadingIndicator) view);
    }

    public void applyTo(LoadingIndicator view) {

        // Mode 0 calls showRequestError with code; any other mode passes code to
        // showProgressChanged.
        switch (index) {
            case 0:
                view.showRequestError(code);
                break;
            default:
                view.showProgressChanged(code);
                break;
        }
    }

}
