/*
 * First page of the registration flow. onCreateView builds the account form from its email, phone,
 * username and password fields, two spinners and their error labels, and onViewCreated then wires
 * validators, tooltips and click handlers onto it. Because of this, onCreateView must run before
 * onViewCreated. The FormView callbacks show error labels. applyCountryRules carries the selected
 * country over to the personal-details fragment held by the host activity, rebuilds that
 * fragment's consent text and inputs for the country, and then turns the pager to the second page.
 */
package app.registration2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.q_2;

import tracking.Tracker;
import app.auth.support.DrawableIds;
import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.auth.support.StringRes;
import app.bootstrap.CrashlyticsComponent;
import app.config3.CountryConfig;
import app.connection.ConnectionComponents;
import app.conversation.ActionDispatcher;
import app.conversation.EditorActionListener;
import app.password.ui.PasswordTextWatcher;
import app.resources2.ColorRes;
import app.resources2.LayoutIds;
import app.registration3.RegistrationCallbacks;
import app.ui.list.BaseLayoutFragment;
import com.evtario.sportpesa.authmodule.data.models.CountryItem;
import com.evtario.sportpesa.authmodule.data.params.RegistrationIoMParams;
import com.evtario.sportpesa.authmodule.ui.registration_iom.RegistrationIoMActivity;
import com.evtario.sportpesa.authmodule.utils.MaskedEditText;
import com.evtario.sportpesa.commonmodule.utils.tooltip.Tooltip;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;
import com.evtario.sportpesa.commonmodule.utils.views.ViewPagerNonSwipeable;
import compat.ColorUtils;
import logging.Logger;
import listeners.FocusListener;
import registration.ValidationTextWatcher;
import registrationflow.FormView;
import registrationflow.RegistrationPresenter;
import ui.tooltip.TooltipBuilder;
import validation.TextChecks;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class RegistrationIoMFragment extends BaseLayoutFragment
        implements FormView {

    public static final int INITIAL_SPINNER_POSITION = 0;
    /**
     * Request code passed to requestPermissions for the SMS permissions. The permission-result
     * callback gets it back so it can tell which request is answered.
     */
    private static final int REQUEST_SMS_PERMISSION = 0;

    /**
     * Kind value that makes FormClickListener dismiss the tooltips instead of forwarding the
     * click.
     */
    private static final int DISMISS_KIND = 0;

    public RegistrationPresenter presenter;

    /**
     * Created in onCreateView. Every other method reads views through it, so none of them may run
     * before that.
     */
    public ConnectionComponents binding;

    public Tracker tracker;

    /**
     * Set in onAttach from the hosting context. Several methods also cast it to
     * RegistrationIoMActivity, so the host must be that activity.
     */
    public RegistrationCallbacks host;
    /**
     * Read by dismissTooltip. With a null argument it closes them only when both are set.
     */
    public Tooltip firstTooltip, secondTooltip;
    /**
     * Filled in onViewCreated, with the username tooltip builder first and the password builder
     * second.
     */
    public final ArrayList<TooltipBuilder> tooltipBuilders = new ArrayList<>();

    /**
     * Must be set before applyCountryRules runs, with an entry at every position the country
     * spinner can select.
     */
    public List<CountryItem> countries;

    /**
     * Holds the username rule watcher made in onViewCreated; it is null until then.
     */
    public PasswordTextWatcher usernameValidator;

    /**
     * The framework recreates fragments through this public no-argument constructor, so state
     * arrives through onAttach and the view callbacks instead of constructor arguments.
     */
    public RegistrationIoMFragment() {
    }

    @Override
    public int getLayoutResId() {
        // Same layout that onCreateView inflates directly.
        return LayoutRes.fragment_rega_account_iom;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast fails at once with a ClassCastException if the hosting context does not
        // implement RegistrationCallbacks.
        host = (RegistrationCallbacks) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the container argument plays no part. The root
        // must be a FrameLayout, because the binding receives it cast to one.
        final View root = getLayoutInflater().inflate(LayoutRes.fragment_rega_account_iom, null, false);
        // id always holds the ID of the view being looked up, so a null result falls through the
        // chain to the exception below, which names that view. For example, a layout without
        // tv_pwd_err stops at that step with id set to it.
        int id = IdRes.et_email;
        SettingsEditText etEmail = (SettingsEditText) ViewFinder.findChildViewById(root, id);
        if (etEmail != null) {
            id = IdRes.et_phonenumber;
            SettingsEditText etPhone = (SettingsEditText) ViewFinder.findChildViewById(root, id);
            if (etPhone != null) {
                id = IdRes.et_pwd;
                SettingsEditText etPassword = (SettingsEditText) ViewFinder.findChildViewById(root, id);
                if (etPassword != null) {
                    id = IdRes.et_username;
                    SettingsEditText etUsername = (SettingsEditText) ViewFinder.findChildViewById(root, id);
                    if (etUsername != null) {
                        FrameLayout rootLayout = (FrameLayout) root;
                        id = IdRes.img_arrow_country;
                        ImageView imgArrowCountry = (ImageView) ViewFinder.findChildViewById(root, id);
                        if (imgArrowCountry != null) {
                            id = IdRes.img_arrow_country_code;
                            ImageView imgArrowCountryCode = (ImageView) ViewFinder.findChildViewById(root, id);
                            if (imgArrowCountryCode != null) {
                                id = IdRes.img_show_pwd;
                                ImageView imgShowPwd = (ImageView) ViewFinder.findChildViewById(root, id);
                                if (imgShowPwd != null) {
                                    id = IdRes.ll_pwd;
                                    LinearLayout llPwd = (LinearLayout) ViewFinder.findChildViewById(root, id);
                                    if (llPwd != null) {
                                        id = IdRes.s_prefixnumber;
                                        Spinner sPrefixnumber = (Spinner) ViewFinder.findChildViewById(root, id);
                                        if (sPrefixnumber != null) {
                                            id = IdRes.sp_country_res;
                                            Spinner spinnerResidence = (Spinner) ViewFinder.findChildViewById(root, id);
                                            if (spinnerResidence != null) {
                                                id = IdRes.tv_country_res_err;
                                                TextView tvCountryResErr = (TextView) ViewFinder.findChildViewById(root, id);
                                                if (tvCountryResErr != null) {
                                                    id = IdRes.tv_email_err;
                                                    TextView tvEmailErr = (TextView) ViewFinder.findChildViewById(root, id);
                                                    if (tvEmailErr != null) {
                                                        id = IdRes.tv_ensure_match_mobile;
                                                        TextView tvEnsureMatchMobile = (TextView) ViewFinder.findChildViewById(root, id);
                                                        if (tvEnsureMatchMobile != null) {
                                                            id = IdRes.tv_phone_err;
                                                            TextView tvPhoneErr = (TextView) ViewFinder.findChildViewById(root, id);
                                                            if (tvPhoneErr != null) {
                                                                id = IdRes.tv_pwd_err;
                                                                TextView tvPwdErr = (TextView) ViewFinder.findChildViewById(root, id);
                                                                if (tvPwdErr != null) {
                                                                    id = IdRes.tv_username_err;
                                                                    TextView tvUsernameErr = (TextView) ViewFinder.findChildViewById(root, id);
                                                                    if (tvUsernameErr != null) {
                                                                        binding = new ConnectionComponents(rootLayout, etEmail, etPhone,
                                                                                etPassword, etUsername, rootLayout,
                                                                                imgArrowCountry, imgArrowCountryCode, imgShowPwd, llPwd,
                                                                                sPrefixnumber, spinnerResidence, tvCountryResErr, tvEmailErr,
                                                                                tvEnsureMatchMobile, tvPhoneErr, tvPwdErr, tvUsernameErr, 2);
                                                                        // Reached only when every required view was found.
                                                                        return binding.getContainer();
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
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If either SMS permission is missing, both are requested together, even when one of them
        // is already granted.
        if (ColorUtils.checkSelfPermission(getContext(), Manifest.permission.READ_SMS)
                != PackageManager.PERMISSION_GRANTED
                || ColorUtils.checkSelfPermission(getContext(), Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
            ColorUtils.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_SMS,
                            Manifest.permission.RECEIVE_SMS},
                    REQUEST_SMS_PERMISSION);
        }
        tracker = Tracker.getInstance();
        Logger.execute(new ActionDispatcher(this, 6));
        // One content view is shared by both tooltip builders and gets one click listener, so a
        // tap on it goes through dismissTooltip(null).
        final View tooltip = getLayoutInflater().inflate(LayoutIds.custom_tooltip_layout, null);
        // Anchored to the username field. It closes on touches outside it but not on touches on
        // it.
        TooltipBuilder usernameTooltip = new TooltipBuilder(this.getContext());
        usernameTooltip.touchListener = new CrashlyticsComponent();
        usernameTooltip.visible = true;
        usernameTooltip.dismissOnOutsideTouch = true;
        usernameTooltip.contentView = tooltip;
        usernameTooltip.dismissOnTouch = false;
        usernameTooltip.rootView = ((RegistrationIoMActivity) host).getRootLayout();
        usernameTooltip.debug = CountryConfig.isRegionThree();
        usernameTooltip.anchorView = (SettingsEditText) binding.authCommand;
        usernameTooltip.gravity = 1;
        tooltipBuilders.add(usernameTooltip);
        // Configured like the username builder; only its anchor differs, the binding's
        // openSocketCommand layout.
        TooltipBuilder passwordTooltip = new TooltipBuilder(this.getContext());
        passwordTooltip.touchListener = new CrashlyticsComponent();
        passwordTooltip.visible = true;
        passwordTooltip.dismissOnOutsideTouch = true;
        passwordTooltip.contentView = tooltip;
        passwordTooltip.dismissOnTouch = false;
        passwordTooltip.rootView = ((RegistrationIoMActivity) host).getRootLayout();
        passwordTooltip.debug = CountryConfig.isRegionThree();
        passwordTooltip.anchorView = (LinearLayout) binding.openSocketCommand;
        passwordTooltip.gravity = 1;
        tooltipBuilders.add(passwordTooltip);
        // One FocusListener instance serves both the username and password fields.
        final FocusListener focusListener = new FocusListener(this, 7);
        final SettingsEditText etUsername = (SettingsEditText) binding.authCommand;
        // Built from three rule strings. The same field also gets a ValidationTextWatcher further
        // down, so each username edit runs both watchers.
        PasswordTextWatcher usernameValidator = new PasswordTextWatcher(this,
                etUsername,
                new int[]{StringRes.alphabetic_chars, StringRes.start_letter, StringRes.no_spaces});
        etUsername.addTextChangedListener(usernameValidator);
        this.usernameValidator = usernameValidator;
        ((SettingsEditText) binding.authCommand).setOnFocusChangeListener(focusListener);
        // The password watcher takes four rule strings and, unlike the username one, is kept only
        // in a local variable.
        final SettingsEditText etPassword = (SettingsEditText) binding.siteSettingsCommand;
        final PasswordTextWatcher passwordValidator = new PasswordTextWatcher(this,
                etPassword,
                new int[]{StringRes.character_long, StringRes.uppercase_letter, StringRes.lowercase_letter, StringRes.add_number});
        etPassword.addTextChangedListener(passwordValidator);
        ((SettingsEditText) binding.siteSettingsCommand).setOnFocusChangeListener(focusListener);
        tooltip.setOnClickListener(new FormClickListener(this, DISMISS_KIND));
        // This is the same view as etUsername above. Email, phone and password each get a
        // ValidationTextWatcher as well.
        final SettingsEditText usernameField = (SettingsEditText) binding.authCommand;
        usernameField.addTextChangedListener(new ValidationTextWatcher(this, usernameField));
        final SettingsEditText emailField = (SettingsEditText) binding.lptagCommand;
        emailField.addTextChangedListener(new ValidationTextWatcher(this, emailField));
        final SettingsEditText phoneField = (SettingsEditText) binding.gatewayCommand1;
        phoneField.addTextChangedListener(new ValidationTextWatcher(this, phoneField));
        final SettingsEditText passwordField = (SettingsEditText) binding.siteSettingsCommand;
        passwordField.addTextChangedListener(new ValidationTextWatcher(this, passwordField));
        Logger.execute(new q_2(this, 1));
        // One editor-action listener is shared by the username and password fields.
        final EditorActionListener action11 = new EditorActionListener(this, 11);
        ((SettingsEditText) binding.authCommand).setOnEditorActionListener(action11);
        ((SettingsEditText) binding.siteSettingsCommand).setOnEditorActionListener(action11);
        ((ImageView) binding.lookupCommand2).setOnClickListener(new FormClickListener(this, 1));
    }

    /**
     * Handles clicks forwarded by FormClickListener. A password field with a transformation method
     * is masked, so removing the method reveals the text and the icon switches to the hide image;
     * otherwise masking is restored. The arrow icons open their spinners' dropdowns as if the
     * spinner itself were tapped. Other views are ignored.
     */
    void onFormViewClicked(View v) {
        if (v.getId() == IdRes.img_show_pwd) {
            final SettingsEditText etPwd = (SettingsEditText) binding.siteSettingsCommand;
            final ImageView imageView = (ImageView) v;

            if (etPwd.getTransformationMethod() != null) {
                etPwd.setTransformationMethod(null);
                imageView.setImageResource(DrawableIds.ic_pwd_hide);
            } else {
                etPwd.setTransformationMethod(new PasswordTransformationMethod());
                imageView.setImageResource(DrawableIds.ic_pwd_show);
            }
            // After the toggle the cursor goes after the last character, so typing continues at
            // the end.
            etPwd.setSelection(etPwd.getTxt().length());
        } else if (v.getId() == IdRes.img_arrow_country_code) {
            ((Spinner) binding.sessionCommand).performClick();
        } else if (v.getId() == IdRes.img_arrow_country) {
            ((Spinner) binding.gatewayCommand0).performClick();
        }
    }

    /**
     * With null, both tooltips close, but only if both exist; if either is missing nothing
     * happens. A non-null argument closes just that tooltip.
     */
    public final void dismissTooltip(@Nullable Tooltip tooltip) {
        if (tooltip == null) {
            if (firstTooltip != null && secondTooltip != null) {
                firstTooltip.dismiss();
                secondTooltip.dismiss();
            }
        } else {
            tooltip.dismiss();
        }
    }

    @Override
    public void applyCountryRules(RegistrationIoMParams registrationIoMParams) {
        // The country comes from the country spinner's selected position, so countries must line
        // up with that spinner's entries.
        String name = countries.get(((Spinner) binding.gatewayCommand0).getSelectedItemPosition()).name;
        RegistrationIoMActivity activity = (RegistrationIoMActivity) host;
        PersonalDetailsIoMFragment details = activity.secondFragment;
        // In this branch the details fragment and its presenter receive the country and params,
        // and the fragment's consent text and inputs are reset. The document field shows only when
        // its label is non-empty, Brazil gets the split input in place of the single one, and only
        // Chile, in any case, shows the masked input.
        if (registrationIoMParams != null && TextChecks.isNotEmpty(name)) {
            details.country = name;
            signup.RegistrationPresenter state = details.presenter;
            state.registrationInfo = registrationIoMParams;
            state.country = name;
            View extraConsent = (CheckBox) details.binding.extraConsentCheck;
            // Only the first five entries of Logger.countryList are compared, ignoring case, so
            // the list needs at least five. A match shows the extra-consent checkbox; otherwise it
            // is removed from the layout.
            String[] listedCountries = Logger.countryList;
            boolean listed = false;
            for (int i = 0; i < 5; i++) {
                if (name.equalsIgnoreCase(listedCountries[i])) {
                    listed = true;
                    break;
                }
            }
            extraConsent.setVisibility(listed ? View.VISIBLE : View.GONE);
            int minimumAge;
            // Unlike the list check, this switch needs exact spelling and case, so "uganda" gets
            // 18, not 25. Some countries are listed under two spellings.
            switch (name) {
                case "Uganda":
                case "Estonia":
                    minimumAge = 25;
                    break;
                case "Egypt":
                case "India":
                case "Kazajist\u00e1n":
                case "Kazakhstan":
                case "Egipto":
                case "Vietnam":
                    minimumAge = 21;
                    break;
                default:
                    minimumAge = 18;
                    break;
            }
            // The consent text is the five strings joined in order, with the fifth formatted with
            // the minimum age. The checkbox then gets LinkMovementMethod so the LinkSpan clicks
            // respond.
            int color = details.getResources().getColor(ColorRes.all_set);
            String part1 = details.getString(StringRes.privacy_policy_iom_age1);
            String part2 = details.getString(StringRes.privacy_policy_iom_age2);
            String part3 = details.getString(StringRes.privacy_policy_iom_age3);
            String part4 = details.getString(StringRes.privacy_policy_iom_age4);
            String part5 = details.getString(StringRes.privacy_policy_iom_age5, Integer.valueOf(minimumAge));
            SpannableStringBuilder builder = new SpannableStringBuilder(part1);
            builder.append(part2);
            builder.append(part3);
            builder.append(part4);
            builder.append(part5);
            LinkSpan termsSpan = new LinkSpan(details, 1);
            LinkSpan privacySpan = new LinkSpan(details, 2);
            // part2 links to the terms, part4 to the privacy policy
            int termsStart = part1.length();
            int termsEnd = termsStart + part2.length();
            builder.setSpan(termsSpan, termsStart, termsEnd, 33);
            builder.setSpan(new StyleSpan(1), termsStart, termsEnd, 33);
            builder.setSpan(new ForegroundColorSpan(color), termsStart, termsEnd, 33);
            int privacyStart = termsEnd + part3.length();
            int privacyEnd = privacyStart + part4.length();
            builder.setSpan(privacySpan, privacyStart, privacyEnd, 33);
            builder.setSpan(new StyleSpan(1), privacyStart, privacyEnd, 33);
            builder.setSpan(new ForegroundColorSpan(color), privacyStart, privacyEnd, 33);
            ((CheckBox) details.binding.termsCheck).setText(builder);
            ((CheckBox) details.binding.termsCheck).setMovementMethod(LinkMovementMethod.getInstance());
            ((SettingsEditText) details.binding.optionalInput).setHint(details.getDocumentIdLabel());
            ((SettingsEditText) details.binding.optionalInput).setVisibility(TextChecks.isNotEmpty(details.getDocumentIdLabel()) ? View.VISIBLE : View.GONE);
            ((LinearLayout) details.binding.splitInputLayout).setVisibility(details.isBrazilCountry() ? View.VISIBLE : View.GONE);
            ((SettingsEditText) details.binding.singleInput).setVisibility(!details.isBrazilCountry() ? View.VISIBLE : View.GONE);
            ((MaskedEditText) details.binding.maskedInput).setVisibility(name.equalsIgnoreCase("Chile") ? View.VISIBLE : View.GONE);
        }
        ((ViewPagerNonSwipeable) activity.binding.viewPager).setCurrentItem(1);
    }

    @Override
    public void showErrorMessage(int resId) {
        ((TextView) binding.viewCommand).setVisibility(View.VISIBLE);
        ((TextView) binding.viewCommand).setText(getString(resId));
    }

    @Override
    public void showDobError() {
        ((TextView) binding.viewTaskCommand).setVisibility(View.VISIBLE);
    }

    @Override
    public void showSecondaryError(int resId) {
        ((TextView) binding.wrapperCommandList).setVisibility(View.VISIBLE);
        ((TextView) binding.wrapperCommandList).setText(getString(resId));
    }

    @Override
    public void showTertiaryError(int resId) {
        ((TextView) binding.loginCommandList).setVisibility(View.VISIBLE);
        ((TextView) binding.loginCommandList).setText(getString(resId));
    }

    @Override
    public void showPhoneError() {
        ((TextView) binding.afterLoginCommandList).setVisibility(View.VISIBLE);
    }

    @Override
    public boolean[] getChatFlags() {
        return new boolean[]{true, false, true, true, true};
    }
}
