/*
 * A view command for SignInView that delivers an integer error code to one of four handlers,
 * chosen by type: 0 for the id number, 1 for the phone, 2 for a request error and 3 for an unknown
 * request error.
 */
package session.events;

import app.bootstrap.View2;

public final class ErrorCodeEvent extends viewstate.ViewCommand {
    public final int type;
    public final int code;

    public ErrorCodeEvent(int code, int type) {
        // Only type 3 uses RequestErrorStrategy, and the other types use DefaultStrategy.
        super(commandName(type), type == 3 ? d2.RequestErrorStrategy.class : strategy.DefaultStrategy.class);
        this.type = type;

        this.code = code;
    }

    /**
     * Types 1 to 3 have their own names, and every other value, including 0, gets showIdNumberErr.
     */
    private static String commandName(int type) {
        String commandName;
        if (type == 1) {
            commandName = "showPhoneErr";
        } else if (type == 2) {
            commandName = "showRequestError";
        } else if (type == 3) {
            commandName = "showRequestUnknownError";
        } else {
            commandName = "showIdNumberErr";
        }
        return commandName;
    }

    @Override
    public final void dispatch(View2 view) {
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
            default:
                handle((SignInView) view);
                return;
        }
    }

    /**
     * Types 0 to 2 each call their own method, while 3 and any other value reach
     * showRequestUnknownError with the stored code.
     */
    public final void handle(SignInView view) {
        switch (this.type) {
            case 0:
                view.showIdNumberErr(this.code);
                return;
            case 1:
                view.showPhoneErr(this.code);
                return;
            case 2:
                view.showRequestError(this.code);
                return;
            default:
                view.showRequestUnknownError(this.code);
                return;
        }
    }
}
