package presenter;

import session.events.RequestCodeView;

/**
 * South Africa's request-code dialog (RequestCodeDialogFragment) under its own method names; the
 * names of the request-code presenter's view pass to them.
 */
public interface RequestCodeZaView extends RequestCodeView {
    void onSubmit();

    void showError(String error);

    void showRequestSent();

    @Override
    default void submitForm() {
        onSubmit();
    }

    @Override
    default void showServerError(String s) {
        showError(s);
    }

    @Override
    default void onCodeRequested() {
        showRequestSent();
    }

    /** The dialog asks again by its own button: nothing to add. */
    @Override
    default void showRetry() {
    }
}
