/*
 * View command that replays a view call taking one boolean. Type 1 replays showUserDormantDialog
 * under DialogStrategy, and any other type replays showLoading under LoadingStrategy with the tag
 * loadingCommand. ViewStateDispatcher builds these with 0 and 1.
 */
package viewcommands;

import app.bootstrap.StateView;
import viewstate.ViewCommand;
import d2.DialogStrategy;
import base.LoadingStrategy;

public final class BooleanViewCommand extends ViewCommand {
    // Selects which view method this command replays
    public final int type;
    public final boolean flag;

    public BooleanViewCommand(final boolean flag, final int n) {
        // The same type test picks both the tag and the strategy class, which keeps them
        // consistent with applyTo.
        super((n != 1) ? "loadingCommand" : "showUserDormantDialog", (n != 1) ? LoadingStrategy.class : DialogStrategy.class);
        this.type = n;
        this.flag = flag;
    }

    @Override
    public void apply(final StateView view) {
        switch (this.type) {
            case 0:
                // Both branches cast the StateView to RegistrationView, so a view of any other
                // type throws ClassCastException.
                applyTo((RegistrationView) view);
                break;
            default:
                applyTo((RegistrationView) view);
                break;
        }
    }

    public void applyTo(final RegistrationView view) {
        switch (this.type) {
            case 0:
                view.showLoading(this.flag);
                break;
            default:
                view.showUserDormantDialog(this.flag);
                break;
        }
    }
    
}
