/*
 * Adds registration-screen callbacks on top of MessageView and LoadingIndicator;
 * RegistrationNotifier implements it and forwards each call to every RegistrationListener in its j
 * set.
 */
package app.registration3;

import mvp.MessageView;
import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;

import java.util.List;

/**
 * Public View listener
 */

public interface RegistrationListener extends MessageView, LoadingIndicator {

    /**
     * groups is a raw List, so its element type is not fixed here.
     */
    void onRegistrationSuccess(RegistrationParams params, List groups);

    void showSuccessCode(int messageResId);

    void showNetworkError(String message);

    void showMessageResId(int resId);

    void showWarning(String message);

    void showDialog(String title, String message);

    void showDialogWithTitle(String title, String message);

    void showCodeMessage(int code);

    void showServerMessage(String message);

    void showFieldError(String error);

    void showInfoMessage(String message);
}
