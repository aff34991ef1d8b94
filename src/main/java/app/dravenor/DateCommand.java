/*
 * Moxy view command that passes one string to an ApiView. Modes 1 and 2 set the from and to date
 * text under d2.b_2, and mode 0 calls handleErrForLiveChatButton under d2.d_2. apply only casts to
 * ApiView, and applyToView makes the call.
 */
package app.dravenor;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;

public final class DateCommand extends ViewCommand {
    public final String date;
    public final int mode;

    public DateCommand(String date, int mode) {
        // Modes above 2 take the handleErrForLiveChatButton tag and d2.d_2, yet applyToView sends
        // them to setToDate.
        super(((mode == 1) ? "setFromDate" :
                        ((mode == 2) ? "setToDate" :
                        "handleErrForLiveChatButton")), (((mode == 1) || (mode == 2)) ? d2.b_2.class : d2.d_2.class)
        );
        this.mode = mode;
        this.date = date;
    }

    @Override
    public final void apply(MvpView v) {
        switch (mode) {
            case 0:
                applyToView( ((ApiView) v) );
                break;
            case 1:
                applyToView( ((ApiView) v) );
                break;
            default:
                applyToView( ((ApiView) v) );
                break;
        }
    }

    public final void applyToView(ApiView apiView) {
        switch (mode) {
            case 0:
                apiView.handleErrForLiveChatButton(this.date);
                break;
            case 1:
                apiView.setFromDate(date);
                break;
            default:
                apiView.setToDate(date);
                break;
        }
    }
}
