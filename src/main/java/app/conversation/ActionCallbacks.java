/*
 * Declares the callbacks a conversation screen reports to: dismissal, transfer and form state,
 * form results and submissions, feedback and CSAT events, and input enabling.
 */
package app.conversation;

public interface ActionCallbacks {

    void onDismissed();

    void onTransferStateChanged(boolean state);

    void onFormStateChanged(boolean formIsOpen, String formTitle);

    void onFormResult(boolean form, String message);

    void onFormSubmitted(String formId, int status);

    void onFeedbackSlideOut();

    void setInputEnabled(boolean enabled);

    void onCsatClosed();

    void sendFeedback(int thumbs, int selectedRate);
}
