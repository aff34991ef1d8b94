/*
 * Action run when the user taps an error panel's action text.
 */
package app.ui.list;

public interface RetryAction {
    void retry();
}
