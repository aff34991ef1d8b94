/*
 * Handles the registration screen's next and previous buttons, chosen by type: 0 is next and any
 * other value is previous. Next acts on the ViewPager's current page. On page 0 it copies the
 * first-step fields into the RegistrationPresenter form, validates them and calls registerStep1.
 * On page 1 it validates the phone, code and ID on RegaCodeConfirmFragment and calls registerStep2
 * or registerStep2Za. On later pages it passes the checked ID choice from VerifyIdFragment to its
 * presenter. Each request's subscription is added to its presenter's subscriptions. Previous steps
 * back one page, clearing the code page's inputs, params and pending resend callbacks when leaving
 * page 1, and finishes the activity otherwise.
 */
package app.registration;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.evtario.sportpesa.authmodule.R;
import com.evtario.sportpesa.authmodule.data.params.RegistrationZaParams;
import com.evtario.sportpesa.authmodule.ui.registration.RegistrationActivity;
import com.evtario.sportpesa.commonmodule.data.network.ApiVersionDetector;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;
import com.evtario.sportpesa.commonmodule.utils.views.ViewPagerNonSwipeable;

import app.auth2.ResponseSubscriber;
import app.config3.CountryConfig;
import app.flows.CallbackSubscriber;
import app.resources2.StringIds;
import app.ui3.InputValidator;
import app.ui3.ValueUtils;
import bindings.MainBinding;
import bindings.AccountBinding;
import rx.Subscription;
import views.ViewFinder;
import session.events.RegistrationPresenter;
import session.events.RegistrationResponseHandler;
import session.events.RegistrationView;
import session.events.SocialRegistrationCallback;
import session.events.SocialRegistrationPresenter;
import session.events.SocialRegistrationView;

public final class RegistrationClickListener implements View.OnClickListener {
    /**
     * 0 selects the next button; every other value is treated as previous.
     */
    public final int type;
    public final RegistrationActivity activity;

    @Override
    public final void onClick(View clickView) {
        switch (type) {
            case 0:
                RegistrationActivity registrationActivity = activity;
                if (((ViewPagerNonSwipeable) registrationActivity.binding.pageHolder).getCurrentItem() == 0) {
                    RegistrationFragment registrationFragment = registrationActivity.nameFragment;
                    ViewFinder.hideKeyboard(registrationFragment.parentLayout);
                    ViewFinder.clearFocus(registrationFragment.parentLayout);

                    AccountBinding registrationBinding = registrationFragment.binding;
                    // If any of the three fields is not bound, this page does nothing except the
                    // scroll to the top at the end.
                    if (registrationBinding.usernameField != null &&
                            registrationBinding.passwordField != null &&
                            registrationBinding.confirmPasswordField != null) {

                        ((RelativeLayout) registrationFragment.errorBinding.m).setVisibility(View.GONE);
                        RegistrationPresenter registrationPresenter = registrationFragment.presenter;

                        String usr = registrationBinding.usernameField.getTxt();
                        String pwd = registrationBinding.passwordField.getTxt();
                        String confirmPwd = registrationBinding.confirmPasswordField.getTxt();
                        // One checkbox feeds both the over-18 flag and the terms flag of the form.
                        boolean mIsOver18OrTermsChecked = registrationBinding.termsCheckBox.isChecked();
                        String mReferralCode = registrationBinding.referralField.getTxt();
                        String mIdNumber = registrationBinding.idNumberField.getTxt();
                        boolean mZaNumber = registrationFragment.isZaId;

                        // fill the registration form
                        registrationPresenter.form.setUsr(usr);
                        registrationPresenter.form.setPwd(pwd);
                        registrationPresenter.form.setOver18(mIsOver18OrTermsChecked);
                        registrationPresenter.form.setTerms(mIsOver18OrTermsChecked);
                        registrationPresenter.form.setReferral(mReferralCode);
                        registrationPresenter.form.setIdNumber(mIdNumber);
                        registrationPresenter.form.setPwdConfirm(confirmPwd);

                        // Each validator returns 0 when the value is valid, or a nonzero error
                        // code that is passed to the view. All checks run even after one fails, so
                        // every field error is shown in a single pass.
                        int usrError = registrationPresenter.form.validateUsr();
                        if (usrError != 0) {
                            ((RegistrationView) registrationPresenter.view).showPhoneError(usrError);
                        }
                        boolean areFieldsComplete = usrError == 0;

                        int pwdError = registrationPresenter.form.validatePwd();
                        if (pwdError != 0) {
                            ((RegistrationView) registrationPresenter.view).showErrors(pwdError);
                        }
                        // Once false, &= stays false. For example, a valid username gives true, a
                        // password error then gives false, and later passing checks cannot restore
                        // it.
                        areFieldsComplete &= pwdError == 0;

                        int confirmPwdError = registrationPresenter.form.validateConfirmPwd(confirmPwd);
                        if (confirmPwdError != 0) {
                            ((RegistrationView) registrationPresenter.view).showConfirmPasswordError(confirmPwdError);
                        }
                        areFieldsComplete &= confirmPwdError == 0;

                        int rafikiError = registrationPresenter.form.validateRafikiNumber();
                        if (rafikiError != 0) {
                            ((RegistrationView) registrationPresenter.view).showRafikiError(rafikiError);
                        }
                        areFieldsComplete &= rafikiError == 0;

                        // For South Africa the ID is checked as a ZA ID number or as a passport,
                        // chosen by the fragment's isZaId flag. Other countries skip ID checks.
                        if (CountryConfig.isSouthAfrica()) {
                            boolean validId;
                            if (mZaNumber) {
                                int validZaIdChecks = registrationPresenter.form.validateZaIdNumber();
                                if (validZaIdChecks != 0) {
                                    ((RegistrationView) registrationPresenter.view).showIdError(validZaIdChecks);
                                }
                                validId = validZaIdChecks == 0;
                            } else {
                                int validPassportChecks = registrationPresenter.form.validatePassportNumber();
                                if (validPassportChecks != 0) {
                                    ((RegistrationView) registrationPresenter.view).showIdError(validPassportChecks);
                                }
                                validId = validPassportChecks == 0;
                            }

                            areFieldsComplete &= validId;
                        }

                        // The unchecked box shows the age error and blocks submission even when
                        // every field is valid.
                        if (!mIsOver18OrTermsChecked) {
                            ((RegistrationView) registrationPresenter.view).showIdNumberAgeError();
                            areFieldsComplete = false;
                        }

                        if (!areFieldsComplete) {
                            ((RegistrationView) registrationPresenter.view).showErrorFor(RegistrationPresenter.class.getSimpleName());
                        } else {
                            // Sent only when every check passed, with the form holding the values
                            // copied above. a, b and e attach RegistrationResponseHandler types 0
                            // and 1 and ResponseSubscriber type 4, in that order.
                            registrationPresenter.subscriptions.add(registrationPresenter.api.registerStep1(ApiVersionDetector.getApiV4V2(), registrationPresenter.form)
                                    .a(new RegistrationResponseHandler(registrationPresenter, 0))
                                    .b(new RegistrationResponseHandler(registrationPresenter, 1))
                                    .e(new ResponseSubscriber(registrationPresenter, 4)));
                        }
                    }
                } else if (((ViewPagerNonSwipeable) registrationActivity.binding.pageHolder).getCurrentItem() == 1) {
                    RegaCodeConfirmFragment regaCodeConfirmFragment = registrationActivity.detailsFragment;
                    ((RelativeLayout) regaCodeConfirmFragment.errorBinding.m).setVisibility(View.GONE);
                    // The old banner and message are hidden before a new attempt, so only errors
                    // from this attempt show.
                    regaCodeConfirmFragment.binding.contentLayout.setVisibility(View.GONE);
                    ViewFinder.hideKeyboard(regaCodeConfirmFragment.parentLayout);
                    ViewFinder.clearFocus(regaCodeConfirmFragment.parentLayout);

                    MainBinding mainBinding = regaCodeConfirmFragment.binding;
                    // check passed views
                    if ((SettingsEditText) mainBinding.passwordField != null &&
                            (SettingsEditText) mainBinding.emailField != null &&
                            (SettingsEditText) mainBinding.phoneField != null) {
                        SocialRegistrationPresenter socialRegistrationPresenter = regaCodeConfirmFragment.presenter;

                        // Fields are read by binding slot: passwordField holds the phone,
                        // emailField the code and phoneField the ID number.
                        String usr = ((SettingsEditText) mainBinding.passwordField).getTxt();
                        String otp = ((SettingsEditText) mainBinding.emailField).getTxt();
                        String idNumber = ((SettingsEditText) mainBinding.phoneField).getTxt();

                        // Only emptiness of the code is checked. The error goes through
                        // showPasswordError, which the fragment routes to the code field.
                        int emailError = 0;
                        if (TextUtils.isEmpty(otp)) {
                            emailError = StringIds.err_input_empty;
                        }

                        if (emailError != 0) {
                            ((SocialRegistrationView) socialRegistrationPresenter.view).showPasswordError(emailError);
                        }
                        boolean otpValid = emailError == 0;

                        boolean validationPassed;
                        String verifyUsr;
                        // With stored params, the phone comes from params and the typed phone is
                        // not validated. zaParams below takes the same phone.
                        if (socialRegistrationPresenter.params != null) {
                            String phone = socialRegistrationPresenter.params.getUsr();
                            // With params, a blank stored phone fails validation without any phone
                            // error being shown.
                            validationPassed = otpValid & ValueUtils.isNotBlank(phone);
                            verifyUsr = socialRegistrationPresenter.params.getUsr();
                        } else {
                            int idErrorCode = 0;
                            // isEmpty short-circuits, so an empty phone gets
                            // err_phone_number_10_12_digits without calling InputValidator.
                            if (TextUtils.isEmpty(usr) || !InputValidator.isValidPhone(usr)) {
                                idErrorCode = R.string.err_phone_number_10_12_digits;
                            }
                            if (idErrorCode != 0) {
                                ((SocialRegistrationView) socialRegistrationPresenter.view).showPhoneError(idErrorCode);
                            }
                            validationPassed = otpValid & idErrorCode == 0;
                            verifyUsr = usr;
                        }

                        // South Africa also requires a non-empty ID number. Other countries do not
                        // check it.
                        if (CountryConfig.isSouthAfrica()) {
                            int southAfricaIdError = 0;
                            if (TextUtils.isEmpty(idNumber)) {
                                southAfricaIdError = StringIds.err_input_empty;
                            }

                            if (southAfricaIdError != 0) {
                                ((SocialRegistrationView) socialRegistrationPresenter.view).showIdNumberError(southAfricaIdError);
                            }

                            validationPassed &= southAfricaIdError == 0;
                        }
                        if (!validationPassed) {
                            ((SocialRegistrationView) socialRegistrationPresenter.view).showErrorFor(SocialRegistrationPresenter.class.getSimpleName());
                        } else {
                            // A new RegistrationZaParams replaces the previous one on every
                            // accepted submit, even outside South Africa, where only verifyUsr and
                            // otp are sent.
                            socialRegistrationPresenter.zaParams = new RegistrationZaParams();
                            socialRegistrationPresenter.zaParams.setUsr(verifyUsr);
                            socialRegistrationPresenter.zaParams.setOtp(otp);
                            socialRegistrationPresenter.zaParams.setIdNumber(idNumber);

                            // South Africa sends the whole zaParams; elsewhere only the phone and
                            // the code are sent. idNumber is also passed to CallbackSubscriber
                            // type 4.
                            Subscription regApiCall = (CountryConfig.isSouthAfrica()
                                    ? socialRegistrationPresenter.api.registerStep2Za(socialRegistrationPresenter.zaParams)
                                    : socialRegistrationPresenter.api.registerStep2(verifyUsr, otp))
                                    .a(new SocialRegistrationCallback(socialRegistrationPresenter, 0))
                                    .b(new SocialRegistrationCallback(socialRegistrationPresenter, 1))
                                    .e(new CallbackSubscriber(socialRegistrationPresenter, idNumber, 4));
                            socialRegistrationPresenter.subscriptions.add(regApiCall);
                        }
                    }
                } else {
                    // Page 2 and any higher page: the checked radio button picks which of the
                    // three texts is sent. With none checked, nothing is sent.
                    VerifyIdFragment idNumberSelectFragment = registrationActivity.idFragment;
                    ViewFinder.hideKeyboard(idNumberSelectFragment.parentLayout);
                    ViewFinder.clearFocus(idNumberSelectFragment.parentLayout);

                    if (((RadioButton) idNumberSelectFragment.binding.arrowIcon).isChecked()) {
                        idNumberSelectFragment.presenter.onIdSelected((String) idNumberSelectFragment.binding.preVerifiedText.getText());
                    } else if (((RadioButton) idNumberSelectFragment.binding.row).isChecked()) {
                        idNumberSelectFragment.presenter.onIdSelected((String) idNumberSelectFragment.binding.titleText.getText());
                    } else if (((RadioButton) idNumberSelectFragment.binding.darkModeSwitch).isChecked()) {
                        idNumberSelectFragment.presenter.onIdSelected((String) idNumberSelectFragment.binding.verifiedText.getText());
                    }
                }

                ((ScrollView) registrationActivity.binding.fieldsFrame).fullScroll(ScrollView.FOCUS_UP);
                return;
            default: // previous button
                registrationActivity = activity;
                if (((ViewPagerNonSwipeable) registrationActivity.binding.pageHolder).getCurrentItem() == 1) {
                    RegaCodeConfirmFragment regaCodeConfirmFragment = registrationActivity.detailsFragment;
                    // detailsFragment may be null; the page still moves back to 0.
                    if (regaCodeConfirmFragment != null) {
                        // With params cleared, the next startResendTimer shows the resend button
                        // at once instead of waiting 20 s.
                        regaCodeConfirmFragment.registrationParams = null;
                        ((SettingsEditText) regaCodeConfirmFragment.binding.passwordField).setText("");
                        ((SettingsEditText) regaCodeConfirmFragment.binding.phoneField).setText("");

                        // Drops pending resend runnables so none fires after the page is left.
                        if (regaCodeConfirmFragment.handler != null) {
                            regaCodeConfirmFragment.handler.removeCallbacksAndMessages(null);
                        }
                        // Hides the message layout so the code page reopens without the last error
                        // text.
                        regaCodeConfirmFragment.binding.contentLayout.setVisibility(View.GONE);
                    }

                    ((ViewPagerNonSwipeable) registrationActivity.binding.pageHolder).setCurrentItem(0);
                    ((ScrollView) registrationActivity.binding.fieldsFrame).fullScroll(ScrollView.FOCUS_UP);
                } else if (((ViewPagerNonSwipeable) registrationActivity.binding.pageHolder).getCurrentItem() == 2) {
                    ((ViewPagerNonSwipeable) registrationActivity.binding.pageHolder).setCurrentItem(1);
                    ((ScrollView) registrationActivity.binding.fieldsFrame).fullScroll(ScrollView.FOCUS_UP);
                } else {
                    // On page 0, or any page other than 1 or 2, previous closes the whole
                    // registration.
                    registrationActivity.finish();
                }
                return;
        }
    }

    public RegistrationClickListener(RegistrationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
