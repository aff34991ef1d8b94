/*
 * Runs the registration step that collects the phone number. It builds its view binding by hand,
 * requests focus and the keyboard on resume, and mirrors error and focus state in the input box
 * and hint. onAttach takes the host as RegistrationHost, and onCreate registers the fragment as a
 * step listener with the hosting registration activity. The next-step and login-link clicks go to
 * PhoneClickListener, whose validation reports errors through showError. submitPhone hands the
 * number to the host, and the country config decides whether it goes to showErrorMessage or to
 * openVerification with the id and flag kept across instance-state saves.
 */
package registration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.m2_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.ui.list.BaseLayoutFragment;
import bindings.ItemBinding;
import com.evtario.sportpesa.authmodule.ui.rega.registration_ke.RegistrationKEActivity;
import com.evtario.sportpesa.authmodule.ui.rega.registration_tz.RegistrationTZActivity;
import com.evtario.sportpesa.authmodule.ui.rega.registration_za.RegistrationZAActivity;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;
import app.config3.CountryConfig;
import app.conversation.EditorActionListener;
import listeners.FocusListener;
import presenters.PhoneRegistrationView;
import app.rega.RegistrationPresenter;
import logging.Logger;
import app.dispatch2.DispatchTask;
import views.ViewFinder;
import app.ui3.ValueUtils;

@SuppressLint("NonConstantResourceId")
public class PhoneFragment extends BaseLayoutFragment implements PhoneRegistrationView, StepListener {

    public static final int DEFAULT_STATE = 0;

    public RegistrationPresenter presenter;
    public RegistrationHost callback;

    /**
     * Fields are used here by role: titleText shows the "+code" prefix, bodyText opens login on
     * click, and toolbarView holds the error message, whose visibility marks the error state.
     */
    public ItemBinding binding;

    /**
     * Saved to and restored from instance state under "id" and "any_bool", and passed on with the
     * number by openVerification.
     */
    public String savedId;
    public boolean savedFlag;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        callback = (RegistrationHost) context;
    }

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
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Same chained lookup as the password step: id holds the last id tried, so the exception
        // names the first missing view.
        View view = getLayoutInflater().inflate(LayoutRes.fragment_rega_phone, null, false);
        int id = IdRes.btn_next_step;
        Button button = (Button) ViewFinder.findChildViewById(view, id);
        if (button != null) {
            id = IdRes.cl_input_phone;
            ConstraintLayout inputLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
            if (inputLayout != null) {
                id = IdRes.et_phone;
                SettingsEditText phoneEdit = (SettingsEditText) ViewFinder.findChildViewById(view, id);
                if (phoneEdit != null) {
                    FrameLayout rootLayout = (FrameLayout) view;
                    id = IdRes.ll_login;
                    LinearLayout loginLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
                    if (loginLayout != null) {
                        id = IdRes.tv_country_code;
                        TextView countryCodeView = (TextView) ViewFinder.findChildViewById(view, id);
                        if (countryCodeView != null) {
                            id = IdRes.tv_input_hint_phone;
                            TextView inputHintView = (TextView) ViewFinder.findChildViewById(view, id);
                            if (inputHintView != null) {
                                id = IdRes.tv_login_link;
                                TextView loginLinkView = (TextView) ViewFinder.findChildViewById(view, id);
                                if (loginLinkView != null) {
                                    id = IdRes.tv_phone;
                                    TextView phoneLabel = (TextView) ViewFinder.findChildViewById(view, id);
                                    if (phoneLabel != null) {
                                        id = IdRes.tv_phone_err;
                                        TextView errorView = (TextView) ViewFinder.findChildViewById(view, id);
                                        if (errorView != null) {
                                            binding = new ItemBinding(rootLayout, button, inputLayout, phoneEdit,
                                                    loginLayout, countryCodeView, inputHintView, loginLinkView,
                                                    phoneLabel, errorView, 0);
                                            button.setOnClickListener(new PhoneClickListener(this, 1));
                                            return binding.getFrame();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() { super.onResume(); focusInput(); }

    /**
     * The field is hidden and shown again before focus and a synthetic click. A DispatchTask built
     * with the input method manager then runs 200 ms later. showError also calls this, so an error
     * brings the field back into focus.
     */
    public void focusInput() {
        ((SettingsEditText) binding.editView).setVisibility(View.GONE);
        ((SettingsEditText) binding.editView).setVisibility(View.VISIBLE);
        ((SettingsEditText) binding.editView).requestFocus();
        ((SettingsEditText) binding.editView).performClick();

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        ((SettingsEditText) binding.editView).postDelayed(new DispatchTask(this, imm, 28), 200);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only id and flag are saved; this step keeps no username.
        outState.putString("id", savedId);
        outState.putBoolean("any_bool", savedFlag);
    }

    @Override
    public int getLayoutResId() {
        return LayoutRes.fragment_rega_phone;
    }

    @Override
    public boolean[] getChatFlags() {
        return new boolean[]{true, false, true, true, true};
    }

    @Override
    public void onStepDone() {
        updateHoverState();
    }

    @Override
    public void onStatusChanged(final int status) {
        // Runs the interface's default handling first, then refreshes hover state.
        PhoneRegistrationView.super.onStatusChanged(status);

        updateHoverState();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each key is restored only if present, so a missing key leaves the field's current value
        // in place.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("id")) {
                savedId = savedInstanceState.getString("id");
            }
            if (savedInstanceState.containsKey("any_bool")) {
                savedFlag = savedInstanceState.getBoolean("any_bool");
            }
        }

        // The prefix is set and shown only for a non-blank code. Otherwise titleText keeps the
        // visibility it already has.
        final String code = Logger.getCountryCode();
        if (ValueUtils.isNotBlank(code)) {
            binding.titleText.setText("+" + code);
            binding.titleText.setVisibility(View.VISIBLE);
        }
        ((SettingsEditText) binding.editView).setOnFocusChangeListener(new FocusListener(this, 3));
        ((SettingsEditText) binding.editView).setOnEditorActionListener(new EditorActionListener(this, 4));
        ((SettingsEditText) binding.editView).addTextChangedListener(new m2_2(this, 5));
        // Type 0 of PhoneClickListener broadcasts OPEN_LOGIN and finishes the activity.
        binding.bodyText.setOnClickListener(new PhoneClickListener(this, 0));
    }

    /**
     * Same rule as the password step: visible error text means pressed and never hovered.
     * Otherwise the box is hovered with focus, and the hint with focus or non-blank text.
     */
    public void updateHoverState() {
        boolean hasError = ((TextView) binding.toolbarView).getVisibility() == View.VISIBLE;
        ((ConstraintLayout) binding.rightView).setPressed(hasError);
        ((ConstraintLayout) binding.rightView).setHovered(!hasError && ((SettingsEditText) binding.editView).hasFocus());

        binding.subtitleText.setPressed(hasError);
        binding.subtitleText.setHovered(!hasError && (((SettingsEditText) binding.editView).hasFocus() ||
                ValueUtils.isNotBlank(((SettingsEditText) binding.editView).getTxt())));
    }

    @Override
    public void clearError() {
        ((LinearLayout) binding.rowView).setVisibility(View.VISIBLE);
        ((TextView) binding.toolbarView).setText("");
        ((TextView) binding.toolbarView).setVisibility(View.VISIBLE);
        ((Button) binding.leftView).setEnabled(false);
        updateHoverState();
    }

    @Override
    public void showError(int errorRes) {
        // focusInput runs first so the field regains focus. Once the message is visible,
        // updateHoverState marks the box pressed.
        focusInput();
        ((TextView) binding.toolbarView).setVisibility(View.VISIBLE);
        ((TextView) binding.toolbarView).setText(getString(errorRes));
        updateHoverState();
    }

    @Override
    public void submitPhone(final String phone) {
        // Nothing happens until onAttach has set callback. Under isKenya the number goes to
        // showErrorMessage; every other config calls openVerification with the saved id and flag.
        if (callback != null) {
            if (CountryConfig.isKenya()) {
                callback.showErrorMessage(phone);
            } else {
                callback.openVerification(phone, savedId, savedFlag);
            }
        }
    }
}
