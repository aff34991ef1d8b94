package forms;

/**
 * View of IoMRegistrationPresenter: the IoM registration screen that hosts the account and the
 * personal-details steps.
 */
public interface RegistrationFormView {

    /** The registration presenter is attached. */
    void onPresenterReady();

    /** Seconds left before the entered data expires. */
    void showRemainingTime(int seconds);

    /** The entered data expired (after this many seconds). */
    void onCodeExpired(int seconds);
}
