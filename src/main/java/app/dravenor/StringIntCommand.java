/*
 * Moxy view command that delivers a message and an error code to an ApiView. Mode 0 calls
 * showRequestUnknownError(message, code) under d2.c_2, and mode 1 calls showResetPassword(message,
 * code) under d2.d_2. apply only casts to ApiView before applyToView.
 */
package app.dravenor;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;

public final class StringIntCommand extends ViewCommand {

    public final String message;
    public final int errorCode;
    public final int mode;

    public StringIntCommand(String msg, int code, int mode) {
        // Modes 2 and above carry the showRequestUnknownError tag and class but reach
        // showResetPassword in applyToView.
        super(((mode != 1) ? "showRequestUnknownError" : "showResetPassword"),
                ((mode != 1) ? d2.c_2.class : d2.d_2.class)
        );
        this.mode = mode;
        this.message = msg;
        this.errorCode = code;
    }

    @Override
    public final void apply(MvpView v) {
        switch (mode) {
            case 0:
                applyToView( ((ApiView) v) );
                break;
            default:
                applyToView( ((ApiView) v) );
                break;
        }
    }

    public final void applyToView(ApiView view) {
        switch (mode) {
            case 0:
                view.showRequestUnknownError(this.message, this.errorCode);
                break;
            default:
                view.showResetPassword(this.message, this.errorCode);
                break;
        }
    }
}
