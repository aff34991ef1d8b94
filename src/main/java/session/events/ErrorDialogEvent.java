/*
 * A view command for SignInView with no payload. It calls one of five no-argument methods by type:
 * 0 reports a successful code request, and 1 to 4 show the customer care, self-excluded, temporary
 * shutdown and user blocked errors.
 */
package session.events;

import app.bootstrap.View2;

public final class ErrorDialogEvent extends viewstate.ViewCommand {
    public final int type;

    public ErrorDialogEvent(int type) {
        // Only type 3, the shutdown screen, uses DialogStrategy, and the rest use DefaultStrategy.
        super(commandName(type), type == 3 ? d2.DialogStrategy.class : strategy.DefaultStrategy.class);
        this.type = type;
    }

    /**
     * Type 0 and any value above 4 are named requestCodeCalledSuccessfully.
     */
    private static String commandName(int type) {
        String commandName;
        if (type == 1) {
            commandName = "showCustomerCareError";
        } else if (type == 2) {
            commandName = "showSelfExcludedErr";
        } else if (type == 3) {
            commandName = "showTemporalyShutdownActivity";
        } else if (type == 4) {
            commandName = "showUserBlockedErr";
        } else {
            commandName = "requestCodeCalledSuccessfully";
        }
        return commandName;
    }

    @Override
    public final void dispatch(View2 view) {
        // Every branch only casts the view, so a view that is not a SignInView throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                handle((SignInView) view);
                return;
            case 1:
                handle((SignInView) view);
                return;
            case 2:
                handle((SignInView) view);
                return;
            case 3:
                handle((SignInView) view);
                return;
            default:
                handle((SignInView) view);
                return;
        }
    }

    /**
     * Types 0 to 3 have their own calls, and 4 or any larger value shows the user blocked error.
     */
    public final void handle(SignInView view) {
        switch (this.type) {
            case 0:
                view.requestCodeCalledSuccessfully();
                return;
            case 1:
                view.showCustomerCareError();
                return;
            case 2:
                view.showSelfExcludedErr();
                return;
            case 3:
                view.showTemporalyShutdownActivity();
                return;
            default:
                view.showUserBlockedErr();
                return;
        }
    }
}
