/*
 * Handles two click actions on the South African registration screen, chosen by the clickType
 * given at construction. Type 0 validates the OTP, phone and ID entries and reports each field
 * error to the presenter's view. When all checks pass, it builds RegistrationZaParams and starts
 * the step-two registration request. Any other type either opens a RequestCodeDialogFragment
 * prefilled with the typed ID and phone, when both inputs are editable, or asks the fragment's
 * requestCodeZaPresenter for a code directly. Both paths first refresh the fragment's radio hover
 * state.
 */
package com.evtario.sportpesa.authmodule.ui.rega.registration_za;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.chat2.ChatDispatcher;
import app.resources2.StringIds;
import app.config3.CountryConfig;
import logging.Logger;
import presenter.PresenterAction;
import app.registration3.RegistrationListener;
import presenter.RegistrationSubscriber;
import presenter.RegistrationZaPresenter;
import app.auth.support.StringRes;
import app.ui3.InputValidator;
import app.ui3.ValueUtils;
import views.ViewFinder;

import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;
import com.evtario.sportpesa.authmodule.data.params.RegistrationZaParams;

public final class RegistrationZaClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 submits the registration step, and every other value runs
     * the request-code path.
     */
    public final             int	                   clickType;
    public final RegistrationZaFragment fragment;
    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0:
                {
                    RegistrationZaFragment fragment = this.fragment;
                    int DEFAULT_INDEX = RegistrationZaFragment.DEFAULT_INDEX;
                    ViewFinder.hideKeyboard(fragment.parentLayout);
                    ViewFinder.clearFocus(fragment.parentLayout);
                    fragment.updateRadioHovers();
                    // Validation runs only when both the phone and OTP inputs exist in the
                    // binding; otherwise the click does nothing beyond hiding the keyboard,
                    // clearing focus and refreshing hovers.
                    if (fragment.binding.phoneInput != null && fragment.binding.otpInput != null) {
                        final String id;
                        // Stored registration params take precedence over the ID input, so a value
                        // carried from an earlier step is used whatever the input currently shows.
                        if (fragment.registrationParams != null) {
                            id = fragment.registrationParams.getIdNumber();
                        } else {
                            id = fragment.binding.idNumberInput.getTxt();
                        }
                        RegistrationZaPresenter presenter = fragment.presenter;
                        String phone = fragment.binding.phoneInput.getTxt();
                        String otp = fragment.binding.otpInput.getTxt();

                        // An empty OTP yields err_input_empty; any non-empty text passes, with no
                        // length or digit check here.
                        int otpError;
                        if (TextUtils.isEmpty(otp)) {
                            otpError = StringIds.err_input_empty;
                        } else {
                            otpError = 0;
                        }
                        if (otpError != 0) {
                            ((RegistrationListener) presenter.view).showOtpError(otpError);
                        }
                        boolean isOtpValid;
                        if (otpError == 0) {
                            isOtpValid = true;
                        } else {
                            isOtpValid = false;
                        }
                        // With presenter-held params the phone input is not validated at all; only
                        // a non-blank stored user value is required, and that value becomes usr.
                        RegistrationParams params = presenter.registrationParams;
                        boolean isValid;
                        String usr;
                        if (params != null) {
                            isValid = isOtpValid & ValueUtils.isNotBlank(params.getUsr());
                            usr = presenter.registrationParams.getUsr();
                        } else {
                            int phoneError;
                            // A blank or non-numeric phone gets the digits-count message; a
                            // numeric one is then checked against one of two lengths, depending on
                            // a leading zero.
                            if (!TextUtils.isEmpty(phone) && InputValidator.isNumeric(phone)) {
                                // An entry starting with 0 must be exactly PHONE_LENGTH_WITH_ZERO
                                // long, and any other numeric entry exactly PHONE_LENGTH long;
                                // e.g. a 0-prefixed entry of PHONE_LENGTH characters fails with
                                // err_phone_number_invalid unless the two constants are equal.
                                if (phone.startsWith("0") && phone.length() != InputValidator.PHONE_LENGTH_WITH_ZERO.intValue()
                                        || !phone.startsWith("0") && phone.length() != InputValidator.PHONE_LENGTH.intValue()) {
                                    phoneError = StringRes.err_phone_number_invalid;
                                } else {
                                    phoneError = 0;
                                }
                            } else {
                                phoneError = StringRes.err_phone_number_9_10_digits_rega;
                            }
                            if (phoneError != 0) {
                                ((RegistrationListener) presenter.view).showPhoneNumberError(phoneError);
                            }
                            isValid = isOtpValid & phoneError == 0;
                            // The raw typed phone becomes usr here; the country-code prefix is
                            // added only after every check has passed.
                            usr = phone;
                        }
                        // Later checks overwrite earlier ones, so only one ID error is shown: an
                        // over-long ID reports the max-length message, and an ID of exactly
                        // ID_NUMBER_LENGTH that fails isValidIdNumber reports err_id_not_valid.
                        int idError;
                        if (TextUtils.isEmpty(id)) {
                            idError = StringIds.err_input_empty;
                        } else {
                            idError = 0;
                        }
                        if (!InputValidator.isWithinIdMaxLength(id)) {
                            idError = StringRes.err_id_number_max_length;
                        }
                        // Precondition: id is non-null by this point, because length() is called
                        // on it directly.
                        if (id.length() == InputValidator.ID_NUMBER_LENGTH.intValue() && !InputValidator.isValidIdNumber(id)) {
                            idError = StringRes.err_id_not_valid;
                        }
                        if (idError != 0) {
                            ((RegistrationListener) presenter.view).showIdNumberError(idError);
                        }
                        // Field errors have already been shown one by one above;
                        // onValidationFailed only receives the presenter's simple class name as a
                        // tag.
                        if (!(isValid & idError == 0)) {
                            ((RegistrationListener) presenter.view).onValidationFailed(RegistrationZaPresenter.class.getSimpleName());
                        } else {
                            // Numbers entered without the leading zero get the country code prepended
                            if (!CountryConfig.isIom() && usr.length() == InputValidator.PHONE_LENGTH.intValue()) {
                                // Example: with country code C and a usr of exactly PHONE_LENGTH
                                // digits, the stored user becomes C followed by those digits; when
                                // CountryConfig.isIom() is true, or the length differs, the number
                                // is sent as typed.
                                usr = Logger.getCountryCode() + usr;
                            }
                            (presenter.zaParams = new RegistrationZaParams()).setUsr(usr);
                            presenter.zaParams.setOtp(otp);
                            presenter.zaParams.setIdNumber(id);
                            // A fresh RegistrationZaParams has just replaced any earlier one on
                            // the presenter, holding the possibly prefixed usr, the OTP and the
                            // ID. The step-two request built from it is chained with
                            // PresenterAction codes 0 and 1 and with a RegistrationSubscriber that
                            // gets the raw phone, the ID and the final usr.
                            presenter.subscriptions.a(presenter.repository.registerStep2Za(presenter.zaParams)
                                .a(new PresenterAction(presenter, 0))
                                .b(new PresenterAction(presenter, 1))
                                .e(new RegistrationSubscriber(presenter, phone, id, usr, 0)));
                        }
                    }
                    return;
                }
            default:
                {
                    RegistrationZaFragment fragment = this.fragment;
                    int DEFAULT_INDEX = RegistrationZaFragment.DEFAULT_INDEX;
                    fragment.updateRadioHovers();
                    // Only while both inputs are still editable does the user confirm the values
                    // in a dialog; otherwise the current values go straight to the presenter.
                    if (fragment.binding.idNumberInput.editable && fragment.binding.phoneInput.editable) {
                        String idNumber = fragment.binding.idNumberInput.getTxt();
                        String phone = fragment.binding.phoneInput.getTxt();



                        RequestCodeDialogFragment requestCodeDialogFragment =
                            new RequestCodeDialogFragment();

                        // The keys id and content are the ones
                        // RequestCodeDialogFragment.onCreateView reads to prefill its two fields.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", idNumber);
                        bundle.putString("content", phone);
                        requestCodeDialogFragment.setArguments(bundle);

                        if (!requestCodeDialogFragment.isAdded()) {
                            requestCodeDialogFragment.o4(false);
                            // The dialog's showRequestSent casts callback.owner to
                            // RegistrationZaFragment, so the dispatcher is built around this
                            // fragment.
                            requestCodeDialogFragment.callback = new ChatDispatcher(
                            fragment);
                            requestCodeDialogFragment.r4(fragment.getChildFragmentManager(),
                                "");
                        }
                    } else {
                        // Saved registration params win over the input text, which matches the ID
                        // source used by the submit path.
                        if (fragment.registrationParams != null) {
                            fragment.requestCodeZaPresenter.requestCode(
                                fragment.registrationParams.getIdNumber(),
                                fragment.registrationParams.getUsr());
                        } else {
                            fragment.requestCodeZaPresenter.requestCode(
                                fragment.binding.idNumberInput.getTxt(),
                                fragment.binding.phoneInput.getTxt());
                        }
                    }
                    return;
                }
        }
    }

    public  RegistrationZaClickListener(RegistrationZaFragment  fragment, int  clickType) {
        this.clickType =  clickType;
        this.fragment = fragment;
    }
}
