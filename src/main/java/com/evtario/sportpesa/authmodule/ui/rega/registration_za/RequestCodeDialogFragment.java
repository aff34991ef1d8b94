/*
 * Runs a dialog that collects an ID and a phone number and asks a RequestCodeZaPresenter for a
 * verification code. onCreateView looks up every required view and builds the ConnectionComponents
 * binding. It also prefills the two fields from the id and content arguments and wires the close
 * and action buttons. onViewCreated then attaches focus listeners and text watchers that clear
 * field errors, refresh pressed and hovered states, and enable the action button only while both
 * fields are non-blank. The RequestCodeZaView methods show field or general errors, or report back
 * through the ChatDispatcher callback, whose owner must be a RegistrationZaFragment for
 * showRequestSent.
 */
package com.evtario.sportpesa.authmodule.ui.rega.registration_za;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.w_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.chat2.ChatDispatcher;
import app.connection.ConnectionComponents;
import logging.Logger;
import presenter.RequestCodeZaPresenter;
import presenter.RequestCodeZaView;
import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.auth.support.StringRes;
import app.ui.list.BaseDialogFragment;
import app.ui3.ValueUtils;
import views.ViewFinder;

import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

/**
 * Dialog that asks for the ID number and the phone number before a code is requested.
 * */
@SuppressLint("NonConstantResourceId")
public class RequestCodeDialogFragment extends BaseDialogFragment implements RequestCodeZaView {
    /**
     * Type code 0, used for the focus listener and text watcher on the first field, which is
     * prefilled from the id argument, and passed to the delayed runnable in onResume.
     */
    public static final int defaultPosition = 0;

    public RequestCodeZaPresenter presenter;

    /**
     * Set in onCreateView; every other method reads views through it, so none of them may run
     * before the view is created.
     */
    public ConnectionComponents binding;
    public w_2 errorBinding;
    /**
     * Assigned by RegistrationZaClickListener when it creates the dialog; each use is
     * null-checked, so without it submit and request-sent handling are skipped.
     */
    public ChatDispatcher callback;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The +code prefix is shown only for a non-blank country code; otherwise the view keeps
        // the visibility from its layout.
        final String countryCode = Logger.getCountryCode();
        if (ValueUtils.isNotBlank(countryCode)) {
            ((TextView) binding.sessionCommand).setText("+" + countryCode);
            ((TextView) binding.sessionCommand).setVisibility(View.VISIBLE);
        }
        ((SettingsEditText) binding.authCommand).setOnFocusChangeListener(new RequestCodeFocusListener(this, defaultPosition));
        ((SettingsEditText) binding.authCommand).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        ((SettingsEditText) binding.lookupCommand).setOnFocusChangeListener(new RequestCodeFocusListener(this, 1));

        ((SettingsEditText) binding.authCommand).addTextChangedListener(new RequestCodeTextWatcher(this, defaultPosition));
        ((SettingsEditText) binding.lookupCommand).addTextChangedListener(new RequestCodeTextWatcher(this, 1));

        // Focus listener and watcher 0 sit on the first field and 1 on the second, and those
        // watchers hide and clear their field's error text on each edit. The fields may already
        // hold text set in onCreateView, before any listener existed, so both states and the
        // button enablement are computed once here by hand.
        updateIdFieldState();
        updatePhoneFieldState();
        ((Button) binding.lptagCommand).setEnabled(ValueUtils.isNotBlank(((SettingsEditText) binding.authCommand).getText().toString()) &&
            ValueUtils.isNotBlank(((SettingsEditText) binding.lookupCommand).getText().toString()));
        // One shared watcher of type 2 re-evaluates the button in onTextChanged for either field;
        // e.g. with the ID filled and the phone empty, the button stays disabled until the phone
        // gets a non-blank character.
        RequestCodeTextWatcher textWatcher = new RequestCodeTextWatcher(this, 2);
        ((SettingsEditText) binding.authCommand).addTextChangedListener(textWatcher);
        ((SettingsEditText) binding.lookupCommand).addTextChangedListener(textWatcher);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent; the root must be a FrameLayout, because it is cast to one
        // below.
        View view = getLayoutInflater().inflate(LayoutRes.fragment_request_code_dialog, null, false);

        // id always holds the resource currently being looked up, so when any lookup returns null,
        // the exception after the nested checks names exactly that view.
        int id = IdRes.btn_action;
        Button btn_action = (Button) ViewFinder.findChildViewById(view, id);
        if (btn_action != null) {
            id = IdRes.cl_input_phone;
            ConstraintLayout cl_input_phone = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
            if (cl_input_phone != null) {
                id = IdRes.cl_za_id_or_passport;
                ConstraintLayout cl_za_id_or_passport = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
                if (cl_za_id_or_passport != null) {
                    id = IdRes.et_id_or_passport;
                    SettingsEditText et_id_or_passport = (SettingsEditText) ViewFinder.findChildViewById(view, id);
                    if (et_id_or_passport != null) {
                        id = IdRes.et_phone;
                        SettingsEditText et_phone = (SettingsEditText) ViewFinder.findChildViewById(view, id);
                        if (et_phone != null) {
                            FrameLayout root = (FrameLayout) view;
                            id = IdRes.img_close;
                            ImageView img_close = (ImageView) ViewFinder.findChildViewById(view, id);
                            if (img_close != null) {
                                id = IdRes.ll_bg;
                                LinearLayout ll_bg = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                if (ll_bg != null) {
                                    id = IdRes.rl_dialog;
                                    RelativeLayout rl_dialog = (RelativeLayout) ViewFinder.findChildViewById(view, id);
                                    if (rl_dialog != null) {
                                        id = IdRes.tv_country_code;
                                        TextView tv_country_code = (TextView) ViewFinder.findChildViewById(view, id);
                                        if (tv_country_code != null) {
                                            id = IdRes.tv_desc;
                                            TextView tv_desc = (TextView) ViewFinder.findChildViewById(view, id);
                                            if (tv_desc != null) {
                                                id = IdRes.tv_id_passport_err;
                                                TextView tv_id_passport_err = (TextView) ViewFinder.findChildViewById(view, id);
                                                if (tv_id_passport_err != null) {
                                                    id = IdRes.tv_input_hint_phone;
                                                    TextView tv_input_hint_phone = (TextView) ViewFinder.findChildViewById(view, id);
                                                    if (tv_input_hint_phone != null) {
                                                        id = IdRes.tv_input_hint_za_id_or_passport;
                                                        TextView tv_input_hint_za_id_or_passport = (TextView) ViewFinder.findChildViewById(view, id);
                                                        if (tv_input_hint_za_id_or_passport != null) {
                                                            id = IdRes.tv_phone_err;
                                                            TextView tv_phone_err = (TextView) ViewFinder.findChildViewById(view, id);
                                                            if (tv_phone_err != null) {
                                                                id = IdRes.tv_title;
                                                                TextView tv_title = (TextView) ViewFinder.findChildViewById(view, id);
                                                                if (tv_title != null) {
                                                                    id = IdRes.v_error;
                                                                    View v_error = ViewFinder.findChildViewById(view, id);
                                                                    if (v_error != null) {

                                                                        // This w_2 instance is bound to the error view
                                                                        // inside the dialog layout and goes into binding.
                                                                        w_2 errorBinding = w_2.b(v_error);
                                                                        // Every looked-up view goes into the binding, with
                                                                        // root passed twice; errorBinding is also kept in
                                                                        // its own field for showError and the action button.
                                                                        binding = new ConnectionComponents(
                                                                                root,
                                                                                btn_action, cl_input_phone,
                                                                                cl_za_id_or_passport, et_id_or_passport,
                                                                                et_phone,
                                                                                root, img_close,
                                                                                ll_bg,
                                                                                rl_dialog, tv_country_code, tv_desc,
                                                                            tv_id_passport_err, tv_input_hint_phone,
                                                                            tv_input_hint_za_id_or_passport,
                                                                            tv_phone_err, tv_title, errorBinding, 4);

                                                                        this.errorBinding = errorBinding;
                                                                        t.setCancelable(false);
                                                                        t.setCanceledOnTouchOutside(false);
                                                                        // Prefill happens only when both keys are present,
                                                                        // which RegistrationZaClickListener always supplies.
                                                                        final Bundle arguments = getArguments();
                                                                        if (arguments != null &&
                                                                            arguments.containsKey("id") &&
                                                                            arguments.containsKey("content")) {

                                                                            final String id1 = arguments.getString("id");
                                                                            final String content = arguments.getString("content");
                                                                            // Each value is applied only when non-blank, so an
                                                                            // empty phone or ID leaves that field as inflated.
                                                                            if (ValueUtils.isNotBlank(id1)) {
                                                                                ((SettingsEditText) binding.authCommand).setText(id1);
                                                                            }
                                                                            if (ValueUtils.isNotBlank(content)) {
                                                                                ((SettingsEditText) binding.lookupCommand).setText(content);
                                                                            }
                                                                        }
                                                                        ((ImageView) binding.secondGatewayCommand).setOnClickListener(new RequestCodeClickListener(this, 0));
                                                                        ((Button) binding.lptagCommand).setOnClickListener(new RequestCodeClickListener(this, 1));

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


        // Reached only when one of the nested lookups returned null; getResourceName turns the
        // last id into its resource name for the message.
        final String missingViewName = view.getResources()
            .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(
            missingViewName));
    }

    @Override
    public final int getDialogLayoutId() {
        // The same layout that onCreateView inflates.
        return LayoutRes.fragment_request_code_dialog;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Focus goes to the first field while it is blank and otherwise to the second, so a
        // prefilled ID sends the user straight to the phone field.
        final SettingsEditText mainCommand;

        // 1. decide which field will be focused
        if (!ValueUtils.isNotBlank(((SettingsEditText) binding.authCommand).getTxt())) {
            mainCommand = (SettingsEditText) binding.authCommand;
        } else {
            mainCommand = (SettingsEditText) binding.lookupCommand;
        }

        mainCommand.setVisibility(View.GONE);
        mainCommand.setVisibility(View.VISIBLE);

        // 2. request focus
        mainCommand.requestFocus();
        // performClick runs the field's click handling as if it had been tapped, after focus has
        // been requested.
        mainCommand.performClick();

        // 3. show keyboard
        final InputMethodManager imm = (InputMethodManager) getActivity()
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The runnable gets the InputMethodManager and the chosen field and runs 200 ms later,
        // after the focus request on the current pass.
        mainCommand.postDelayed(new SpanClickListener(imm, mainCommand, defaultPosition), 200L);
    }

    @Override
    public final void onPause() {
        // Clearing focus on both fields fires their focus listeners, so pressed and hovered states
        // are refreshed as the dialog pauses.
        super.onPause();
        ((SettingsEditText) binding.authCommand).clearFocus();
        ((SettingsEditText) binding.lookupCommand).clearFocus();

    }

    @Override
    public final void onSubmit() {
        // With no callback the submit is ignored entirely, including the F3 call.
        if (callback != null) {
            // The close path calls the same method with false and empty strings, so true together
            // with both current texts marks this submit path.
            callback.showVerificationPrompt(true,
                ((SettingsEditText) binding.authCommand).getText().toString(),
                ((SettingsEditText) binding.lookupCommand).getText().toString());
            F3(false, false);
        }
    }

    @Override
    public final void showPhoneError(int err) {
        ((TextView) binding.viewTaskCommand).setVisibility(View.VISIBLE);
        ((TextView) binding.viewTaskCommand).setText(getString(err));
        // Visibility is set first because updatePhoneFieldState derives hasError from this text
        // view being VISIBLE.
        updatePhoneFieldState();
    }

    @Override
    public final void showIdError(int err) {
        ((TextView) binding.afterLoginCommandList).setVisibility(View.VISIBLE);
        ((TextView) binding.afterLoginCommandList).setText(getString(err));
        // Same order as showPhoneError: updateIdFieldState reads afterLoginCommandList visibility,
        // so it must run after the text is shown.
        updateIdFieldState();
    }

    /**
     * Shows the error block with the fixed rega_err_title heading and the given message; it stays
     * until the action button hides the block on the next attempt.
     */
    @Override
    public final void showError(String error) {
        ((RelativeLayout) errorBinding.m).setVisibility(View.VISIBLE);
        ((TextView) errorBinding.n).setVisibility(View.VISIBLE);
        ((TextView) errorBinding.n).setText(getString(StringRes.rega_err_title));
        ((TextView) errorBinding.o).setText(error);
    }

    @Override
    public final void showRequestSent() {
        // Needs a callback whose owner is a RegistrationZaFragment: that fragment's OTP layout is
        // revealed and its resend views hidden before F3 runs.
        if (callback != null) {
            ((RegistrationZaFragment) callback.owner).binding.otpLayout.setVisibility(View.VISIBLE);
            ((RegistrationZaFragment) callback.owner).hideResendViews();
            F3(false, false);
        }
    }

    public final void onButtonClick(View view) {
        // Keyboard and focus are dropped for either button before the view ID is checked.
        ViewFinder.hideKeyboard(parentLayout);
        ViewFinder.clearFocus(parentLayout);

        final int id = view.getId();
        // Close acts only while isVisible() is true; the callback, when set, gets false with empty
        // strings.
        if (id == IdRes.img_close && isVisible()) {
            if (callback != null) {
                callback.showVerificationPrompt(false, "", "");
            }
            F3(false, false);

        } else if (id == IdRes.btn_action) {
            ((RelativeLayout) errorBinding.m).setVisibility(View.GONE);
            ((TextView) binding.viewTaskCommand).setVisibility(View.GONE);
            ((TextView) binding.afterLoginCommandList).setVisibility(View.GONE);

            // All earlier errors were just hidden, so only the outcome of this request stays on
            // screen; the raw texts are passed unchanged, with no trimming or validation here.
            presenter.requestCode(((SettingsEditText) binding.authCommand).getText().toString(),
                ((SettingsEditText) binding.lookupCommand).getText().toString());
        }
    }

    /**
     * Example: with viewTaskCommand visible, both siteSettingsCommand and fullCommandList are
     * pressed and never hovered. With it gone, the container is hovered only while authCommand has
     * focus, and the label also while authCommand holds non-blank text, such as after focus leaves
     * a filled field.
     */
    public final void updatePhoneFieldState() {
        final boolean hasError = ((TextView) binding.viewTaskCommand).getVisibility() == View.VISIBLE;
        ((ConstraintLayout) binding.siteSettingsCommand).setPressed(hasError);
        ((ConstraintLayout) binding.siteSettingsCommand).setHovered(!hasError && ((SettingsEditText) binding.authCommand).hasFocus());
        ((TextView) binding.fullCommandList).setPressed(hasError);
        ((TextView) binding.fullCommandList).setHovered(!hasError &&
            (((SettingsEditText) binding.authCommand).hasFocus() ||
            ValueUtils.isNotBlank(((SettingsEditText) binding.authCommand).getTxt())));
    }

    /**
     * Mirrors updatePhoneFieldState for the other field: afterLoginCommandList visibility drives
     * the pressed state, and lookupCommand focus or non-blank text drives hovering of
     * gatewayCommand1 and viewCommand.
     */
    public final void updateIdFieldState() {
        final boolean hasError = ((TextView) binding.afterLoginCommandList).getVisibility() == View.VISIBLE;
        ((ConstraintLayout) binding.gatewayCommand1).setPressed(hasError);
        ((ConstraintLayout) binding.gatewayCommand1).setHovered(!hasError && ((SettingsEditText) binding.lookupCommand).hasFocus());
        ((TextView) binding.viewCommand).setPressed(hasError);
        ((TextView) binding.viewCommand).setHovered(!hasError &&
            (((SettingsEditText) binding.lookupCommand).hasFocus() ||
            ValueUtils.isNotBlank(((SettingsEditText) binding.lookupCommand).getTxt())));
    }

}
