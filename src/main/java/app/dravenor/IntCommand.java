/*
 * Moxy view command that hands an int code to an ApiView. Mode 0 replays showRequestError under
 * d2.b_2, and mode 1 replays showRequestUnknownError under d2.c_2. apply casts the view, and
 * applyToView makes the call.
 */
package app.dravenor;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;

public final class IntCommand extends ViewCommand {

    public final int code;
    public final int mode;

    public IntCommand(int code, int mode) {
        // Only modes 0 and 1 line up: mode 2 or above takes the showRequestError tag yet calls
        // showRequestUnknownError.
        super(((mode != 1) ? "showRequestError" : "showRequestUnknownError"),
                ((mode != 1) ? d2.b_2.class : d2.c_2.class)
        );
        this.mode = mode;
        this.code = code;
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
                view.showRequestError(this.code);
                break;
            default:
                view.showRequestUnknownError(this.code);
                break;
        }
    }
}
