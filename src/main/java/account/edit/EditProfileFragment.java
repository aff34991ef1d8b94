/*
 * Drives a screen that edits a user's profile: it fills a form from a UserProfile, lets the user
 * pick a birth date or open the password and avatar screens, then checks the edited values and
 * submits them. The save path reads every field back, compares it with presenter.profile,
 * validates each value and, only if all pass, sends one setProfileV5 request on the IO scheduler
 * with results delivered on the main scheduler. Validation errors go out through presenter.view
 * cast to ConfirmListener, the interface whose show methods this fragment implements, and each
 * show method writes to the same form field that showProfile filled. The lifecycle order matters:
 * onCreate caches strings and colours and registers the avatar receiver, onCreateView builds
 * binding, onViewCreated creates the confirm dialog and attaches click listeners, and onDestroy
 * unregisters the receiver.
 */
package account.edit;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.media.session.j_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.c0_2;
import androidx.appcompat.widget.Toolbar;

import com.evtario.sportpesa.authmodule.data.models.UserProfile;
import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import app.account.AccountController;
import app.account.ConfirmListener;
import app.account.PresenterCallback;
import app.account.PresenterErrorCallback;
import app.auth.AuthRepository;
import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.auth.support.StringRes;
import app.dialog.listeners.AppDialogs;
import app.events3.BroadcastActions;
import logging.Logger;
import rx.Subscription;
import app.password.ui.ChangePasswordFragment;
import app.resources2.ColorRes;
import app.resources2.StringIds;
import schedulers.IoScheduler;
import uischedulers.MainScheduler;
import app.ui.list.BaseLayoutFragment;
import app.ui3.DateUtils;
import app.ui3.InputValidator;
import app.ui3.ValueUtils;
import compat.ColorUtils;
import views.ViewFinder;
import bindings.AvatarBinding;
import bindings.FormFieldsBinding;

import java.util.Calendar;
import java.util.Date;

/**
 * The class both starts the save in onViewClicked and receives the resulting error and success
 * callbacks through ConfirmListener. The lint suppression covers the comparisons of view ids
 * against IdRes constants in onViewClicked, which use if chains rather than a switch.
 */
@SuppressLint("NonConstantResourceId")
public class EditProfileFragment extends BaseLayoutFragment implements ConfirmListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned only in onCreateView, so it is null until the view is built; every show method and
     * onViewClicked dereference it and must not run before then.
     */
    public FormFieldsBinding binding;
    /**
     * Created in onViewCreated and reused for every back-press prompt; handleBackPressed replaces
     * its callback each time it shows the dialog.
     */
    public AppDialogs confirmDialog;
    /**
     * Read from resources in onCreate and passed as the second text argument of the yes/no dialog.
     */
    public String loseChangesMessage;
    /**
     * Read from resources in onCreate and passed as the first text argument of the yes/no dialog.
     */
    public String closeWarningMessage;

    /**
     * Seeds the date picker when it opens; it is not the value the save path checks, which reads
     * presenter.dateOfBirth instead.
     */
    public Date dateOfBirth;

    /**
     * Resolved in onCreate and given to the date picker twice when it is built.
     */
    public int calendarHeaderColor;
    /**
     * Resolved in onCreate and given to the date picker once when it is built.
     */
    public int calendarCancelColor;

    /**
     * Button labels for the close-without-saving dialog, cached in onCreate alongside noLabel.
     */
    public String yesLabel;
    public String noLabel;

    /**
     * Set by showProfile and handed to ChangePasswordFragment; it stays null if the password row
     * is tapped before a profile has been shown.
     */
    public String loginName;

    /**
     * Supplies the state the save path depends on: the loaded profile, the parsed birth date, the
     * repository, preferences, the view callback and the subscription collection.
     */
    public AccountController presenter;

    /**
     * Built with this fragment and the value 4; registered for AVATAR_HAS_CHANGED in onCreate and
     * unregistered in onDestroy, so both calls must stay paired on the same instance.
     */
    public final c0_2 updateReceiver = new c0_2(this, 4);




    /**
     * Shows the saved message, then removes this screen from the navigation stack. sessionCallback
     * must be a BaseNavActivity or the cast throws ClassCastException.
     */
    @Override public void onProfileSaved() {
        Logger.showToast(getContext(), getString(StringRes.msg_profile_saved));
        ((BaseNavActivity)sessionCallback).popFragment();
    }

    /**
     * The avatar block is shown only when success is true. The label reads edit when msisdn is
     * non-blank and create otherwise; for example an empty msisdn yields the create_avatar string.
     * The image load runs in both cases.
     */
    @Override
    public void showAvatar(
            UserProfile profile,
            boolean success,
            String msisdn,
            String media
    ) {
        // The avatar views come from the included avatar layout bound in onCreateView and are cast
        // here to their concrete widget types.
        LinearLayout avatarContainer = (LinearLayout) binding.termsHolder.avatarLayout;
        ImageView avatarImage = (ImageView) binding.termsHolder.imgAvatar;

        avatarContainer.setVisibility(success ? View.VISIBLE : View.GONE);
        ((TextView) binding.termsHolder.tvCreateEditAvatar).setText(getString(
                ValueUtils.isNotBlank(msisdn) ? StringRes.edit_avatar : StringRes.create_avatar
        ));

        // Loading runs after the visibility and label are set, so a hidden container still has its
        // image requested.
        Logger.loadAvatar(profile, msisdn, media, avatarImage);
    }

    /**
     * Copies each profile value into its form field as plain text; the save path later reads the
     * same fields back and compares them with presenter.profile.
     */
    @Override public void showProfile(UserProfile p, String loginName) {
        // Kept so the password screen can be opened for the same login.
        this.loginName = loginName;

        // The login name is shown but never read back by the save path.
        binding.confirmField.setText(loginName);

        // Binding field names do not describe their contents: mobileField holds the first name,
        // stateField the middle name, countryField the last name and postcodeField the ID number.
        // The save path and the error methods use this same pairing, so moving one field means
        // changing all three places.
        binding.mobileField.setText(p.getfName());
        binding.stateField.setText(p.getmName());
        binding.countryField.setText(p.getlName());
        binding.postcodeField.setText(p.getIdNumber());

        // The birth date is written as its raw string into addressField, the same field that opens
        // the date picker when tapped and that receives birth-date errors; occupation goes into
        // passwordField.
        binding.addressField.setText(p.getDob());
        binding.passwordField.setText(p.getOccupation());

        // Street name goes into cvvField and street number into cardField, matching
        // showAddressError and showStreetNumberError.
        binding.cvvField.setText(p.getStreetName());
        binding.cardField.setText(p.getStreetNumber());

        // The address block goes into emailField, matching showBlockError2.
        binding.emailField.setText(p.getAddressBlock());
        binding.cityField.setText(p.getCity());

        // County goes into birthField and sub-county into expiryField, matching the county and
        // sub-county error methods.
        binding.birthField.setText(p.getCounty());
        binding.expiryField.setText(p.getSubCounty());

        // Postal address goes into promoField and postal code into referralField.
        binding.promoField.setText(p.getPostalAddress());
        binding.referralField.setText(p.getPostalCode());

        // The email address goes into phoneField, where showEmailError also writes; the first
        // phone number goes into nameField.
        binding.phoneField.setText(p.getMail());
        binding.nameField.setText(p.getPhone1());

        // The second phone number goes into surnameField; neither phone field has an error method.
        binding.surnameField.setText(p.getPhone2());
    }

    /**
     * Hides the soft keyboard and clears focus on parentLayout before another screen is pushed or
     * the save starts, so no field keeps editing state behind it.
     */
    public void hideKeyboard() {
        ViewFinder.hideKeyboard(parentLayout);
        ViewFinder.clearFocus(parentLayout);
    }


    /**
     * With doClose true the screen closes at once. With false the user is asked first in a yes/no
     * dialog, and DatePickerListener receives the answer. confirmDialog is created in
     * onViewCreated, so this must not run before the view exists.
     */
    @Override
    public void handleBackPressed(boolean doClose) {
        // Closing delegates to the activity's own back handling rather than popping this fragment
        // directly.
        if (doClose)
            getActivity().onBackPressed();
        else {
            // The final two flags are passed as true then false; their meaning is defined by
            // AppDialogs.
            confirmDialog.showYesNoDialog(closeWarningMessage, loseChangesMessage,
                    yesLabel, noLabel, true, false);
            // The callback is set after the dialog is shown, and a fresh DatePickerListener
            // replaces any earlier one, so the answer is delivered to the listener created for
            // this press. The same listener type also receives dates from the picker below.
            confirmDialog.callback = new DatePickerListener(this);
        }
    }

    /**
     * Dispatches on the tapped view's id: the password row opens ChangePasswordFragment, the save
     * icon runs validation and submission, the avatar image or label opens EditAvatarFragment, and
     * either birth-date view opens a date picker. Any other id falls through the inner chain and
     * does nothing.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == IdRes.ll_change_pwd) {
            hideKeyboard();
            ((BaseNavActivity) sessionCallback).addFragment(ChangePasswordFragment.newInstance(loginName));
        } else if (id != IdRes.et_dob && id != IdRes.rl_dob) {
            if (id == IdRes.img_save) {
                hideKeyboard();
                // A local copy of the presenter is used for the whole save; every check and the
                // request below read its fields.
                AccountController presenter = this.presenter;
                // Each value is read back from the same field showProfile filled, so the
                // comparison below lines up field by field with the stored profile.
                String firstName = binding.mobileField.getTxt();
                String middleName = binding.stateField.getTxt();
                String lastName = binding.countryField.getTxt();
                String idNumber = binding.postcodeField.getTxt();
                String dob = binding.addressField.getTxt();
                String occupation = binding.passwordField.getTxt();
                String streetName = binding.cvvField.getTxt();
                String streetNumber = binding.cardField.getTxt();
                String block = binding.emailField.getTxt();
                String city = binding.cityField.getTxt();
                String county = binding.birthField.getTxt();
                String subCounty = binding.expiryField.getTxt();
                String postalAddress = binding.promoField.getTxt();
                String postalCode = binding.referralField.getTxt();
                String email = binding.phoneField.getTxt();
                // The two phone numbers are read and sent with the request, but no check below
                // covers them, so any text, including blank, is accepted.
                String phone1 = binding.nameField.getTxt();
                String phone2 = binding.surnameField.getTxt();
                // With no loaded profile the save does nothing at all: no message, no validation
                // and no request.
                UserProfile profile = presenter.profile;
                if (profile != null) {
                    // Every form value must equal its stored counterpart for the screen to report
                    // no changes and return before validation. For example, editing only the city
                    // makes the city comparison fail, so the code falls through to the checks.
                    if (profile.getfName().equals(firstName) && presenter.profile.getmName().equals(middleName)
                            && presenter.profile.getlName().equals(lastName)
                            && presenter.profile.getIdNumber().equals(idNumber)
                            && presenter.profile.getDob().equals(dob)
                            && presenter.profile.getOccupation().equals(occupation)
                            && presenter.profile.getStreetName().equals(streetName)
                            && presenter.profile.getStreetNumber().equals(streetNumber)
                            && presenter.profile.getAddressBlock().equals(block)
                            && presenter.profile.getCity().equals(city)
                            && presenter.profile.getCounty().equals(county)
                            && presenter.profile.getSubCounty().equals(subCounty)
                            && presenter.profile.getPostalAddress().equals(postalAddress)
                            && presenter.profile.getPostalCode().equals(postalCode)
                            && presenter.profile.getMail().equals(email)
                            && presenter.profile.getPhone1().equals(phone1)
                            && presenter.profile.getPhone2().equals(phone2)) {
                        ((ConfirmListener) presenter.view).showNoChangesMessage();
                        return;
                    }
                    // The first-name check always assigns isValid; every later check can only set
                    // it to false. All checks run even after one fails, so every faulty field
                    // shows its error in a single pass.
                    boolean isValid;
                    if (!ValueUtils.isNotBlank(firstName)) {
                        ((ConfirmListener) presenter.view).showNameError(StringIds.err_input_empty);
                        isValid = false;
                    } else if (InputValidator.isValidName(firstName)) {
                        isValid = true;
                    } else {
                        ((ConfirmListener) presenter.view).showNameError(StringRes.err_name_contains_invalid_characters);
                        isValid = false;
                    }
                    // The middle name is optional: a blank value passes, and only non-blank text
                    // is checked with the name rule.
                    if (ValueUtils.isNotBlank(middleName) && !InputValidator.isValidName(middleName)) {
                        ((ConfirmListener) presenter.view).showMiddleNameError(StringRes.err_middle_name_contains_invalid_characters);
                        isValid = false;
                    }
                    if (!ValueUtils.isNotBlank(lastName)) {
                        ((ConfirmListener) presenter.view).showLastNameError(StringIds.err_input_empty);
                        isValid = false;
                    } else if (!InputValidator.isValidName(lastName)) {
                        ((ConfirmListener) presenter.view).showLastNameError(StringRes.err_last_name_contains_invalid_characters);
                        isValid = false;
                    }
                    // ID number, occupation and postal code use the alphanumeric rule; street
                    // name, street number, block and postal address use the address rule; city,
                    // county and sub-county use the location rule.
                    if (!ValueUtils.isNotBlank(idNumber)) {
                        ((ConfirmListener) presenter.view).showIdNumberError(StringIds.err_input_empty);
                        isValid = false;
                    } else if (!InputValidator.isValidAlphanumeric(idNumber)) {
                        ((ConfirmListener) presenter.view).showIdNumberError(StringRes.err_idnumber_contains_invalid_characters);
                        isValid = false;
                    }
                    // A date already chosen in the presenter wins over the text field; only when
                    // none is set is the typed text parsed. A blank field with no date is reported
                    // as empty here.
                    if (presenter.dateOfBirth == null) {
                        if (ValueUtils.isNotBlank(dob)) {
                            presenter.dateOfBirth = DateUtils.parseBirthDatePost(dob);
                        } else {
                            ((ConfirmListener) presenter.view).showDobError(false);
                            isValid = false;
                        }
                    }
                    // The parse result is re-read, so text that fails to parse leaves the date
                    // null and triggers the empty-date error below as well.
                    Date birthDate = presenter.dateOfBirth;
                    if (birthDate == null) {
                        ((ConfirmListener) presenter.view).showDobError(false);
                        isValid = false;
                    } else if (!DateUtils.isAtLeastAge(birthDate, 18)) {
                        ((ConfirmListener) presenter.view).showDobError(true);
                        isValid = false;
                    }
                    if (!ValueUtils.isNotBlank(occupation)) {
                        ((ConfirmListener) presenter.view).showOccupationError(StringIds.err_input_empty);
                        isValid = false;
                    } else if (!InputValidator.isValidAlphanumeric(occupation)) {
                        ((ConfirmListener) presenter.view).showOccupationError(StringRes.err_occupation_contains_invalid_characters);
                        isValid = false;
                    }
                    if (!ValueUtils.isNotBlank(streetName)) {
                        ((ConfirmListener) presenter.view).showAddressError(StringIds.err_input_empty);
                        isValid = false;
                    } else if (!InputValidator.isValidAddress(streetName)) {
                        ((ConfirmListener) presenter.view).showAddressError(StringRes.err_address_contains_invalid_characters);
                        isValid = false;
                    }
                    if (!ValueUtils.isNotBlank(streetNumber)) {
                        ((ConfirmListener) presenter.view).showStreetNumberError(StringIds.err_input_empty);
                        isValid = false;
                    } else if (!InputValidator.isValidAddress(streetNumber)) {
                        ((ConfirmListener) presenter.view).showStreetNumberError(StringRes.err_street_number_contains_invalid_characters);
                        isValid = false;
                    }
                    if (!ValueUtils.isNotBlank(block)) {
                        ((ConfirmListener) presenter.view).showBlockError2(StringIds.err_input_empty);
                        isValid = false;
                    } else if (!InputValidator.isValidAddress(block)) {
                        ((ConfirmListener) presenter.view).showBlockError2(StringRes.err_block_contains_invalid_characters);
                        isValid = false;
                    }
                    if (!ValueUtils.isNotBlank(postalAddress)) {
                        ((ConfirmListener) presenter.view).showPostalAddressError(StringIds.err_input_empty);
                        isValid = false;
                    } else if (!InputValidator.isValidAddress(postalAddress)) {
                        ((ConfirmListener) presenter.view).showPostalAddressError(StringRes.err_postal_address_contains_invalid_characters);
                        isValid = false;
                    }
                    if (!ValueUtils.isNotBlank(city)) {
                        ((ConfirmListener) presenter.view).showCityError(StringIds.err_input_empty);
                        isValid = false;
                    } else if (!InputValidator.isValidLocation(city)) {
                        ((ConfirmListener) presenter.view).showCityError(StringRes.err_city_contains_invalid_characters);
                        isValid = false;
                    }
                    if (!ValueUtils.isNotBlank(county)) {
                        ((ConfirmListener) presenter.view).showCountyError(StringIds.err_input_empty);
                        isValid = false;
                    } else if (!InputValidator.isValidLocation(county)) {
                        ((ConfirmListener) presenter.view).showCountyError(StringRes.err_county_contains_invalid_characters);
                        isValid = false;
                    }
                    if (!ValueUtils.isNotBlank(subCounty)) {
                        ((ConfirmListener) presenter.view).showSubCountyError(StringIds.err_input_empty);
                        isValid = false;
                    } else if (!InputValidator.isValidLocation(subCounty)) {
                        ((ConfirmListener) presenter.view).showSubCountyError(StringRes.err_subcounty_contains_invalid_characters);
                        isValid = false;
                    }
                    if (!ValueUtils.isNotBlank(postalCode)) {
                        ((ConfirmListener) presenter.view).showPostalCodeError(StringIds.err_input_empty);
                        isValid = false;
                    } else if (!InputValidator.isValidAlphanumeric(postalCode)) {
                        ((ConfirmListener) presenter.view).showPostalCodeError(StringRes.err_postal_code_contains_invalid_characters);
                        isValid = false;
                    }
                    // Email is optional: blank passes, and only non-blank text must match the
                    // email rule; its error message is fixed.
                    if (ValueUtils.isNotBlank(email) && !InputValidator.isValidEmail(email)) {
                        ((ConfirmListener) presenter.view).showEmailError();
                        isValid = false;
                    }
                    // The request is sent only when every check above passed; otherwise the field
                    // errors stay on screen and nothing is submitted.
                    if (isValid) {
                        AuthRepository repository = presenter.repository;
                        // The session token and username come from stored preferences rather than
                        // from the form, so the login shown in confirmField is not sent.
                        String token = ((AppPreferences) presenter.preferences).getToken();
                        String username = ((AppPreferences) presenter.preferences).getUsername();
                        Date selectedDate = presenter.dateOfBirth;
                        String formattedDob;
                        // isValid already implies a non-null date here, so the empty-string
                        // fallback only applies when the formatter returns blank text.
                        if (selectedDate == null
                                || !ValueUtils.isNotBlank(formattedDob = DateUtils.postDateFormatter.format(selectedDate))) {
                            formattedDob = "";
                        }
                        // The call is built on the IO scheduler and its callbacks run on the main
                        // scheduler, so the presenter callbacks can touch views. The two
                        // PresenterCallback instances run when the request starts and after it
                        // ends with either result, and PresenterErrorCallback receives the
                        // outcome.
                        Subscription call = repository.api.setProfileV5("v5", token, username, firstName, middleName,
                                lastName, idNumber, formattedDob, occupation, streetName, streetNumber, block, city,
                                county, subCounty, postalAddress, postalCode, email, phone1, phone2)
                                .subscribeOn(IoScheduler.get()).observeOn(MainScheduler.get())
                                .doOnSubscribe(new PresenterCallback(presenter, 2))
                                .doAfterTerminate(new PresenterCallback(presenter, 3))
                                .subscribe(new PresenterErrorCallback(presenter, 1));
                        // The subscription is stored in the presenter's collection rather than in
                        // this fragment.
                        presenter.subscriptions.add(call);
                    }
                }
            } else if (id == IdRes.img_avatar || id == IdRes.tv_create_edit_avatar) {
                ((BaseNavActivity) sessionCallback).addFragment(new EditAvatarFragment());
            }
        } else {
            // The picker opens on the fragment's own dateOfBirth when set, otherwise on today's
            // date.
            Date dateOfBirth = this.dateOfBirth;
            Calendar calendar;
            if (dateOfBirth != null) {
                calendar = DateUtils.toCalendar(dateOfBirth);
            } else {
                calendar = Calendar.getInstance();
            }
            // Calendar.MONTH is zero-based and is passed unchanged; for example, a stored date of
            // 15 March 1990 opens the picker with year 1990, month 2 and day 15.
            DatePickerDialog dialog = DatePickerDialog.newInstance(new DatePickerListener(this),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog.k();
            dialog.i(calendarCancelColor);
            // The current moment is taken here, at the time the picker is built, not when the
            // fragment was created.
            dialog.l(Calendar.getInstance());
            dialog.h(calendarHeaderColor);
            dialog.n(calendarHeaderColor);
            // The picker is shown through the activity's framework fragment manager under the tag
            // DatePicker.
            dialog.show(getActivity().getFragmentManager(), "DatePicker");
        }
    }
    
    

    /**
     * Returns the same layout that onCreateView inflates directly.
     */
    @Override
    public int getLayoutResId() {
        return LayoutRes.fragment_edit_account_ke;
    }
    

    /**
     * Builds a new array of five flags, all false, on every call.
     */
    @Override
    public boolean[] getChatFlags() {
        return new boolean[]{
                false,
                false,
                false,
                false,
                false,
        };
    }
    

    /**
     * Strings and colours are resolved once here, before any view exists, so the dialog and picker
     * paths can use them later without a Context lookup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        closeWarningMessage = getString(StringRes.warn_close_without_saving);
        loseChangesMessage = getString(StringRes.warn_lose_changes);
        yesLabel = getString(StringIds.label_yes);
        noLabel = getString(StringIds.label_no);

        ColorUtils.getColor(getContext(), ColorRes.white);
        calendarHeaderColor = ColorUtils.getColor(getContext(), ColorRes.calendar_header_light);
        calendarCancelColor = ColorUtils.getColor(getContext(), ColorRes.cancel_calendar_light);
        // Registration happens on the activity, so the receiver is tied to the activity's context
        // and must be removed in onDestroy; each fragment instance registers exactly once.
        getActivity().registerReceiver(updateReceiver,
                new IntentFilter(BroadcastActions.AVATAR_HAS_CHANGED));
    }

    /**
     * Unregisters the receiver added in onCreate; Android throws IllegalArgumentException if a
     * receiver that was never registered is removed, so the two calls must stay paired.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(updateReceiver);
    }

    /**
     * Inflates the layout and looks up every required view in turn; only when all are present is
     * binding built and the root returned. The inflater and container arguments are not used.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment's own inflater is used with no parent and without attaching, so the
        // returned view carries no layout parameters from a container.
        View root = getLayoutInflater().inflate(LayoutRes.fragment_edit_account_ke, null, false);
        // i always holds the id of the view being looked up. If any lookup returns null, control
        // leaves the nested checks with i still set to that id and reaches the exception at the
        // end.
        int i = IdRes.et_alternative_mobile_1;
        SettingsEditText etAlternativeMobile1 = (SettingsEditText) ViewFinder.findView(root, i);
        if (etAlternativeMobile1 != null) {
            i = IdRes.et_alternative_mobile_2;
            SettingsEditText etAlternativeMobile2 = (SettingsEditText) ViewFinder.findView(root, i);
            if (etAlternativeMobile2 != null) {
                i = IdRes.et_block;
                SettingsEditText etBlock = (SettingsEditText) ViewFinder.findView(root, i);
                if (etBlock != null) {
                    i = IdRes.et_city;
                    SettingsEditText etCity = (SettingsEditText) ViewFinder.findView(root, i);
                    if (etCity != null) {
                        i = IdRes.et_county;
                        SettingsEditText etCounty = (SettingsEditText) ViewFinder.findView(root, i);
                        if (etCounty != null) {
                            i = IdRes.et_dob;
                            SettingsEditText etDob = (SettingsEditText) ViewFinder.findView(root, i);
                            if (etDob != null) {
                                i = IdRes.et_email;
                                SettingsEditText etEmail = (SettingsEditText) ViewFinder.findView(root, i);
                                if (etEmail != null) {
                                    i = IdRes.et_id_number;
                                    SettingsEditText etIdNumber = (SettingsEditText) ViewFinder.findView(root, i);
                                    if (etIdNumber != null) {
                                        i = IdRes.et_last_name;
                                        SettingsEditText etLastName = (SettingsEditText) ViewFinder.findView(root, i);
                                        if (etLastName != null) {
                                            i = IdRes.et_middle_name;
                                            SettingsEditText etMiddleName = (SettingsEditText) ViewFinder.findView(root, i);
                                            if (etMiddleName != null) {
                                                i = IdRes.et_name;
                                                SettingsEditText etName = (SettingsEditText) ViewFinder.findView(root, i);
                                                if (etName != null) {
                                                    i = IdRes.et_occupation;
                                                    SettingsEditText etOccupation = (SettingsEditText) ViewFinder.findView(root, i);
                                                    if (etOccupation != null) {
                                                        i = IdRes.et_phone;
                                                        SettingsEditText etPhone = (SettingsEditText) ViewFinder.findView(root, i);
                                                        if (etPhone != null) {
                                                            i = IdRes.et_postal_address;
                                                            SettingsEditText etPostalAddress = (SettingsEditText) ViewFinder.findView(root, i);
                                                            if (etPostalAddress != null) {
                                                                i = IdRes.et_postal_code;
                                                                SettingsEditText etPostalCode = (SettingsEditText) ViewFinder.findView(root, i);
                                                                if (etPostalCode != null) {
                                                                    i = IdRes.et_street_number;
                                                                    SettingsEditText etStreetNumber = (SettingsEditText) ViewFinder.findView(root, i);
                                                                    if (etStreetNumber != null) {
                                                                        i = IdRes.et_sub_county;
                                                                        SettingsEditText etSubCounty = (SettingsEditText) ViewFinder.findView(root, i);
                                                                        if (etSubCounty != null) {
                                                                            i = IdRes.et_village_street;
                                                                            SettingsEditText etVillageStreet = (SettingsEditText) ViewFinder.findView(root, i);
                                                                            if (etVillageStreet != null) {
                                                                                // The layout's root must be a FrameLayout, otherwise
                                                                                // this cast throws ClassCastException.
                                                                                FrameLayout rootView = (FrameLayout) root;
                                                                                // These image views are only checked for presence;
                                                                                // none of them is passed to the binding.
                                                                                i = IdRes.img_id_number_pen;
                                                                                if ((ImageView) ViewFinder.findView(root, i) != null) {
                                                                                    i = IdRes.img_pen_block;
                                                                                    if ((ImageView) ViewFinder.findView(root, i) != null) {
                                                                                        i = IdRes.img_pen_dob;
                                                                                        if ((ImageView) ViewFinder.findView(root, i) != null) {
                                                                                            i = IdRes.img_pen_last_name;
                                                                                            if ((ImageView) ViewFinder.findView(root, i) != null) {
                                                                                                i = IdRes.img_pen_middle_name;
                                                                                                if ((ImageView) ViewFinder.findView(root, i) != null) {
                                                                                                    i = IdRes.img_pen_name;
                                                                                                    if ((ImageView) ViewFinder.findView(root, i) != null) {
                                                                                                        i = IdRes.img_pen_occupation;
                                                                                                        if ((ImageView) ViewFinder.findView(root, i) != null) {
                                                                                                            i = IdRes.img_pen_postal_address;
                                                                                                            if ((ImageView) ViewFinder.findView(root, i) != null) {
                                                                                                                i = IdRes.img_pen_postal_code;
                                                                                                                if ((ImageView) ViewFinder.findView(root, i) != null) {
                                                                                                                    i = IdRes.img_phone;
                                                                                                                    if ((ImageView) ViewFinder.findView(root, i) != null) {
                                                                                                                        i = IdRes.img_pwd;
                                                                                                                        if ((ImageView) ViewFinder.findView(root, i) != null) {
                                                                                                                            i = IdRes.img_street_number;
                                                                                                                            if ((ImageView) ViewFinder.findView(root, i) != null) {
                                                                                                                                i = IdRes.inc_create_edit_avatar;
                                                                                                                                View incCreateEditAvatar = ViewFinder.findView(root, i);
                                                                                                                                if (incCreateEditAvatar != null) {
                                                                                                                                    // The included avatar layout is bound separately,
                                                                                                                                    // and its views are reached later through
                                                                                                                                    // binding.termsHolder.
                                                                                                                                    AvatarBinding avatarBinding = AvatarBinding.bind(incCreateEditAvatar);
                                                                                                                                    i = IdRes.inc_toolbar;
                                                                                                                                    View incToolbar = ViewFinder.findView(root, i);
                                                                                                                                    if (incToolbar != null) {
                                                                                                                                        // The included toolbar is wrapped once here and
                                                                                                                                        // passed to the binding, where onViewCreated reaches
                                                                                                                                        // it through binding.sessionHolder.
                                                                                                                                        j_2 toolbarHolder = j_2.l(incToolbar);
                                                                                                                                        i = IdRes.ll_change_pwd;
                                                                                                                                        LinearLayout llChangePwd = (LinearLayout) ViewFinder.findView(root, i);
                                                                                                                                        if (llChangePwd != null) {
                                                                                                                                            i = IdRes.rl_dob;
                                                                                                                                            RelativeLayout rlDob = (RelativeLayout) ViewFinder.findView(root, i);
                                                                                                                                            if (rlDob != null) {
                                                                                                                                                // This is the only return path; binding is assigned
                                                                                                                                                // here and nowhere else.
                                                                                                                                                binding = new FormFieldsBinding(rootView,
                                                                                                                                                        etAlternativeMobile1,
                                                                                                                                                        etAlternativeMobile2,
                                                                                                                                                        etBlock,
                                                                                                                                                        etEmail,
                                                                                                                                                        etCounty,
                                                                                                                                                        etDob,
                                                                                                                                                        etCity,
                                                                                                                                                        etIdNumber,
                                                                                                                                                        etLastName,
                                                                                                                                                        etMiddleName,
                                                                                                                                                        etName,
                                                                                                                                                        etOccupation,
                                                                                                                                                        etPhone,
                                                                                                                                                        etPostalAddress,
                                                                                                                                                        etPostalCode,
                                                                                                                                                        etStreetNumber,
                                                                                                                                                        etSubCounty,
                                                                                                                                                        etVillageStreet,
                                                                                                                                                        avatarBinding,
                                                                                                                                                        toolbarHolder,
                                                                                                                                                        llChangePwd,
                                                                                                                                                        rlDob);
                                                                                                                                                return rootView;
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. For example, if et_city is absent, i equals
        // IdRes.et_city and the message names that id's resource. getResourceName itself throws
        // Resources.NotFoundException for an id not known to the resources.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog is created here, after the view exists, which is what handleBackPressed
        // relies on.
        confirmDialog = new AppDialogs(getContext());

        ((Toolbar)binding.sessionHolder.l).setNavigationOnClickListener(new EditAccountClickListener(this, 0));
        binding.optionalFields.setOnClickListener(new EditAccountClickListener(this, 1)); // ll_change_pwd
        binding.overlay.setOnClickListener(new EditAccountClickListener(this, 2)); //rl_dob
        // The birth-date text field itself is clickable, alongside its surrounding row.
        binding.addressField.setOnClickListener(new EditAccountClickListener(this, 3));
        ((ImageView)binding.sessionHolder.k).setOnClickListener(new EditAccountClickListener(this, 4)); // img_save
        ((ImageView)binding.termsHolder.imgAvatar).setOnClickListener(new EditAccountClickListener(this, 5));  // img_avatar
        ((TextView)binding.termsHolder.tvCreateEditAvatar).setOnClickListener(new EditAccountClickListener(this, 6));  // tv_create_edit_avatar
    }

    /**
     * Each error method sets a resolved string as the error on the field that showProfile fills
     * with the matching value; here the postal code in referralField.
     */
    @Override public void showPostalCodeError(int resourceId) {
        binding.referralField.setError(getString(resourceId));
    }

    /**
     * First-name errors go to mobileField, the field that holds the first name.
     */
    @Override public void showNameError(int resourceId) {
        binding.mobileField.setError(getString(resourceId));
    }

    /**
     * County errors go to birthField.
     */
    @Override public void showCountyError(int resourceId) {
        binding.birthField.setError(getString(resourceId));
    }

    /**
     * Postal address errors go to promoField.
     */
    @Override public void showPostalAddressError(int resourceId) {
        binding.promoField.setError(getString(resourceId));
    }

    /**
     * Unlike the others, this takes no resource id and always shows the same email message on
     * phoneField.
     */
    @Override public void showEmailError() {
        binding.phoneField.setError(getString(StringRes.err_email_is_not_correct));
    }

    /**
     * City errors go to cityField, the one field whose name matches its content.
     */
    @Override public void showCityError(int resourceId) {
        binding.cityField.setError(getString(resourceId));
    }

    /**
     * true selects the over-18 message and false the empty-input message, both shown on
     * addressField, which holds the birth date.
     */
    @Override public void showDobError(boolean isUnder18) {
        binding.addressField.setError(getString(isUnder18
                ? StringRes.err_be_over_18_years_old : StringIds.err_input_empty));
    }

    /**
     * Occupation errors go to passwordField.
     */
    @Override public void showOccupationError(int resourceId) {
        binding.passwordField.setError(getString(resourceId));
    }

    /**
     * ID number errors go to postcodeField.
     */
    @Override public void showIdNumberError(int resourceId) {
        binding.postcodeField.setError(getString(resourceId));
    }

    /**
     * Middle-name errors go to stateField.
     */
    @Override public void showMiddleNameError(int resourceId) {
        binding.stateField.setError(getString(resourceId));
    }

    /**
     * Street number errors go to cardField.
     */
    @Override public void showStreetNumberError(int resourceId) {
        binding.cardField.setError(getString(resourceId));
    }

    /**
     * Address block errors go to emailField.
     */
    @Override public void showBlockError2(int resourceId) {
        binding.emailField.setError(getString(resourceId));
    }

    /**
     * Shown as a toast rather than on a field, because no single field is at fault when nothing
     * changed.
     */
    @Override public void showNoChangesMessage() {
        Logger.showToastResource(getContext(), StringRes.you_didnt_change);
    }

    /**
     * Last-name errors go to countryField.
     */
    @Override public void showLastNameError(int resourceId) {
        binding.countryField.setError(getString(resourceId));
    }

    /**
     * Street name errors go to cvvField.
     */
    @Override public void showAddressError(int resourceId) {
        binding.cvvField.setError(getString(resourceId));
    }

    /**
     * Sub-county errors go to expiryField.
     */
    @Override public void showSubCountyError(int resourceId) {
        binding.expiryField.setError(getString(resourceId));
    }
}
