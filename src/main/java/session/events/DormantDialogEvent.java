/*
 * A view command for SignInView that carries one boolean. Type 0 toggles the loading state under
 * the loadingCommand name and LoadingStrategy. Type 1 shows or hides the dormant-user dialog under
 * DialogStrategy.
 */
package session.events;

import app.bootstrap.View2;

public final class DormantDialogEvent extends viewstate.ViewCommand {
    /**
     * Passed unchanged as either the loading flag or the show flag.
     */
    public final boolean isShow;
    public final int type;

    public DormantDialogEvent(boolean isShow, int type) {
        super(commandName(type), type != 1 ? base.LoadingStrategy.class : d2.DialogStrategy.class);
        this.type = type;

        this.isShow = isShow;
    }

    private static String commandName(int type) {
        String commandName;
        if (type == 1) {
            commandName = "showUserDormantDialog";
        } else {
            commandName = "loadingCommand";
        }
        return commandName;
    }

    @Override
    public final void dispatch(View2 view) {
        switch (this.type) {
            case 0:
                // The cast throws ClassCastException for any other view, and handle then picks the
                // call by type.
                handle((SignInView) view);
                return;
            default:
                handle((SignInView) view);
                return;
        }
    }

    public final void handle(SignInView view) {
        switch (this.type) {
            case 0:
                view.setLoading(this.isShow);
                return;
            default:
                view.showUserDormantDialog(this.isShow);
                return;
        }
    }
}
