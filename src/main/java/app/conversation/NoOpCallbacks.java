/*
 * Implements every ActionCallbacks method with an empty body, so it can be passed wherever those
 * callbacks are required but no reaction is wanted. Each call returns at once, with no effect and
 * no shared state.
 */
package app.conversation;

public final class NoOpCallbacks implements ActionCallbacks {

    @Override
    public final void onDismissed() {

    }

    @Override
    public final void onTransferStateChanged(boolean state) {

    }

    @Override
    public final void onFormStateChanged(boolean formIsOpen, String formTitle) {

    }

    @Override
    public final void onFormResult(boolean form, String message) {

    }

    @Override
    public final void onFormSubmitted(String formId, int status) {
    }

    @Override
    public final void onFeedbackSlideOut() {

    }

    @Override
    public final void setInputEnabled(boolean enabled) {

    }

    @Override
    public final void onCsatClosed() {

    }

    @Override
    public final void sendFeedback(int thumbs, int selectedRate) {

    }
}
