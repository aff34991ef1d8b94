package app.registration3;

import mvp.MessageView;

/** The ID number step of South Africa's registration (IdentificationNumberFragment). */
public interface IdentificationView extends MessageView {
    /** An error under the ID number. */
    void showError(int messageRes);

    /** The number was refused (the checking presenter's name, for the live chat button). */
    default void openScreen(String presenterName) {
        showValidationError(presenterName);
    }

    /** The number is accepted: an ID when isIdType, else a passport number. */
    void onInputChanged(String idNumber, boolean isIdType);
}
