/*
 * View contract adding success-message and error-message callbacks to MessageView.
 */
package app.bridge;

import mvp.MessageView;

public interface ErrorView extends MessageView {
    void onRequestedSuccessfully(String message);
    void showErrorMsg(String errorMsg);
}
