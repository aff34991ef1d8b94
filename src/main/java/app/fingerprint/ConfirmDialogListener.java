package app.fingerprint;

/**
 * Told, when the fingerprint or pattern dialog closes, whether the quick login was turned on, so
 * that the settings switch shows it.
 */
public interface ConfirmDialogListener {

    void setSwitchChecked(boolean checked);
}
