/*
 * View command carrying a message and a code. Type 1 replays showResetPassword under
 * DialogStrategy, and other types replay the two-argument showRequestUnknownError under
 * UnknownErrorStrategy. ViewStateDispatcher passes 0 and 1.
 */
package viewcommands;

import app.bootstrap.StateView;
import viewstate.ViewCommand;
import d2.DialogStrategy;
import strategy.UnknownErrorStrategy;

public final class StringErrorViewCommand extends ViewCommand {
    // Selects which view method this command replays
    public final int type;
    public final String text;
    public final int code;

    public StringErrorViewCommand(final String text, final int code, final int n) {
        super((n != 1) ? "showRequestUnknownError" : "showResetPassword", (n != 1) ? UnknownErrorStrategy.class : DialogStrategy.class);
        this.type = n;
        this.text = text;
        this.code = code;
    }

    @Override
    public void apply(final StateView view) {
        switch (this.type) {
            case 0:
                // Casting to RegistrationView throws ClassCastException for other StateView types.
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
                // The text and the code are forwarded in the order they were captured.
                view.showRequestUnknownError(this.text, this.code);
                break;

            default:
                view.showResetPassword(this.text, this.code);
                break;
        }
    }
    
}
