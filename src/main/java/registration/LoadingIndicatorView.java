package registration;

import mvp.MessageView;

/** A registration step that waits for one request: told when it went through or why not. */
public interface LoadingIndicatorView extends MessageView {
    void onRequestSuccess();

    /** The server's own description of the refusal. */
    void showDescriptionError(String description);

    void showGenericError();
}
