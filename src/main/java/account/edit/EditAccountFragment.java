/*
 * A screen for editing the signed-in user's account profile. onCreateView builds the form view
 * from the layout, stores it in the binding and returns it. onViewCreated then reads the binding
 * and shows or hides the South Africa rows. In South Africa it also builds the province, country
 * and nationality lists before the presenter calls showProfile. The presenter fills the form
 * through the EditAccountView callbacks. Taps come back through onEditClick, onDropdownClick and
 * onGenderChecked, and the save tap sends every field to presenter.updateProfile. An avatar
 * broadcast receiver is registered in onCreate and unregistered in onDestroy, and the public
 * fields hold the selection state these steps share.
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
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.q_2;

import com.evtario.sportpesa.authmodule.data.models.UserProfile;
import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import app.account.EditAccountPresenter;
import app.account.EditAccountView;
import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.auth.support.StringRes;
import bindings.AvatarBinding;
import logging.Logger;
import app.config3.CountryConfig;
import app.conversation.ActionDispatcher;
import app.dialog.listeners.AppDialogs;
import app.events3.BroadcastActions;
import app.menu.FilterAdapter;
import app.menu.FilterListener;
import app.menu.LocalizedLabel;
import app.password.ui.ChangePasswordFragment;
import app.resources2.ColorRes;
import app.resources2.StringIds;
import app.resources2.AppResourceIds;
import app.sorting.LabelComparators;
import app.ui.list.BaseLayoutFragment;
import app.ui3.DateUtils;
import app.ui3.InputValidator;
import app.ui3.ValueUtils;
import compat.ColorUtils;
import views.ViewFinder;
import bindings.SignUpBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Implements EditAccountView so the presenter can push profile data and field errors into the
 * form. It implements FilterListener so the picker adapter can report choices, and onDropdownClick
 * hands this fragment to the adapter as its listener.
 */
@SuppressLint("NonConstantResourceId")
public class EditAccountFragment extends BaseLayoutFragment implements EditAccountView, FilterListener {

    /**
     * Starting position of each picker. It is the prompt entry, which onViewCreated inserts at
     * index 0 of each list.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * The SA form's input fields as the SettingsEditText they are: SignUpBinding holds them in
     * fields typed Object/View because its other variant keeps other views there.
     */
    static SettingsEditText et(Object field) {
        // A binding field that holds any other view type makes this cast throw ClassCastException.
        return (SettingsEditText) field;
    }

    /**
     * Receives every form value when the save button is tapped. No code in this class assigns it,
     * so it has to be set from outside before the first save.
     */
    public EditAccountPresenter presenter;
    /**
     * Assigned in the return expression of onCreateView. Every later method reaches its views
     * through it, so none of them may run before onCreateView has returned normally.
     */
    public SignUpBinding binding;
    /**
     * Created in onViewCreated and reused by each onExitRequested call that has to ask the user.
     */
    public AppDialogs confirmDialog;
    /**
     * Rebuilt by onDropdownClick for whichever list was tapped. Its lastPosition records the list
     * as 0 for country, 1 for province or 2 for nationality, the same codes that
     * selectDropdownItem takes.
     */
    public FilterAdapter pickerAdapter;
    /**
     * Created only in the South Africa branch of onViewCreated. That one window serves all three
     * pickers, and each tap swaps its adapter.
     */
    public ListPopupWindow popupWindow;
    /**
     * Filled only in South Africa. Index 0 of each list is a prompt entry, not a real choice.
     */
    public ArrayList<LocalizedLabel> countries, provinces, nationalities;
    /**
     * Seeds the date picker. While it is null, the picker opens at today's date.
     */
    public Date dateOfBirth;
    /**
     * Read once in onViewCreated and passed to the date picker each time it opens.
     */
    public int calendarHeaderColor, cancelCalendarColor;
    /**
     * Position of the current choice in its list. onDropdownClick passes it to the adapter as
     * selectedPosition, and selectDropdownItem keeps it in step with the selected label.
     */
    public int countryIndex = DEFAULT_INDEX, nationalityIndex = DEFAULT_INDEX, provinceIndex = DEFAULT_INDEX;
    /**
     * Country and province start as empty labels in onViewCreated, so the getAltLabel comparisons
     * never meet null. Nationality is only ever set by selectDropdownItem.
     */
    public LocalizedLabel selectedCountry, selectedProvince, selectedNationality;
    /**
     * title starts empty and later holds the profile's title, the mr string or "Mrs". idNumber
     * stays at its profile value and decides whether date of birth and nationality can be changed.
     * localPhone is what ChangePasswordFragment receives.
     */
    public String closeWarningMessage, loseChangesMessage, yesLabel, noLabel, idNumber, localPhone, title = "";

    @Override
    public final int getLayoutResId() { return LayoutRes.fragment_edit_account; }
    /**
     * A new array of five false flags on every call.
     */
    @Override public final boolean[] getChatFlags() { return new boolean[] {false, false, false, false, false}; }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with a null parent and attachToRoot false, so it is not added to
        // any container here. The fragment framework attaches the returned view.
        View view = getLayoutInflater().inflate(LayoutRes.fragment_edit_account, null, false);
        // id is set before each lookup, so when a lookup fails and the block is left, id still
        // names the view that was missing.
        int id = IdRes.et_address;
        // Every required child view is looked up in turn; the first missing one aborts with its resource name.
        missingId:
        {
            SettingsEditText etAddress = (SettingsEditText) ViewFinder.findChildViewById(view, id);
            if (etAddress == null) break missingId;
            id = IdRes.et_city;
            SettingsEditText etCity = (SettingsEditText) ViewFinder.findChildViewById(view, id);
            if (etCity == null) break missingId;
            id = IdRes.et_country_res;
            SettingsEditText etCountryRes = (SettingsEditText) ViewFinder.findChildViewById(view, id);
            if (etCountryRes == null) break missingId;
            id = IdRes.et_dob;
            SettingsEditText etDob = (SettingsEditText) ViewFinder.findChildViewById(view, id);
            if (etDob == null) break missingId;
            id = IdRes.et_email;
            SettingsEditText etEmail = (SettingsEditText) ViewFinder.findChildViewById(view, id);
            if (etEmail == null) break missingId;
            id = IdRes.et_id_or_passport;
            SettingsEditText etIdOrPassport = (SettingsEditText) ViewFinder.findChildViewById(view, id);
            if (etIdOrPassport == null) break missingId;
            id = IdRes.et_last_name;
            SettingsEditText etLastName = (SettingsEditText) ViewFinder.findChildViewById(view, id);
            if (etLastName == null) break missingId;
            id = IdRes.et_middle_name;
            SettingsEditText etMiddleName = (SettingsEditText) ViewFinder.findChildViewById(view, id);
            if (etMiddleName == null) break missingId;
            id = IdRes.et_name;
            SettingsEditText etName = (SettingsEditText) ViewFinder.findChildViewById(view, id);
            if (etName == null) break missingId;
            id = IdRes.et_nationality;
            SettingsEditText etNationality = (SettingsEditText) ViewFinder.findChildViewById(view, id);
            if (etNationality == null) break missingId;
            id = IdRes.et_phone;
            SettingsEditText etPhone = (SettingsEditText) ViewFinder.findChildViewById(view, id);
            if (etPhone == null) break missingId;
            id = IdRes.et_province;
            SettingsEditText etProvince = (SettingsEditText) ViewFinder.findChildViewById(view, id);
            if (etProvince == null) break missingId;
            // The inflated root itself must be a FrameLayout. It is cast directly because it is
            // never looked up.
            FrameLayout root = (FrameLayout) view;
            id = IdRes.img_pen_dob;
            ImageView imgPenDob = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imgPenDob == null) break missingId;
            id = IdRes.img_pen_id_number;
            ImageView imgPenIdNumber = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imgPenIdNumber == null) break missingId;
            id = IdRes.img_pen_last_name;
            ImageView imgPenLastName = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imgPenLastName == null) break missingId;
            id = IdRes.img_pen_middle_name;
            ImageView imgPenMiddleName = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imgPenMiddleName == null) break missingId;
            id = IdRes.img_pen_name;
            ImageView imgPenName = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imgPenName == null) break missingId;
            id = IdRes.img_pen_nationality;
            ImageView imgPenNationality = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imgPenNationality == null) break missingId;
            id = IdRes.img_pen_province;
            ImageView imgPenProvince = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imgPenProvince == null) break missingId;
            id = IdRes.img_phone;
            ImageView imgPhone = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imgPhone == null) break missingId;
            id = IdRes.img_pwd;
            ImageView imgPwd = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imgPwd == null) break missingId;
            id = IdRes.inc_edit_avatar;
            View incEditAvatar = ViewFinder.findChildViewById(view, id);
            if (incEditAvatar == null) break missingId;
            // The included avatar layout is wrapped in its own binding, and the avatar methods
            // reach it through binding.avatarHolder.
            AvatarBinding avatarBinding = AvatarBinding.bind(incEditAvatar);
            id = IdRes.ll_address;
            LinearLayout llAddress = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (llAddress == null) break missingId;
            id = IdRes.ll_change_pwd;
            LinearLayout llChangePwd = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (llChangePwd == null) break missingId;
            id = IdRes.ll_country_res;
            LinearLayout llCountryRes = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (llCountryRes == null) break missingId;
            id = IdRes.ll_dob;
            LinearLayout llDob = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (llDob == null) break missingId;
            id = IdRes.ll_id_number;
            LinearLayout llIdNumber = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (llIdNumber == null) break missingId;
            id = IdRes.ll_nationality;
            LinearLayout llNationality = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (llNationality == null) break missingId;
            id = IdRes.ll_note_modify_account;
            LinearLayout llNoteModifyAccount = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (llNoteModifyAccount == null) break missingId;
            id = IdRes.ll_province;
            LinearLayout llProvince = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (llProvince == null) break missingId;
            id = IdRes.ll_title;
            LinearLayout llTitle = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (llTitle == null) break missingId;
            id = IdRes.rb_mr;
            RadioButton rbMr = (RadioButton) ViewFinder.findChildViewById(view, id);
            if (rbMr == null) break missingId;
            id = IdRes.rb_mrs;
            RadioButton rbMrs = (RadioButton) ViewFinder.findChildViewById(view, id);
            if (rbMrs == null) break missingId;
            id = IdRes.toolbar;
            View toolbarView = ViewFinder.findChildViewById(view, id);
            if (toolbarView == null) break missingId;
            j_2 toolbarBinding = j_2.l(toolbarView);
            id = IdRes.v_separator_id_number;
            View idSeparatorView = ViewFinder.findChildViewById(view, id);
            if (idSeparatorView == null) break missingId;
            q_2 idSeparator = new q_2((LinearLayout) idSeparatorView, 2);
            id = IdRes.v_separator_title;
            View titleSeparatorView = ViewFinder.findChildViewById(view, id);
            if (titleSeparatorView == null) break missingId;
            q_2 titleSeparator = new q_2((LinearLayout) titleSeparatorView, 2);
            // The field is set before the frame is returned, so onViewCreated, which runs later,
            // finds the binding ready.
            return (binding = new SignUpBinding(root, etAddress, etCity,
                    etCountryRes, etDob, etEmail, etIdOrPassport, etLastName,
                    etMiddleName, etName, etNationality, etPhone, etProvince,
                    imgPenDob, imgPenIdNumber, imgPenLastName, imgPenMiddleName, imgPenName,
                    imgPenNationality, imgPenProvince, imgPhone, imgPwd, avatarBinding, llAddress,
                    llChangePwd, llCountryRes, llDob, llIdNumber,
                    llNationality, llNoteModifyAccount, llProvince, llTitle,
                    rbMr, rbMrs, toolbarBinding, idSeparator, titleSeparator)).getFrame();
        }
        // getResourceName gives the full "package:type/entry" name. If et_city is absent, for
        // example, the message ends with ".../et_city".
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Empty labels let showProfile and onDropdownClick call getAltLabel safely before any
        // profile or choice has arrived.
        selectedCountry = new LocalizedLabel("", "");
        selectedProvince = new LocalizedLabel("", "");
        // Dialog texts are read once here, so onExitRequested does not have to reload them.
        closeWarningMessage = getString(StringRes.warn_close_without_saving);
        loseChangesMessage = getString(StringRes.warn_lose_changes);
        yesLabel = getString(StringIds.label_yes);
        noLabel = getString(StringIds.label_no);
        ColorUtils.getColor(getContext(), ColorRes.white);
        calendarHeaderColor = ColorUtils.getColor(getContext(), ColorRes.calendar_header_light);
        cancelCalendarColor = ColorUtils.getColor(getContext(), ColorRes.cancel_calendar_light);

        // Rows that only apply in South Africa are set to GONE elsewhere, so they take no space in
        // the layout.
        binding.dividerThree.setVisibility(CountryConfig.isSouthAfrica() ? View.VISIBLE : View.GONE);
        binding.dividerOne.setVisibility(CountryConfig.isSouthAfrica() ? View.VISIBLE : View.GONE);
        binding.dividerFive.setVisibility(CountryConfig.isSouthAfrica() ? View.VISIBLE : View.GONE);
        binding.rowOne.setVisibility(CountryConfig.isSouthAfrica() ? View.VISIBLE : View.GONE);
        binding.rowThree.setVisibility(CountryConfig.isSouthAfrica() ? View.VISIBLE : View.GONE);
        binding.dividerFour.setVisibility(CountryConfig.isSouthAfrica() ? View.VISIBLE : View.GONE);
        binding.dividerTwo.setVisibility(CountryConfig.isSouthAfrica() ? View.VISIBLE : View.GONE);
        // Each click goes through a FieldClickListener built with this fragment and a number that
        // tells the listeners apart.
        et(binding.balanceHolder).setOnClickListener(new FieldClickListener(this, 0));
        et(binding.labelOne).setOnClickListener(new FieldClickListener(this, 9));
        binding.labelOne.setOnClickListener(new FieldClickListener(this, 10));

        if (CountryConfig.isSouthAfrica()) {
            provinces = new ArrayList<>();
            // Alt labels run from "0" to "9". "0" is the prompt, and selectDropdownItem never
            // selects an entry whose alt label is "0".
            provinces.add(new LocalizedLabel("0", getString(StringRes.select_province)));
            provinces.add(new LocalizedLabel("1", getString(StringRes.eastern_cape)));
            provinces.add(new LocalizedLabel("2", getString(StringRes.free_state)));
            provinces.add(new LocalizedLabel("3", getString(StringRes.gauteng)));
            provinces.add(new LocalizedLabel("4", getString(StringRes.kwalalu_natal)));
            provinces.add(new LocalizedLabel("5", getString(StringRes.limpopo)));
            provinces.add(new LocalizedLabel("6", getString(StringRes.mpumalanga)));
            provinces.add(new LocalizedLabel("7", getString(StringRes.northern_cape)));
            provinces.add(new LocalizedLabel("8", getString(StringRes.north_west)));
            provinces.add(new LocalizedLabel("9", getString(StringRes.western_cape)));

            // Many locales share one country, for example several languages for the same region.
            // Their display names come out in the device's default language.
            Locale[] locales = Locale.getAvailableLocales();
            countries = new ArrayList<>();
            nationalities = new ArrayList<>();
            for (Locale locale : locales) {
                String country = locale.getDisplayCountry();
                // Language-only locales have an empty display country and are skipped.
                if (country.length() > 0) {
                    // A linear scan by display name keeps only the first locale seen for each
                    // country name.
                    boolean found = false;
                    for (LocalizedLabel c : countries) {
                        if (c.getLabel().equals(country)) {
                            found = true;
                            break;
                        }
                    }
                    if (found)
                        continue;
                    // The alt label is the locale's country code, for example "ZA", and the label
                    // is its display name. Both lists get an identical entry here, so they end up
                    // the same length.
                    countries.add(new LocalizedLabel(locale.getCountry(), locale.getDisplayCountry()));
                    nationalities.add(new LocalizedLabel(locale.getCountry(), locale.getDisplayCountry()));
                }
            }
            // Sorting happens before the prompts are inserted, so each prompt stays at index 0
            // whatever the comparators do.
            Collections.sort(countries, LabelComparators.BY_COUNTRY);
            Collections.sort(nationalities, LabelComparators.BY_NATIONALITY);
            countries.add(0, new LocalizedLabel("", getString(StringRes.select_country)));
            nationalities.add(0, new LocalizedLabel("", getString(StringRes.select_nationality)));
            popupWindow = new ListPopupWindow(getContext());
            popupWindow.w = et(binding.appToolbar);
            popupWindow.m = ViewFinder.dpToPx(getContext(), 324.0F);
            popupWindow.r(AppResourceIds.logged_menu_animation);
            popupWindow.u();
            popupWindow.n = ViewFinder.dpToPx(getContext(), 30.0F);
        }

        ((LinearLayout) ((q_2) binding.extraOne).j).setVisibility(CountryConfig.isSouthAfrica() ? View.VISIBLE : View.GONE);
        ((LinearLayout) ((q_2) binding.extraTwo).j).setVisibility(CountryConfig.isSouthAfrica() ? View.VISIBLE : View.GONE);
        // A single dialog instance is kept, and onExitRequested sets a new callback on it each
        // time it is shown.
        confirmDialog = new AppDialogs(getContext());
        ((Toolbar) ((j_2) binding.sessionHolder).l).setNavigationOnClickListener(new FieldClickListener(this, 11));
        binding.rowTwo.setOnClickListener(new FieldClickListener(this, 12));
        binding.rowFour.setOnClickListener(new FieldClickListener(this, 13));
        et(binding.toolbarHolder).setOnClickListener(new FieldClickListener(this, 14));
        ((ImageView) ((j_2) binding.sessionHolder).k).setOnClickListener(new FieldClickListener(this, 15));
        binding.dividerFour.setOnClickListener(new FieldClickListener(this, 16));
        binding.labelOne.setOnClickListener(new FieldClickListener(this, 17));
        binding.rowThree.setOnClickListener(new FieldClickListener(this, 1));
        et(binding.balanceHolder).setOnClickListener(new FieldClickListener(this, 2));
        binding.dividerTwo.setOnClickListener(new FieldClickListener(this, 3));
        et(binding.labelOne).setOnClickListener(new FieldClickListener(this, 4));
        ((ImageView) ((AvatarBinding) binding.avatarHolder).imgAvatar).setOnClickListener(new FieldClickListener(this, 5));
        ((TextView) ((AvatarBinding) binding.avatarHolder).tvCreateEditAvatar).setOnClickListener(new FieldClickListener(this, 6));
        binding.footerOne.setOnClickListener(new FieldClickListener(this, 7));
        binding.footerTwo.setOnClickListener(new FieldClickListener(this, 8));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This registration pairs with unregisterReceiver in onDestroy. The receiver field is
        // initialized during construction, so it already exists when this runs.
        super.onCreate(savedInstanceState);
        getActivity().registerReceiver(avatarReceiver, new IntentFilter(BroadcastActions.AVATAR_HAS_CHANGED));
    }

    /**
     * Hides the soft keyboard and clears focus on the base class's parentLayout. It runs before
     * another screen is pushed or the profile is saved, so the keyboard does not stay open over
     * what follows.
     */
    public final void hideKeyboard() {
        ViewFinder.hideSoftInput(parentLayout);
        ViewFinder.clearFocus(parentLayout);
    }

    @Override
    public void onExitRequested(boolean canExit) {
        if (canExit)
            getActivity().onBackPressed();
        else {
            confirmDialog.showYesNoDialog(closeWarningMessage, loseChangesMessage, yesLabel, noLabel, true, false);
            // Setting the callback right after showing the dialog is enough, because the user's
            // answer can only arrive later on the main thread.
            confirmDialog.callback = new ActionDispatcher(this, 1);
        }
    }

    @Override
    public void showProfile(UserProfile profile, String phone) {
        // South African numbers are shown in local format
        localPhone = CountryConfig.isSouthAfrica() && phone.startsWith("27") ? phone.replaceFirst("27", "0") : phone;
        // Kept for onEditClick and onDropdownClick, which use it to decide whether date of birth
        // and nationality may change.
        idNumber = profile.getIdNumber();
        et(binding.labelTwo).setText(localPhone);
        et(binding.appToolbar).setText(profile.getfName());
        et(binding.scrollArea).setText(profile.getmName());
        et(binding.sectionThree).setText(profile.getlName());
        et(binding.toolbarHolder).setText(profile.getDob());
        et(binding.sectionOne).setText(profile.getEmail());
        et(binding.codeInput).setText(profile.getCity());

        if (CountryConfig.isSouthAfrica()) {
            et(binding.contentView).setText(profile.getAddress());
            et(binding.sectionTwo).setText(profile.getIdNumber());
            // Each selectDropdownItem call must come before the label read that follows it. It
            // also needs the lists built in onViewCreated.
            selectDropdownItem(1, profile.getProvince());
            binding.labelOne.setText(selectedProvince.getLabel());
            selectDropdownItem(0, profile.getResidenceCountry());
            et(binding.balanceHolder).setText(selectedCountry.getLabel());
            selectDropdownItem(2, profile.getNationality());
            et(binding.labelOne).setText(selectedNationality.getLabel());
            ((RadioButton) binding.footerOne).setChecked(profile.getTitle().equalsIgnoreCase(getString(StringRes.mr)));
            ((RadioButton) binding.footerTwo).setChecked(profile.getTitle().equalsIgnoreCase("Mrs"));
            title = profile.getTitle();
        }

        // && binds tighter than ||. Outside South Africa the result is true. In South Africa it is
        // true only while the ID number is empty. For example, South Africa with an ID on record
        // gives false, which disables those fields and hides their pen icons.
        boolean validOrNaID = CountryConfig.isSouthAfrica() && !InputValidator.isNotEmpty(profile.getIdNumber()) || !CountryConfig.isSouthAfrica();
        // Each field's enabled state goes in step with the visibility of its pen icon.
        et(binding.sectionTwo).setEnabled(validOrNaID);
        binding.labelSix.setVisibility(validOrNaID ? View.VISIBLE : View.GONE);
        et(binding.labelOne).setEnabled(validOrNaID);
        binding.labelTwo.setVisibility(validOrNaID ? View.VISIBLE : View.GONE);
        et(binding.appToolbar).setEnabled(validOrNaID);
        binding.labelFive.setVisibility(validOrNaID ? View.VISIBLE : View.GONE);
        et(binding.scrollArea).setEnabled(validOrNaID);
        binding.labelFour.setVisibility(validOrNaID ? View.VISIBLE : View.GONE);
        et(binding.sectionThree).setEnabled(validOrNaID);
        binding.labelThree.setVisibility(validOrNaID ? View.VISIBLE : View.GONE);
        et(binding.toolbarHolder).setEnabled(validOrNaID);
        binding.logoImage.setVisibility(validOrNaID ? View.VISIBLE : View.GONE);
        binding.footerOne.setClickable(validOrNaID);
        binding.footerTwo.setClickable(validOrNaID);
        // The province row only takes taps in South Africa, and only when the selected country's
        // alt label equals "iom", ignoring case.
        binding.labelOne.setClickable(CountryConfig.isSouthAfrica() && selectedCountry.getAltLabel().equalsIgnoreCase("iom"));
        binding.labelSeven.setVisibility(CountryConfig.isSouthAfrica() && selectedCountry.getAltLabel().equalsIgnoreCase("iom") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAvatarSection(UserProfile profile, boolean avatarVisible, String avatarLink, String avatarId) {
        boolean hasAvatarHash = ValueUtils.isNotBlank(avatarLink);
        ((View) ((AvatarBinding) binding.avatarHolder).avatarLayout).setVisibility(avatarVisible ? View.VISIBLE : View.GONE);
        ((TextView) ((AvatarBinding) binding.avatarHolder).tvCreateEditAvatar).setText(getString(hasAvatarHash ? StringRes.edit_avatar : StringRes.create_avatar));
        Logger.loadAvatar(profile, avatarLink, avatarId, ((ImageView) ((AvatarBinding) binding.avatarHolder).imgAvatar));
    }

    /**
     * identifier 1 searches provinces, 0 searches countries, and any other value searches
     * nationalities. The scan does not stop early, so the last match wins. If nothing matches, the
     * previous index and selection stay as they were. Both non-province branches loop to
     * countries.size(), and the two lists are built with equal length.
     */
    public final void selectDropdownItem(int identifier, String altValue) {
        if (identifier != 1) {
            for (int i = 0; i < countries.size(); i++) {
                LocalizedLabel item = identifier == 0 ? countries.get(i) : nationalities.get(i);
                if (item.getAltLabel().equals(altValue))  {
                    if (identifier == 0) {
                        countryIndex = i;
                        selectedCountry = item;
                    } else {
                        nationalityIndex = i;
                        selectedNationality = item;
                    }
                }
            }
        } else {
            for (int i = 0; i < provinces.size(); i++) {
                LocalizedLabel item = provinces.get(i);
                // The "0" prompt is never selected, so a stored "0" leaves the province at its
                // earlier choice.
                if (item.getAltLabel().equals(altValue) && !altValue.equals("0")) {
                    provinceIndex = i;
                    selectedProvince = item;
                }
            }
        }
    }

    @Override
    public void onProfileSaved() {
        Logger.showMessage(getContext(), getString(StringRes.msg_profile_saved));
        ((BaseNavActivity) sessionCallback).popFragment();
    }

    @Override
    public void showCityError(int resource) {
        et(binding.codeInput).setError(getString(resource));
    }

    @Override
    public void showDobError(boolean minimumAge) {
        // true shows the over-18 message, and false shows the empty-input message.
        et(binding.toolbarHolder).setError(getString(minimumAge ? StringRes.err_be_over_18_years_old : StringIds.err_input_empty));
    }

    @Override
    public void showIdNumberError(int resource) {
        et(binding.sectionTwo).setError(getString(resource));
    }

    @Override
    public void showFirstNameError(int resource) {
        et(binding.appToolbar).setError(getString(resource));
    }

    @Override
    public void showMiddleNameError(int resource) {
        et(binding.scrollArea).setError(getString(resource));
    }

    @Override
    public void showLastNameError(int resource) {
        et(binding.sectionThree).setError(getString(resource));
    }

    @Override
    public void showAddressError(int resource) {
        et(binding.contentView).setError(getString(resource));
    }

    @Override
    public void showNoChangesMessage() {
        // The message is passed by resource id, so Logger resolves the text.
        Logger.showMessageRes(getContext(), StringRes.you_didnt_change);
    }

    @Override
    public void showEmailError() {
        et(binding.sectionOne).setError(getString(StringRes.err_email_is_not_correct));
    }

    /**
     * The two radio buttons are kept mutually exclusive here by hand, and title follows the last
     * one checked. Views with any other id are ignored.
     */
    public final void onGenderChecked(View view) {
        if (view.getId() == IdRes.rb_mr) {
            ((RadioButton) binding.footerTwo).setChecked(false);
            title = getString(StringRes.mr);
        } else if (view.getId() == IdRes.rb_mrs) {
            ((RadioButton) binding.footerOne).setChecked(false);
            title = "Mrs";
        }
    }

    /**
     * Handles three kinds of tap: change password, date of birth and save. Any other id does
     * nothing.
     */
    public final void onEditClick(View view) {
        int id = view.getId();
        if (id == IdRes.ll_change_pwd) {
            hideKeyboard();
            ((BaseNavActivity) sessionCallback).pushFragment(ChangePasswordFragment.newInstance(localPhone));
        } else if (id == IdRes.et_dob || id == IdRes.ll_dob) {
            // Same rule as validOrNaID in showProfile. Once a South African profile has an ID
            // number, the date picker no longer opens.
            if ((CountryConfig.isSouthAfrica() && !InputValidator.isNotEmpty(idNumber)) || !CountryConfig.isSouthAfrica()) {
                // The picker opens at the stored date of birth, or at today's date. The month is
                // Calendar's zero-based value.
                Calendar calendar = dateOfBirth != null ? DateUtils.toCalendar(dateOfBirth) : Calendar.getInstance();
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DobDateSetListener(this, 0), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.k();
                datePickerDialog.i(cancelCalendarColor);
                datePickerDialog.l(Calendar.getInstance());
                datePickerDialog.h(calendarHeaderColor);
                datePickerDialog.n(calendarHeaderColor);
                datePickerDialog.show(getActivity().getFragmentManager(), "DatePicker");
            }
        } else if (id == IdRes.img_save) {
            hideKeyboard();
            // The arguments are first, middle and last name, email, date of birth and city,
            // followed by a fixed null and true. Outside South Africa the address is null, and
            // province, country, nationality and title are empty strings. The ID field's text is
            // always sent last.
            presenter.updateProfile(et(binding.appToolbar).getTxt(), et(binding.scrollArea).getTxt(), et(binding.sectionThree).getTxt(),
                    et(binding.sectionOne).getTxt(), et(binding.toolbarHolder).getTxt(), et(binding.codeInput).getTxt(), null, true,
                    CountryConfig.isSouthAfrica() ? et(binding.contentView).getTxt() : null, CountryConfig.isSouthAfrica() ? selectedProvince.getAltLabel() : "",
                    CountryConfig.isSouthAfrica() ? selectedCountry.getAltLabel() : "", CountryConfig.isSouthAfrica() ? selectedNationality.getAltLabel() : "", CountryConfig.isSouthAfrica() ? title : "",
                    et(binding.sectionTwo).getTxt());
        }
    }

    /**
     * Picks the list for the tapped row, prepares the shared popup with it, and sends avatar taps
     * to EditAvatarFragment.
     */
    public final void onDropdownClick(View view) {
        int id = view.getId();
        if (id == IdRes.ll_province || id == IdRes.et_province) {
            if (selectedCountry.getAltLabel().equalsIgnoreCase("iom")) {
                pickerAdapter = new FilterAdapter(getContext(), provinces);
                pickerAdapter.selectedPosition = provinceIndex;
                pickerAdapter.lastPosition = 1;
            }
        } else if (id == IdRes.ll_country_res || id == IdRes.et_country_res) {
            pickerAdapter = new FilterAdapter(getContext(), countries);
            pickerAdapter.selectedPosition = countryIndex;
            pickerAdapter.lastPosition = 0;
        } else if (id == IdRes.ll_nationality || id == IdRes.et_nationality) {
            // Nationality can only be picked while no ID number is on record.
            if (!InputValidator.isNotEmpty(idNumber)) {
                pickerAdapter = new FilterAdapter(getContext(), nationalities);
                pickerAdapter.selectedPosition = nationalityIndex;
                pickerAdapter.lastPosition = 2;
            }
        } else if (id == IdRes.img_avatar || id == IdRes.tv_create_edit_avatar)
            ((BaseNavActivity) sessionCallback).pushFragment(new EditAvatarFragment());
        // The popup opens when an adapter exists and either the tap was not on the province row or
        // the selected country's alt label matches the operator code. A province tap under any
        // other country opens nothing.
        if (pickerAdapter != null && (selectedCountry.getAltLabel().equalsIgnoreCase(CountryConfig.operatorCode()) || (id != IdRes.ll_province && id != IdRes.et_province))) {
            // The adapter reports the chosen item back to this fragment through FilterListener.
            pickerAdapter.listener = this;
            popupWindow.q(pickerAdapter);
            popupWindow.d();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // this must stay paired with the registration in onCreate.
        getActivity().unregisterReceiver(avatarReceiver);
    }

    /**
     * Built once at construction, so register and unregister receive the identical object that
     * unregisterReceiver needs.
     */
    public final androidx.appcompat.app.c0_2 avatarReceiver = new androidx.appcompat.app.c0_2(this, 2);
}
