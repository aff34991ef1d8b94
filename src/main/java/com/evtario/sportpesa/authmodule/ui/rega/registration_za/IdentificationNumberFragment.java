/*
 * Shows the ID or passport number page of South Africa's registration and passes the entered
 * number on to RegistrationZAActivity. The activity sets isIdType before the page is created. The
 * value is kept in saved state under "any_bool", so a recreated page shows the same titles. In
 * onCreate the page registers with the activity as a step listener. refreshHintState sets the box
 * and hint states after view creation, on each step change (onStepDone) and on each error. The
 * next button dispatches ActionClickListener kind 12, and onInputChanged then hands the number and
 * type to the activity.
 */
package com.evtario.sportpesa.authmodule.ui.rega.registration_za;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import app.auth.support.LayoutRes;
import app.auth.support.StringRes;
import app.conversation.ActionClickListener;
import app.registration3.IdentificationPresenter;
import app.registration3.IdentificationView;
import app.ui.fragments.ViewUpdateTask;
import app.ui.list.BaseLayoutFragment;
import app.ui3.ValueUtils;
import bindings.IdentificationNumberBinding;
import registration.StepListener;

/**
 * The ID number step of South Africa's registration: the number of the ID type chosen before (a
 * South African ID when isIdType, else a passport). Its next button (ActionClickListener kind
 * 12) checks it with the presenter, which hands it on (onInputChanged).
 */
public class IdentificationNumberFragment extends BaseLayoutFragment implements IdentificationView, StepListener {
    public static final int INITIAL_STATE = 0;

    public IdentificationPresenter presenter;
    public IdentificationNumberBinding binding;
    public View rootView;
    public boolean isIdType = true;

    @Override
    protected int getLayoutResId() {
        return LayoutRes.fragment_rega_id_number;
    }

    @Override
    protected boolean[] getChatFlags() {
        return new boolean[] {true, false, true, true, true};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a RegistrationZAActivity host registers this page as a listener; in any other host
        // nothing is registered.
        if (getActivity() instanceof RegistrationZAActivity) {
            ((RegistrationZAActivity) getActivity()).addListener(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding and rootView are set only here, and every later callback reads binding.
        View view = getLayoutInflater().inflate(LayoutRes.fragment_rega_id_number, null, false);
        binding = IdentificationNumberBinding.bind(view);
        rootView = view;
        binding.nextButton.setOnClickListener(new ActionClickListener(this, 12));
        binding.idNumberField.addTextChangedListener(new RequestCodeTextWatcher(this, 3));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A saved value wins over the field because a page rebuilt by the system is made with its
        // default constructor. That leaves isIdType at true rather than the type the activity
        // chose.
        if (savedInstanceState != null && savedInstanceState.containsKey("any_bool")) {
            isIdType = savedInstanceState.getBoolean("any_bool");
        }
        // For an ID, the hint repeats the title's text. A passport gets its own hint text.
        binding.titleView.setText(isIdType ? StringRes.label_za_id_number : StringRes.label_passport_number);
        binding.hintView.setText(isIdType ? StringRes.label_za_id_number : StringRes.passport_hint);
        refreshHintState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard comes up on the number once the page has settled.
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService("input_method");
        binding.editView.postDelayed(new ViewUpdateTask(this, imm, 1), 200);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("any_bool", isIdType);
    }

    /** Pressed marks an error, hovered a focused field without one (the box and its hint). */
    public final void refreshHintState() {
        // An error sets pressed on both the box and the hint, and clears hovered. Example: with no
        // error, typing and then leaving the field leaves the box plain, but the hint stays
        // hovered because the text is not blank.
        boolean hasError = binding.errorView.getVisibility() == View.VISIBLE;
        binding.inputLayout.setPressed(hasError);
        binding.inputLayout.setHovered(!hasError && binding.idNumberField.hasFocus());
        binding.hintView.setPressed(hasError);
        binding.hintView.setHovered(!hasError && (binding.idNumberField.hasFocus()
                || ValueUtils.isNotBlank(binding.idNumberField.getTxt())));
    }

    @Override
    public void onStepDone() {
        refreshHintState();
    }

    @Override
    public void showError(int messageRes) {
        binding.errorView.setText(messageRes);
        binding.errorView.setVisibility(View.VISIBLE);
        // The refresh must come after the error is made visible, because refreshHintState decides
        // from errorView's visibility.
        refreshHintState();
    }

    @Override
    public void onInputChanged(String idNumber, boolean isIdType) {
        // The number is forwarded only when the host is RegistrationZAActivity; in any other host
        // it goes nowhere.
        if (getActivity() instanceof RegistrationZAActivity) {
            ((RegistrationZAActivity) getActivity()).onIdNumberEntered(idNumber, isIdType);
        }
    }
}
