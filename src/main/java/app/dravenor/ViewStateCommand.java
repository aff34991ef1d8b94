/*
 * Moxy view command with no payload that triggers one parameterless ApiView method picked by mode,
 * such as toggling the calendar buttons or showing an account dialog or error. The constructor
 * derives the tag and the class passed to ViewCommand from the mode. After apply casts to ApiView,
 * applyToView makes the matching call.
 */
package app.dravenor;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;

public final class ViewStateCommand extends ViewCommand {

    public final int mode;

    public ViewStateCommand(int mode) {
        // Mode map: 0 disableCalendarButtons, 1 enableCalendarButtons, 2 complete-profile dialog,
        // 3 self-excluded error, 4 shutdown activity with d2.d_2, 5 transfer-chips dialog with
        // d2.c_2, 6 user-blocked error. All modes except 4 and 5 use d2.b_2. Modes above 6 or
        // below 0 are tagged disableCalendarButtons but call showUserBlockedErr.
        super(((mode == 1) ? "enableCalendarButtons" :
                        ((mode == 2) ? "showCompleteUserProfileDialog" :
                        ((mode == 3) ? "showSelfExcludedErr" :
                        ((mode == 4) ? "showTemporalyShutdownActivity" :
                        ((mode == 5) ? "showTransferChipsDialog" :
                        ((mode == 6) ? "showUserBlockedErr" :
                        "disableCalendarButtons")))))), ((mode == 4) ? d2.d_2.class : ((mode == 5) ? d2.c_2.class : d2.b_2.class) )
        );
        this.mode = mode;
    }

    @Override
    public final void apply(MvpView view) {
        switch (mode) {
            case 0:
                applyToView( ((ApiView) view) );
                break;
            case 1:
                applyToView( ((ApiView) view) );
                break;
            case 2:
                applyToView( ((ApiView) view) );
                break;
            case 3:
                applyToView( ((ApiView) view) );
                break;
            case 4:
                applyToView( ((ApiView) view) );
                break;
            case 5:
                applyToView( ((ApiView) view) );
                break;
            default:
                applyToView( ((ApiView) view) );
        }
    }

    public final void applyToView(ApiView apiView) {
        switch (mode) {
            case 0:
                apiView.disableCalendarButtons();
                break;
            case 1:
                apiView.enableCalendarButtons();
                break;
            case 2:
                apiView.showCompleteUserProfileDialog();
                break;
            case 3:
                apiView.showSelfExcludedErr();
                break;
            case 4:
                apiView.showTemporalyShutdownActivity();
                break;
            case 5:
                apiView.showTransferChipsDialog();
                break;
            default:
                apiView.showUserBlockedErr();
        }
    }
}
