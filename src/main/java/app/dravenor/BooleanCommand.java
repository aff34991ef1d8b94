/*
 * Moxy view command that carries one boolean to an ApiView method chosen by mode. The constructor
 * derives the command's tag and the class passed to ViewCommand from that same mode, so the stored
 * command and the method it replays stay paired. apply casts the MvpView to ApiView, and
 * applyToView makes the call.
 */
package app.dravenor;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;

import base.LoadingStrategy;

public final class BooleanCommand extends ViewCommand {
    public final boolean flag;
    public final int mode;

    public BooleanCommand(boolean showFilter, int mode) {
        // Mode map: 0 is showFilterIconWithDot with d2.c_2, 1 is loadingCommand with
        // LoadingStrategy, 2 to 4 are the indicator and not-found tags with d2.b_2, and 5 is
        // showUserDormantDialog with d2.d_2. Modes outside 0 to 5 get the mode-0 tag and class but
        // reach the default branch of applyToView.
        super(((mode == 1) ? "loadingCommand" : ((mode == 2) ? "showLoadingItemIndicator" : ((mode == 3) ? "showNotFoundView" : ((mode == 4) ? "showRefreshingIndicator" : ((mode == 5) ? "showUserDormantDialog" : "showFilterIconWithDot"))))), ((mode == 1) ? LoadingStrategy.class : ((mode == 5) ? d2.d_2.class :  ((mode == 2) || ((mode == 3) || (mode == 4))) ? d2.b_2.class : d2.c_2.class))
        );
        this.mode = mode;
        this.flag = showFilter;
    }

    /**
     * Every branch does the same cast, so a view that is not an ApiView throws ClassCastException.
     */
    @Override public final void apply(MvpView v) {
        switch (mode) {
            case 0:
                applyToView( ((ApiView) v) );
                break;
            case 1:
                applyToView( ((ApiView) v) );
                break;
            case 2:
                applyToView( ((ApiView) v) );
                break;
            case 3:
                applyToView( ((ApiView) v) );
                break;
            case 4:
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
                view.showFilterIconWithDot(flag);
                break;
            case 1:
                view.setLoading(flag);
                break;
            case 2:
                view.showLoadingItemIndicator(flag);
                break;
            case 3:
                view.showNotFoundView(flag);
                break;
            case 4:
                view.showRefreshingIndicator(flag);
                break;
            default:
                view.showUserDormantDialog(flag);
                break;
        }
    }
}
