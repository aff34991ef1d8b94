/*
 * View command carrying an error code. Type 1 replays showRequestUnknownError under
 * UnknownErrorStrategy, and any other type replays showRequestError under RequestErrorStrategy.
 * ViewStateDispatcher creates it with 0 and 1.
 */
package viewcommands;

import app.bootstrap.StateView;
import viewstate.ViewCommand;
import d2.RequestErrorStrategy;
import strategy.UnknownErrorStrategy;

public final class ErrorViewCommand extends ViewCommand {
    // Selects which view method this command replays
    public final int type;
    public final int code;

    public ErrorViewCommand(final int code, final int n) {
        super((n != 1) ? "showRequestError" : "showRequestUnknownError", (n != 1) ? RequestErrorStrategy.class : UnknownErrorStrategy.class);
        this.type = n;
        this.code = code;
    }

    @Override
    public void apply(final StateView view) {
        switch (this.type) {
            case 0:
                // Either branch casts to RegistrationView, and applyTo then selects the method by
                // type.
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
                // The code reaches the view unchanged.
                view.showRequestError(this.code);
                break;
            default:
                view.showRequestUnknownError(this.code);
                break;
        }
    }
    
}
