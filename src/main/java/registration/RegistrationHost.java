/*
 * Callbacks that the screen hosting the registration steps implements. RegistrationTermsFragment
 * casts its attached Context to this type in onAttach, so the host activity must implement it. The
 * fragment later calls registerAccount for Kenya or registerWithIdNumber for South Africa.
 */
package registration;

import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;

import java.util.List;

public interface RegistrationHost {

    void showTermsDialog(String title, boolean showCancel);

    void hideTermsCheckbox();

    void showAgeWarning(String message, String attempts, String limit);

    void showErrorMessage(String message);

    void showCaptcha();

    void setOtpEnabled(boolean enabled);
     void showOtpScreen();

    void showUserDetails(String password, String confirmPwd, String currency,
                         boolean isTerms);

    void navigateToLogin(String username, String number);

    void registerAccount(RegistrationParams params);

    void showRegistrationComplete();

    void registerWithBonus(RegistrationParams params, List<String> userQuestions);

    void saveCredentials(String password, String number);

    void hideProgress();

    void registerWithIdNumber(RegistrationParams params);

    void openVerification(String email, String phone, boolean isFromLogin);
}
