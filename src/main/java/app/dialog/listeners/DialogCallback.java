/*
 * Receives the yes or no choice from two-button dialogs after they are dismissed.
 */
package app.dialog.listeners;

public interface DialogCallback {

    void onYes();

    void onNo();
}
