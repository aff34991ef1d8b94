package app.dialog.listeners;

/** Set on AppDialogs.authDialogs: told (as a targets.AuthTarget) when the error dialog's button closes it. */
public interface ErrorDialogListener {
}
