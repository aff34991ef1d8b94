/*
 * Runs the registration step where the user chooses a password. It builds its view binding by
 * hand, filters and watches the password field, and draws a per-country checklist of password
 * rules. onAttach takes the host as RegistrationHost, and onCreate registers the fragment with
 * whichever registration activity hosts it and reads the alt-flow flag from the arguments.
 * onViewCreated restores the saved username, id and flag, loads the strength colours, and wires
 * the field's filter, listeners and watchers before drawing the rules once. When submitCredentials
 * is called, the country config picks which host method continues the flow.
 */
package registration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.auth.support.AuthStringIds;
import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.auth.support.StringRes;
import app.ui.list.BaseLayoutFragment;
import bindings.TaxConfirmBinding;
import com.evtario.sportpesa.authmodule.ui.rega.registration_ke.RegistrationKEActivity;
import com.evtario.sportpesa.authmodule.ui.rega.registration_tz.RegistrationTZActivity;
import com.evtario.sportpesa.authmodule.ui.rega.registration_za.RegistrationZAActivity;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;
import compat.ColorUtils;
import app.config3.CountryConfig;
import app.conversation.EditorActionListener;
import listeners.FocusListener;
import app.rega.PasswordPresenter;
import app.rega.PasswordView;
import app.resources2.ColorRes;
import app.resources.DrawableIds;
import app.dispatch2.DispatchTask;
import views.ViewFinder;
import app.ui3.ValueUtils;

@SuppressLint("NonConstantResourceId")
public class PasswordFragment extends BaseLayoutFragment implements PasswordView, StepListener {
    /** The position passed along by the password step's listeners and filter (the first rule). */
    public static final int DEFAULT_POSITION = 0;

    public static final int DEFAULT_STATE = 0;

    /**
     * Set in onAttach. The cast there throws ClassCastException if the hosting activity does not
     * implement RegistrationHost.
     */
    public RegistrationHost callback;
    public TaxConfirmBinding binding;
    public PasswordPresenter presenter;

    /**
     * One shared filter instance, installed as the password field's only input filter in
     * onViewCreated.
     */
    public final PasswordInputFilter inputFilter = PasswordInputFilter.INSTANCE;

    public int strongColor;
    public int weakColor;
    public int acceptableColor;

    /**
     * Written to and read back from instance state under "kusername", "id" and "any_bool". savedId
     * and savedFlag are handed to the host only in the isSouthAfrica branch of submitCredentials.
     */
    public String savedUsername, savedId;
    public boolean savedFlag;

    /**
     * Read from the "any_bool" argument and false when there are no arguments. Only the isTanzania
     * branch of submitCredentials uses it: true saves the credentials, false shows the age
     * warning.
     */
    public boolean useAltFlow;

    /**
     * The flag travels in the fragment arguments rather than a constructor, so it is still there
     * when the system recreates the fragment with its arguments.
     */
    public static PasswordFragment newInstance(final boolean useAltFlow) {
        PasswordFragment fragment = new PasswordFragment();

        Bundle args = new Bundle();
        args.putBoolean("any_bool", useAltFlow);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = (RegistrationHost) context;
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only these three activity types receive the fragment as a listener. Under any other host
        // it registers with no activity.
        if (getActivity() instanceof RegistrationKEActivity) {
            ((RegistrationKEActivity) getActivity()).addListener(this);
        } else if (getActivity() instanceof RegistrationZAActivity) {
            ((RegistrationZAActivity) getActivity()).addListener(this);
        } else if (getActivity() instanceof RegistrationTZActivity) {
            ((RegistrationTZActivity) getActivity()).addListener(this);
        }

        // With no arguments, for example when built without newInstance, useAltFlow keeps its
        // default of false.
        Bundle args = getArguments();
        if (args != null) {
            useAltFlow = args.getBoolean("any_bool");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the container argument is unused. Each lookup below runs
        // only if the one before succeeded, and id always holds the last id tried, so the
        // exception at the end names the first view that was missing.
        View view = getLayoutInflater().inflate(LayoutRes.fragment_rega_password, null, false);
        int id = IdRes.btn_next_step;
        Button button = (Button) ViewFinder.findChildViewById(view, id);
        if (button != null) {
            id = IdRes.cl_input_pwd;
            ConstraintLayout inputLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
            if (inputLayout != null) {
                id = IdRes.et_pwd;
                SettingsEditText passwordEdit = (SettingsEditText) ViewFinder.findChildViewById(view, id);
                if (passwordEdit != null) {
                    FrameLayout rootLayout = (FrameLayout) view;
                    id = IdRes.ll_pwd_rules;
                    LinearLayout rulesLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
                    if (rulesLayout != null) {
                        id = IdRes.pb_horizontal;
                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, id);
                        if (progressBar != null) {
                            id = IdRes.tv_input_hint_pwd;
                            TextView inputHintView = (TextView) ViewFinder.findChildViewById(view, id);
                            if (inputHintView != null) {
                                id = IdRes.tv_pwd;
                                TextView passwordLabel = (TextView) ViewFinder.findChildViewById(view, id);
                                if (passwordLabel != null) {
                                    id = IdRes.tv_pwd_err;
                                    TextView errorView = (TextView) ViewFinder.findChildViewById(view, id);
                                    if (errorView != null) {
                                        id = IdRes.tv_pwd_instructions;
                                        TextView instructionsView = (TextView) ViewFinder.findChildViewById(view, id);
                                        if (instructionsView != null) {
                                            id = IdRes.tv_pwd_strength;
                                            TextView strengthView = (TextView) ViewFinder.findChildViewById(view, id);
                                            if (strengthView != null) {
                                                id = IdRes.tv_pwd_strength_value;
                                                TextView strengthValueView = (TextView) ViewFinder.findChildViewById(view, id);
                                                if (strengthValueView != null) {
                                                    id = IdRes.tv_show_hide_pwd;
                                                    TextView showHideView = (TextView) ViewFinder.findChildViewById(view, id);
                                                    if (showHideView != null) {
                                                        id = IdRes.v_separator;
                                                        View separator = ViewFinder.findChildViewById(view, id);
                                                        if (separator != null) {
                                                            // Argument order must match the binding
                                                            // constructor's parameter order.
                                                            binding = new TaxConfirmBinding(rootLayout, button, inputLayout,
                                                                    passwordEdit, rulesLayout, progressBar, inputHintView,
                                                                    passwordLabel, errorView, instructionsView, strengthView,
                                                                    strengthValueView, showHideView, separator);
                                                            // Type 1 handles the next-step button. Type 0 of the
                                                            // same listener is attached to the show/hide text in
                                                            // onViewCreated.
                                                            button.setOnClickListener(new PasswordClickListener(this, 1));
                                                            return binding.getRoot();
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
        // Reached only when a lookup returned null. getResourceName gives the full
        // package-qualified name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        ((SettingsEditText) binding.passwordEdit).requestFocus();
        ((SettingsEditText) binding.passwordEdit).performClick();
        // Focus and a synthetic click are applied at once. The DispatchTask built with the input
        // method manager is posted to the field's queue and runs 200 ms later.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        ((SettingsEditText) binding.passwordEdit).postDelayed(new DispatchTask(this, imm, 27), 200);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match those read in onViewCreated. "any_bool" is also the argument key, but
        // arguments and saved state are separate bundles.
        outState.putString("kusername", savedUsername);
        outState.putString("id", savedId);
        outState.putBoolean("any_bool", savedFlag);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each key is checked on its own, so a bundle lacking one key leaves that field unchanged
        // instead of overwriting it with null or false.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("kusername")) {
                savedUsername = savedInstanceState.getString("kusername");
            }
            if (savedInstanceState.containsKey("id")) {
                savedId = savedInstanceState.getString("id");
            }
            if (savedInstanceState.containsKey("any_bool")) {
                savedFlag = savedInstanceState.getBoolean("any_bool");
            }
        }

        acceptableColor = getResources().getColor(AuthStringIds.pwd_strength_acceptable);
        weakColor = getResources().getColor(AuthStringIds.pwd_strength_too_weak);
        strongColor = getResources().getColor(AuthStringIds.pwd_strength_strong);

        ((SettingsEditText) binding.passwordEdit).setFilters(new InputFilter[]{inputFilter});

        // Instructions show only when isKenya or isTanzania is true. Only the Kenya case sets
        // text, so under Tanzania the view keeps the text it already has.
        binding.instructionsText.setVisibility(CountryConfig.isKenya() || CountryConfig.isTanzania() ? View.VISIBLE : View.GONE);
        if (CountryConfig.isKenya()) {
            binding.instructionsText.setText(StringRes.pwd_instructions_ke);
        }

        ((SettingsEditText) binding.passwordEdit).setOnFocusChangeListener(new FocusListener(this, 2));
        ((SettingsEditText) binding.passwordEdit).setOnEditorActionListener(new EditorActionListener(this, 3));

        // A hint's position in this array is the rule updateRules checks it against: 0 length, 1
        // uppercase, 2 lowercase, 3 digit, 4 symbol. With no matching country the array stays
        // empty and no rule rows are drawn.
        int[] hints = new int[]{};
        if (CountryConfig.isIom()) {
            hints = new int[]{StringRes.character_long, StringRes.uppercase_letter,
                    StringRes.lowercase_letter, StringRes.add_number};
        } else if (CountryConfig.isSouthAfrica()) {
            hints = new int[]{StringRes.character_long, StringRes.uppercase_letter, StringRes.lowercase_letter,
                    StringRes.add_number, StringRes.add_symbol};
        } else if (CountryConfig.isTanzania()) {
            hints = new int[]{StringRes.character_long_tz};
        } else if (CountryConfig.isKenya()) {
            hints = new int[]{StringRes.character_long_ke};
        }
        ((SettingsEditText) binding.passwordEdit).addTextChangedListener(new ValidationTextWatcher(this, hints, 0));
        ((SettingsEditText) binding.passwordEdit).addTextChangedListener(new MaxLengthTextWatcher());

        ((TextView) binding.showHideText).setOnClickListener(new PasswordClickListener(this, 0));
        // Draws the checklist once for the current text, so the rules appear before any typing.
        // addSymbol is true only under isSouthAfrica, the one config whose array has a fifth
        // entry.
        updateRules(((SettingsEditText) binding.passwordEdit).getTxt(), hints, CountryConfig.isSouthAfrica());
    }

    @Override
    public int getLayoutResId() {
        return LayoutRes.fragment_rega_password;
    }

    @Override
    public boolean[] getChatFlags() {
        return new boolean[]{true, false, true, true, true};
    }

    @Override
    public void onStepDone() {
        // Part of StepListener. It only refreshes the field's pressed and hovered state.
        updateState();
    }

    @Override
    public void submitCredentials(final String username, final String password) {
        // Countries are checked in the order Kenya, Tanzania, South Africa, and under any other
        // config, isIom included, nothing is forwarded. Only the Tanzania branch reads useAltFlow,
        // and the age warning gets an empty string as its third argument.
        if (CountryConfig.isKenya()) {
            callback.navigateToLogin(username, password);
        } else if (CountryConfig.isTanzania()) {
            if (useAltFlow) {
                callback.saveCredentials(username, password);
            } else {
                callback.showAgeWarning(username, password, "");
            }
        } else if (CountryConfig.isSouthAfrica()) {
            callback.showUserDetails(username, password, savedId, savedFlag);
        }
    }

    /**
     * The error state wins. While the error text is visible, both views are pressed and never
     * hovered. Otherwise the input box is hovered only with focus, and the hint is hovered with
     * focus or non-blank text: an unfocused field holding "abc" leaves the hint hovered but the
     * box not.
     */
    public void updateState() {
        boolean hasError = binding.errorText.getVisibility() == View.VISIBLE;
        ((ConstraintLayout) binding.inputLayout).setPressed(hasError);
        ((ConstraintLayout) binding.inputLayout).setHovered(!hasError && ((SettingsEditText) binding.passwordEdit).hasFocus());

        binding.inputHintText.setPressed(hasError);
        binding.inputHintText.setHovered(!hasError && (((SettingsEditText) binding.passwordEdit).hasFocus() ||
                ValueUtils.isNotBlank(((SettingsEditText) binding.passwordEdit).getTxt())));
    }

    @Override
    public void showError(int errorRes) {
        // Both strength labels are hidden so only the message shows. updateState runs last because
        // it reads the error text's visibility set just above.
        ViewFinder.markInvalid((SettingsEditText) binding.passwordEdit);
        binding.errorText.setVisibility(View.VISIBLE);
        binding.strengthText.setVisibility(View.GONE);
        binding.strengthValueText.setVisibility(View.GONE);
        binding.errorText.setText(getString(errorRes));
        updateState();
    }

    /**
     * Rebuilds the checklist from scratch on every call. Old rows are removed, then one row is
     * inflated per hint id. A row that passes gets the valid icon, the active tint and
     * strike-through; one that fails gets the alert icon and no strike-through.
     */
    public void updateRules(final String password, final int[] items, final boolean addSymbol) {
        if (binding.rulesLayout.getChildCount() > 0) {
            binding.rulesLayout.removeAllViews();
        }

        for (int i = 0; i < items.length; i++) {
            // Inflated with a null parent, so the row's XML layout params are ignored and addView
            // gives it default ones.
            final View v = LayoutInflater.from(getContext()).inflate(LayoutRes.custom_password_hint_item, null);
            final ImageView image = v.findViewById(IdRes.img_valid);
            final TextView title = v.findViewById(IdRes.tv_title);
            boolean validPassword = false;
            // The index picks the rule, and only the first matching branch counts. Row 0 passes at
            // 4 characters under isTanzania or isKenya and at 8 otherwise. For example, under
            // isSouthAfrica "Abc12" fails row 0 (5 < 8), passes rows 1 to 3 and fails row 4 for
            // lack of a symbol.
            if (CountryConfig.isTanzania() && i == 0 && password.length() >= 4) {
                validPassword = true;
            } else if (CountryConfig.isKenya() && i == 0 && password.length() >= 4) {
                validPassword = true;
            } else if (i == 0 && password.length() >= 8) {
                validPassword = true;
            } else if (i == 1 && password.matches(".*[A-Z].*")) {
                validPassword = true;
            } else if (i == 2 && password.matches(".*[a-z].*")) {
                validPassword = true;
            } else if (i == 3 && password.matches(".*[0-9].*")) {
                validPassword = true;
            } else if (addSymbol && i == 4 && password.matches(".*[_*$%@!?\\-].*")){
                validPassword = true;
            }

            if (validPassword) {
                image.setImageResource(DrawableIds.ic_valid);
                ViewFinder.setImageTint(image, ColorStateList.valueOf(ColorUtils.getColor
                        (getContext(), ColorRes.pb_horizontal_active)));
                title.setPaintFlags(title.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                image.setImageResource(DrawableIds.ic_alert_tooltip);
                title.setPaintFlags(title.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            title.setText(items[i]);
            binding.rulesLayout.addView(v);
        }
    }
}
