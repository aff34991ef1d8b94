package registration;

import app.auth.mvp.ShowErrorCommand;
import commands.ViewStateManager;
import session.events.RegistrationView;

/**
 * The view state of the registration's name and date-of-birth checks: each error is kept for
 * screens that attach later and passed to the attached ones.
 */
public class RegistrationNameView extends ViewStateManager<RegistrationView> {
    public void showDoBNameErr(int messageRes, int field) {
        ShowErrorCommand command = new ShowErrorCommand(this, messageRes, field);
        commandLog.begin(command);
        if (isStopped()) {
            return;
        }
        for (RegistrationView view : views) {
            view.showDoBNameErr(messageRes, field);
        }
        commandLog.end(command);
    }
}
