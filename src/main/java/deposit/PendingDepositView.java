package deposit;

import mvp.MessageView;

/** A screen waiting for a pending deposit request: told when it went through or why not. */
public interface PendingDepositView extends MessageView {
    void onRequestSuccess();

    /** The server's own description of the refusal. */
    void showDescriptionError(String description);

    void showGenericError();
}
