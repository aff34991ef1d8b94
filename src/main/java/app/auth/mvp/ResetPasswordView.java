/*
 * Callbacks the reset request screen adds to MessageView: attempt limit, birth-date error,
 * success, titled error.
 */
package app.auth.mvp;

import mvp.MessageView;

public interface ResetPasswordView extends MessageView {
    void showManyAttendsError(int attemptsLeft, int freeTime, int resId);

    void showDoBError(int resId);

    void onSuccess();

    void showError(int titleResId, int messageResId);
}
