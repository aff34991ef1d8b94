/*
 * Handles clicks in a two-page registration flow, with the mode fixed at construction choosing
 * submit (0) or back (any other value). On submit, page 0 builds a full phone number from the dial
 * code in the selected spinner entry plus the typed number, checks it with the fragment's tracker
 * and hands the fields to the presenter's submit. Page 1 validates personal details one field at a
 * time, shows each failure on the presenter's view, and only when every check passes builds
 * PersonalDetailsRegIoM and starts the registerStep2IoM request off the main thread, keeping its
 * Subscription in the presenter. Back returns from page 1 to page 0 or finishes the activity.
 */
package app.registration2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Spinner;

import app.registration3.RegistrationStep2Callback;
import app.auth.support.StringRes;
import app.ui3.DateUtils;
import app.ui3.InputValidator;
import app.ui3.ValueUtils;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormat;
import com.google.i18n.phonenumbers.NumberParseException;
import com.evtario.sportpesa.authmodule.data.models.CountryItem;
import com.evtario.sportpesa.authmodule.data.params.PersonalDetailsRegIoM;
import com.evtario.sportpesa.authmodule.ui.registration_iom.RegistrationIoMActivity;
import com.evtario.sportpesa.authmodule.utils.MaskedEditText;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;
import com.evtario.sportpesa.commonmodule.utils.views.ViewPagerNonSwipeable;

import rx.Subscription;
import mainthread.MainScheduler;
import logging.Logger;
import views.ViewFinder;
import signup.RegistrationObserver;
import signup.RegistrationPresenter;
import signup.RegistrationView;
import schedulers.IoScheduler;

import java.util.Date;
import java.util.Objects;

public final class RegistrationClickListener implements View.OnClickListener {

    public final RegistrationIoMActivity activity;
    /**
     * 0 selects the submit branch in onClick; every other value selects back navigation.
     */
    public final int mode;

    public RegistrationClickListener(RegistrationIoMActivity activity, int requestCode) {
        this.mode = requestCode;
        this.activity = activity;

    }
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:

                // The pager's current page decides which fragment's fields are read; on any page
                // other than 0 or 1 nothing is submitted, and in every case the scroll view then
                // jumps to the top so errors or the page start are visible.
                if (((ViewPagerNonSwipeable) activity.binding.pager).getCurrentItem() == 0) {
                    RegistrationIoMFragment fragment = activity.firstFragment;
                    ViewFinder.hideKeyboard(fragment.parentLayout);
                    ViewFinder.clearErrors(fragment.parentLayout);
                    String phone = "";
                    if (((Spinner) fragment.binding.sessionCommand).getSelectedItem() != null) {
                        String dialCode = "";
                        // The entry text is split on "(" and the second piece, with ")" removed,
                        // becomes the dial code; for example "Name (+44)" gives "+44", and a typed
                        // "7700900123" gives "+447700900123". An entry without "(" leaves the dial
                        // code empty, so only the typed number is used.
                        String[] codes = ((Spinner) fragment.binding.sessionCommand).getSelectedItem().toString().split("\\(");
                        if (codes.length > 1) dialCode = codes[1].replace(")", "");
                        String phoneNumber = ((SettingsEditText) fragment.binding.gatewayCommand1).getTxt();
                        phone = dialCode + phoneNumber;
                    }

                    // A parse failure is logged and the number is treated as invalid, so submit
                    // still runs and can show the error.
                    boolean isValid = false;
                    // Valid only if the typed number is non-blank and the tracker accepts the
                    // parsed full number, which still carries its plus sign here.
                    try {
                        isValid = ValueUtils.isNotBlank(((SettingsEditText) fragment.binding.gatewayCommand1).getTxt())
                                && fragment.tracker.isValid(fragment.tracker.parse(phone));
                    } catch (NumberParseException e) {
                        Logger.error("AccountSetupFragment Error parsing phone number" + e.getMessage());
                    }
                    // The plus sign is removed only for submission; the country code comes from
                    // the CountryItem at the position selected in the other spinner, so
                    // fragment.countries must be in the same order as that spinner's entries.
                    fragment.presenter.submit(((SettingsEditText) fragment.binding.authCommand).getTxt(),
                            ((SettingsEditText) fragment.binding.siteSettingsCommand).getTxt(),
                            phone.replace("+", ""),
                            ((SettingsEditText) fragment.binding.lptagCommand).getTxt(), isValid,
                            ((CountryItem) fragment.countries.get(((Spinner) fragment.binding.gatewayCommand0).getSelectedItemPosition())).code);
                }else  if (((ViewPagerNonSwipeable) activity.binding.pager).getCurrentItem() == 1) {
                    PersonalDetailsIoMFragment fragment = activity.secondFragment;
                    ViewFinder.hideKeyboard(fragment.parentLayout);
                    ViewFinder.clearErrors(fragment.parentLayout);

                    // For Brazil with a document type chosen, spinner position 0 is not a type, so
                    // position minus one indexes the keys of documentTypes in their iteration
                    // order; position 2 picks the second key. Otherwise the typed document number
                    // field is used.
                    String documentId = fragment.isBrazilCountry() && ((Spinner) fragment.binding.documentTypeSpinner).getSelectedItemPosition() > 0 ? (String) fragment.documentTypes.keySet().toArray()[((Spinner) fragment.binding.documentTypeSpinner).getSelectedItemPosition() - 1] : ((SettingsEditText) fragment.binding.documentNumberField).getTxt();
                    RegistrationPresenter presenter = fragment.presenter;
                    String surname = ((SettingsEditText) fragment.binding.lastNameField).getTxt();
                    String givenName = ((SettingsEditText) fragment.binding.firstNameField).getTxt();
                    String dateOfBirth = ((SettingsEditText) fragment.binding.dobField).getTxt();
                    String email = ((SettingsEditText) fragment.binding.emailField).getTxt();
                    String mobile = ((SettingsEditText) fragment.binding.phoneField).getTxt();
                    String state = ((SettingsEditText) fragment.binding.stateField).getTxt();
                    boolean isTermsAccepted = ((CheckBox) fragment.binding.termsCheckBox).isChecked();
                    boolean isEmailAccepted = ((CheckBox) fragment.binding.emailsCheckBox).isChecked();
                    int oPtIn = ((CheckBox) fragment.binding.marketingCheckBox).isChecked() ? 1 : 0;
                    String documentNumber;
                    // For Chile the masked field is read and every character other than letters
                    // and digits is removed, so "12.345.678-9" becomes "123456789".
                    if (fragment.country.equals("Chile")) {
                        documentNumber = ((MaskedEditText) fragment.binding.rutField).getText().toString().replaceAll("[^a-zA-Z0-9]", "");
                    } else {
                        documentNumber = ((SettingsEditText) fragment.binding.documentIdField).getTxt();
                    }
                    Objects.requireNonNull(presenter);
                    DateTimeFormatter dateTimeFormatter = DateUtils.shortDateTimeFormatter;
                    String birthDate = "";
                    // The dd/MM/yyyy input is rewritten in the postDateFormatter form; a blank or
                    // unparsable date leaves birthDate empty, which later fails the age check.
                    if (ValueUtils.isNotBlank(dateOfBirth)) {
                        Date date = DateUtils.parseDateOrNull(dateOfBirth, DateTimeFormat.forPattern("dd/MM/yyyy"));
                        if (date != null) {
                            birthDate = DateUtils.postDateFormatter.format(date);
                        }
                    }
                    // Validation uses the presenter's country, not fragment.country, which chose
                    // the document field above.
                    String country = presenter.country;
                    Integer isEnabledWhiteList = InputValidator.DEFAULT_VALUE;
                    String document_upper_case = documentNumber.toUpperCase();
                    // Countries without a rule accept any document number
                    boolean isDocumentIdValid = true;
                    Objects.requireNonNull(country);
                    String integratedName = "";
                    // Length rules apply to the upper-cased document number, and both spellings of
                    // a name match; for Uruguay "1234567" (7 characters) fails and "12345678"
                    // passes. A country with no case keeps the default true.
                    switch (country) {
                        case "Mexico":
                        case "México": {
                            isDocumentIdValid = ValueUtils.isNotBlank(document_upper_case) &&
                                    document_upper_case.length()<= 18;
                            break;
                        }
                        case "Panama":
                        case "Panamá":
                        case "Uruguay":{
                            isDocumentIdValid = ValueUtils.isNotBlank(document_upper_case) &&
                                    document_upper_case.length()== 8;
                            break;
                        }
                        case "Colombia":
                        case "Peru":
                        case "Perú":{
                            isDocumentIdValid = ValueUtils.isNotBlank(document_upper_case) &&
                                    document_upper_case.length()<= 12;
                            break;
                        }
                        case "Argentina":{
                            isDocumentIdValid = ValueUtils.isNotBlank(document_upper_case) &&
                                    document_upper_case.length()<=11;
                            break;
                        }

                        case "Chile":{
                            // Separators are removed again so the 8 to 9 character range counts
                            // only letters and digits; "12.345.678-9" gives 9 and passes.
                            String document_only_digits = document_upper_case.replaceAll("[^a-zA-Z0-9]", "");
                            isDocumentIdValid = ValueUtils.isNotBlank(document_only_digits) &&
                                    document_only_digits.length()>= 8 && document_only_digits.length()<= 9;
                            break;
                        }
                        case "Brazil":
                        case "Brasil":{
                            isDocumentIdValid = ValueUtils.isNotBlank(document_upper_case) &&
                                    document_upper_case.length()== 11;
                            break;
                        }

                    }
                    // score is a 1/0 flag AND-ed with each later check, and every check still runs
                    // and shows its own error, so one click reports all failures instead of
                    // stopping at the first.
                    int score = isDocumentIdValid ? 1:0;
                    if(!isDocumentIdValid){
                        ((RegistrationView)presenter.view).showDocumentIdError();
                    }
                    // Countries that require consent to e-mails
                    String[] checkedCountries = Logger.CHECKED_COUNTRIES;
                    boolean isCheckedCountry = false;
                    // Compares the presenter's country, ignoring case, against the first five
                    // entries of CHECKED_COUNTRIES; a shorter array throws
                    // ArrayIndexOutOfBoundsException here.
                    for (int i = 0; i < 5; i++) {
                        if (presenter.country.equalsIgnoreCase(checkedCountries[i])) {
                            isCheckedCountry = true;
                            break;
                        }
                    }
                    if (isCheckedCountry) {
                        score = score & (isEmailAccepted ? 1:0);
                        if(!isEmailAccepted){
                            ((RegistrationView)presenter.view).showEmailsError();
                        }
                    }
                    // Brazil needs a non-blank documentId, either the chosen type key or the typed
                    // number; in the other branch AND-ing with 1 leaves score unchanged.
                    if((presenter.country.equals("Brazil") || presenter.country.equals("Brasil")) && !ValueUtils.isNotBlank(documentId)){
                        ((RegistrationView)presenter.view).showSecondaryError();
                        score = 0;
                    }else{
                        score = score & 1;
                    }

                    score = score & (isTermsAccepted ? 1:0);
                    if(!isTermsAccepted){
                        ((RegistrationView)presenter.view).showTermsError();
                    }
                    score = (score & (ValueUtils.isNotBlank(surname) && InputValidator.isValidName(surname)
                            ? 1:0));
                    if(!(ValueUtils.isNotBlank(surname) && InputValidator.isValidName(surname))){
                        ((RegistrationView)presenter.view).showLastNameError();
                    }
                    score = (score & (ValueUtils.isNotBlank(givenName) && InputValidator.isValidName(
                            givenName) ? 1:0));
                    if(!(ValueUtils.isNotBlank(givenName) && InputValidator.isValidName(givenName))){
                        ((RegistrationView)presenter.view).showFirstNameError();
                    }

                    //Date of Birth Specific Validation
                    int redundantVariable = 18;
                    switch (presenter.country) {
                        case "India":
                        case "Vietnam":
                        case "Kazakhstan":
                        case "Kazajistán":
                        case "Egypt":
                        case "Egipto": {
                            redundantVariable = 21;
                            break;
                        }
                        case "Estonia":
                        case "Uganda": {
                            redundantVariable = 25;
                            break;
                        }

                    }
                    // birthDate is parsed back from the post format for the age test, and an empty
                    // one fails; the error message receives the minimum age used.
                    boolean isAge_Okay = ValueUtils.isNotBlank(birthDate)
                            && DateUtils.isAtLeastAge(DateUtils.parseBirthDatePost(birthDate),redundantVariable);
                    score = (score & (isAge_Okay ? 1:0));
                    if(!isAge_Okay){
                        ((RegistrationView)presenter.view).showFieldError(StringRes.valid_dob_err, redundantVariable);
                    }

                    // Email must be non-blank and match EMAIL_PATTERN in full.
                    score = (score & (ValueUtils.isNotBlank(email) &&
                            (ValueUtils.isNotBlank(email) ? InputValidator.EMAIL_PATTERN.matcher(email).matches() : true) ? 1:0));
                    if(!(ValueUtils.isNotBlank(email) &&
                            (ValueUtils.isNotBlank(email) ? InputValidator.EMAIL_PATTERN.matcher(email).matches() : true))){
                        ((RegistrationView)presenter.view).showEmailError();
                    }
                    // State is optional: blank passes, while a non-blank value must satisfy
                    // isValidState, which is also the only case that shows the state error.
                    score = (score & ((!ValueUtils.isNotBlank(state) || InputValidator.isValidState(
                            state)) ? 1 :
                            0));
                    if((ValueUtils.isNotBlank(state) && !InputValidator.isValidState(state))){
                        ((RegistrationView)presenter.view).showStateError();
                    }
                    // Any failed check leaves score at 0, so no request is sent; showNotice
                    // receives the presenter class's simple name.
                    if (score == 0) {
                        ((RegistrationView)presenter.view).showNotice(RegistrationPresenter.class.getSimpleName());
                    } else {
                        // personalDetails is stored on the presenter before the request;
                        // integratedName is always empty here, and the account fields come from
                        // presenter.registrationInfo.
                        presenter.personalDetails = new PersonalDetailsRegIoM(surname, givenName,
                                birthDate, integratedName, email, mobile, documentId, "",
                                presenter.registrationInfo.getUsr(),
                                presenter.registrationInfo.getUsername(),
                                presenter.registrationInfo.getPwd(),
                                presenter.registrationInfo.getLang(),
                                presenter.registrationInfo.getPhone(),
                                presenter.registrationInfo.getMail(),
                                oPtIn, state,
                                documentNumber);
                        // The request runs on the IO scheduler and results arrive on the main
                        // thread; RegistrationObserver with 0 runs for each emitted item and with
                        // 1 on error, before RegistrationStep2Callback receives the surname, given
                        // name and state.
                        Subscription call = presenter.api.api.registerStep2IoM(presenter.personalDetails)
                                .subscribeOn(IoScheduler.get())
                                .observeOn(MainScheduler.get())
                                .doOnNext(new RegistrationObserver(presenter,0))
                                .doOnError(new RegistrationObserver(presenter,1))
                                .subscribe(new RegistrationStep2Callback(presenter,surname
                                        , givenName, state, 1));
                        // Adding the subscription to the presenter keeps it held with the
                        // presenter's other subscriptions.
                        presenter.subscriptions.add(call);
                    }

                }
                ((ScrollView) activity.binding.scrollView).fullScroll(View.FOCUS_UP);
                break;
            default:
                // Back from page 1 returns to page 0 and scrolls to the top instead of closing the
                // activity.
                if (((ViewPagerNonSwipeable) activity.binding.pager).getCurrentItem() == 1) {
                    ((ViewPagerNonSwipeable) activity.binding.pager).setCurrentItem(0);
                    ((ScrollView) activity.binding.scrollView).fullScroll(View.FOCUS_UP);
                } else {
                    // Back from page 0, or from any other page, closes the registration activity.
                    activity.finish();
                }

                break;
        }
    }
}
