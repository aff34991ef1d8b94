/*
 * Loads the signed-in user's profile, checks and saves edits against it, and reloads it after each
 * save. A profile request's answer reaches onProfileLoaded through ProfileSubscriber kind 0, and
 * that sets profile, the baseline for updateProfile's no-changes check and for checkExit. A save
 * sends updateAccount with progress shown by PresenterCallback. Its answer comes back as
 * onProfileSaved, which reloads the baseline, or as onLanguageSaved, which restarts the app. Every
 * failed request goes to AccountErrors. A checked save does nothing until the first load has set
 * profile.
 */
package app.account;

import com.evtario.sportpesa.authmodule.data.models.UserProfile;
import com.evtario.sportpesa.authmodule.network.api.AuthUserAPI;
import com.evtario.sportpesa.commonmodule.data.models.UserAvatar;
import com.evtario.sportpesa.commonmodule.data.network.ApiVersionDetector;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.commonmodule.data.preferences.Preferences;

import java.util.Date;

import app.auth.support.StringRes;
import app.config3.CountryConfig;
import app.resources2.StringIds;
import app.ui3.DateUtils;
import app.ui3.InputValidator;
import app.ui3.ValueUtils;
import mvp.BasePresenter;
import navigation.Navigator;

/**
 * The edit-account presenter: loads the profile for the edit-account screen and the
 * complete-profile dialog, checks and saves the edited details through the server, and saves a
 * language change for the More and change-language screens, which then restart the app.
 */
public final class EditAccountPresenter extends BasePresenter<EditAccountView> implements ProfileHost {
    public AuthUserAPI api;
    public Preferences preferences;
    public Navigator analytics;
    /**
     * Null until the first load answers; a checked save returns silently and checkExit allows
     * closing while it is null.
     */
    public UserProfile profile;
    /** The date of birth as last picked or parsed; sent on save. */
    public Date birthDate;

    public EditAccountPresenter() {
        this.api = Dependencies.authRepository().api;
        this.preferences = Dependencies.preferences();
        this.analytics = Dependencies.analytics();
    }

    @Override
    protected void onFirstViewAttach() {
        loadProfile();
    }

    /** Loads the signed-in user's profile; nothing happens when no one is signed in. */
    public final void loadProfile() {
        AppPreferences prefs = (AppPreferences) preferences;
        if (!prefs.isLoggedIn()) {
            return;
        }
        // ProfileSubscriber kind 0 calls onProfileLoaded only when the response and its profile
        // are both non-null, so an empty answer leaves the old baseline in place.
        subscriptions.add(api.getProfile(ApiVersionDetector.getApiVersion(), prefs.getToken(), prefs.getAccountId())
                .f(sl.a_2.a()).d(gl.a_2.a())
                .e(new ProfileSubscriber(this, 0)));
    }

    @Override
    public final void onProfileLoaded(UserProfile loaded) {
        profile = loaded;
        AppPreferences prefs = (AppPreferences) preferences;
        // The profile's own phone wins when it is not blank; otherwise the stored username is
        // shown in its place.
        String phone = ValueUtils.isNotBlank(loaded.getPhone()) ? loaded.getPhone() : prefs.getUsername();
        view.showProfile(loaded, phone);
        UserAvatar avatar = Avatars.stored(prefs);
        view.showAvatarSection(loaded, true, avatar != null ? avatar.getAvatarValue() : null, avatar != null ? avatar.getAvatarKey() : null);
        // Only the screen of the editaccount package gets the extra field-visibility update; the
        // complete-profile dialog does not.
        if (view instanceof editaccount.EditAccountView) {
            ((editaccount.EditAccountView) view).updateFieldVisibility(loaded, phone);
        }
    }

    /**
     * Saves the account details. With withChecks every edited field is checked first (errors go to
     * the screen and nothing is sent) and nothing is sent when nothing changed; without, the given
     * fields (the language alone for the language screens) are sent as they are. A null field is
     * left unchanged on the server.
     */
    public final void updateProfile(String firstName, String middleName, String lastName, String email, String dob,
            String city, String language, boolean withChecks, String address, String province, String country,
            String nationality, String title, String idNumber) {
        // Without checks the dob text is sent unchanged; with checks it is replaced only when the
        // date passes the age test.
        String dobToSend = dob;
        if (withChecks) {
            if (profile == null) {
                return;
            }
            // Address counts only when given, and the five extra fields only in South Africa. For
            // example, outside South Africa with address null and all six basic fields equal to
            // the profile, the screen gets the no-changes message and nothing is sent.
            if (same(profile.getfName(), firstName) && same(profile.getmName(), middleName)
                    && same(profile.getlName(), lastName) && same(profile.getEmail(), email)
                    && same(profile.getDob(), dob) && same(profile.getCity(), city)
                    && (address == null || same(profile.getAddress(), address))
                    && (!CountryConfig.isSouthAfrica() || same(profile.getProvince(), province)
                        && same(profile.getResidenceCountry(), country) && same(profile.getNationality(), nationality)
                        && same(profile.getTitle(), title) && same(profile.getIdNumber(), idNumber))) {
                view.showNoChangesMessage();
                return;
            }
            // The non-short-circuit & runs all three checks, so every bad name field shows its
            // error at once instead of only the first.
            boolean valid = checkName(firstName, 0) & checkName(middleName, 1) & checkName(lastName, 2);
            if (ValueUtils.isNotBlank(email) && !InputValidator.isValidEmail(email)) {
                view.showEmailError();
                valid = false;
            }
            // City is required; a blank city and an invalid one get different messages.
            if (!ValueUtils.isNotBlank(city)) {
                view.showCityError(StringIds.err_input_empty);
                valid = false;
            } else if (!InputValidator.isValidLocation(city)) {
                view.showCityError(StringRes.err_city_contains_invalid_characters);
                valid = false;
            }
            // Address is optional: null or blank passes, and only a non-blank invalid one fails.
            if (address != null && ValueUtils.isNotBlank(address) && !InputValidator.isValidAddress(address)) {
                view.showAddressError(StringRes.err_address_contains_invalid_characters);
                valid = false;
            }
            if (CountryConfig.isSouthAfrica() && ValueUtils.isNotBlank(idNumber) && !InputValidator.isValidAlphanumeric(idNumber)) {
                view.showIdNumberError(StringRes.err_idnumber_contains_invalid_characters);
                valid = false;
            }
            // A picked birthDate takes precedence over parsing the text; an unreadable date gives
            // showDobError(false), and a date under 18 years gives showDobError(true).
            Date date = birthDate != null ? birthDate : DateUtils.parseBirthDatePost(dob);
            if (date == null) {
                view.showDobError(false);
                valid = false;
            } else if (!DateUtils.isAtLeastAge(date, 18)) {
                view.showDobError(true);
                valid = false;
            } else {
                dobToSend = DateUtils.postDateFormatter.format(date);
            }
            // All checks have run by this point, so each failing field has shown its error before
            // the save is dropped.
            if (!valid) {
                return;
            }
        }
        AppPreferences prefs = (AppPreferences) preferences;
        // Subscriber kind 1 reloads the profile after the save; kind 2 is used only for an
        // unchecked save with a language and restarts the app instead.
        subscriptions.add(api.updateAccount(ApiVersionDetector.getApiVersion(), prefs.getToken(), prefs.getUserId(),
                language, firstName, middleName, lastName, email, dobToSend, city, address, province, country,
                nationality, title, idNumber)
                .f(sl.a_2.a()).d(gl.a_2.a())
                .a(new PresenterCallback(this, 0)).b(new PresenterCallback(this, 1))
                .e(new ProfileSubscriber(this, withChecks || language == null ? 1 : 2)));
    }

    /** kind 0 first, 1 middle (optional), 2 last name; shows the error on its field. */
    private boolean checkName(String name, int kind) {
        // Zero means no error; a blank middle name also ends at zero because it is optional.
        int error = 0;
        if (!ValueUtils.isNotBlank(name)) {
            error = kind == 1 ? 0 : StringIds.err_input_empty;
        } else if (!InputValidator.isValidName(name)) {
            error = kind == 0 ? StringRes.err_name_contains_invalid_characters
                    : kind == 1 ? StringRes.err_middle_name_contains_invalid_characters
                    : StringRes.err_last_name_contains_invalid_characters;
        }
        if (error == 0) {
            return true;
        }
        if (kind == 0) {
            view.showFirstNameError(error);
        } else if (kind == 1) {
            view.showMiddleNameError(error);
        } else {
            view.showLastNameError(error);
        }
        return false;
    }

    /**
     * Shared by the no-changes check and checkExit, so both agree on what counts as edited.
     */
    private static boolean same(String stored, String edited) {
        return ValueUtils.orEmpty(stored).equals(ValueUtils.orEmpty(edited));
    }

    /** Tells the screen whether it may close: true when no field differs from the loaded profile. */
    public final void checkExit(String firstName, String middleName, String lastName, String email, String dob, String city) {
        // Compares only the six basic fields, unlike the save check, which also covers address and
        // the South Africa fields.
        view.onExitRequested(profile == null || same(profile.getfName(), firstName) && same(profile.getmName(), middleName)
                && same(profile.getlName(), lastName) && same(profile.getEmail(), email)
                && same(profile.getDob(), dob) && same(profile.getCity(), city));
    }

    @Override
    public final void onProfileSaved() {
        view.onProfileSaved();
        if (view instanceof editaccount.EditAccountView) {
            ((editaccount.EditAccountView) view).onAccountUpdated();
        }
        // Reloading replaces the baseline with the saved values, so a second save of the same
        // input reports no changes.
        loadProfile();
    }

    @Override
    public final void onLanguageSaved() {
        // A saved language restarts the app; the profile is not reloaded first.
        Restart.request(view);
    }

    @Override
    public final void onRequestFailed(Throwable error) {
        AccountErrors.show(view, error);
    }
}
