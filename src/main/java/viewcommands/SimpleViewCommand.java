/*
 * View command without arguments. Type 0 replays showSelfExcludedErr, 1 replays
 * showTemporalyShutdownActivity and 2 replays showUserBlockedErr, matching the values
 * ViewStateDispatcher passes. Type 1 uses DialogStrategy, and every other type uses
 * RequestErrorStrategy.
 */
package viewcommands;

import app.bootstrap.StateView;
import viewstate.ViewCommand;
import d2.DialogStrategy;
import d2.RequestErrorStrategy;

public final class SimpleViewCommand extends ViewCommand {
    // Selects which view method this command replays
    public final int type;

    public SimpleViewCommand(final int n) {
        // For type 0 the tag is showSelfExcludedErr and for type 2 it is showUserBlockedErr, so
        // for those values the tag names the method that applyTo calls.
        super((n == 1) ? "showTemporalyShutdownActivity" : ((n == 2) ? "showUserBlockedErr" : "showSelfExcludedErr"), (n == 1) ? DialogStrategy.class : RequestErrorStrategy.class);
        this.type = n;
    }

    @Override
    public void apply(final StateView view) {
        switch (this.type) {
            case 0:
                // All three branches cast to RegistrationView before applyTo picks the method.
                applyTo((RegistrationView) view);
                break;
            case 1:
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
                view.showSelfExcludedErr();
                break;
            case 1:
                view.showTemporalyShutdownActivity();
                break;
            default:
                view.showUserBlockedErr();
                break;
        }
    }
    
}
