package app.bridge;

import mvp.MessageView;

/**
 * The cash-out confirmation view (WithdrawConfirmFragment) that CashOutPresenter's commands and
 * subscribers call: the request's outcome and the code's state.
 */
public interface BridgeListener extends MessageView {
    /** The cash-out succeeded: the success screen follows. */
    void notifyTitle(String title);

    /** The server refused the code: the message is shown on the form. */
    void notifyMessage(String message);

    /** No attempts remain: the message is shown and the screen closes. */
    void notifyLabel(String message);

    /** The form's error state: a string resource to show. */
    void notifyStateChanged(int state);
}
