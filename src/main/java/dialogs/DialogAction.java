package dialogs;

import targets.AuthTarget;

/**
 * The casino lobby's answer to its game error dialog (request code 15): the dialog's button
 * reloads the lobby.
 */
public final class DialogAction extends AuthTarget {

    public DialogAction(Object fragment, int requestCode) {
        super(fragment, requestCode);
    }
}
