package com.evtario.sportpesa.authmodule.ui.rega;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.f_2;

import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;
import com.evtario.sportpesa.authmodule.ui.registration.LiveChatBaseActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.resources.DrawableIds;
import app.auth.support.StringRes;
import app.dialog.listeners.AppDialogs;
import app.dialog.listeners.DialogCallback;
import app.registration.RegistrationStore;
import bindings.RegistrationBinding;
import registration.RegistrationHost;
import registration.StepListener;
import views.ViewFinder;

/**
 * The phone registration of Kenya, Tanzania and South Africa: its steps are pages of a pager,
 * opened one after another as each step hands the activity what it collected (the
 * RegistrationHost calls). A page is made when it is reached, with the data of the steps before
 * it. The close icon goes back a page, or asks whether to leave on the first one.
 */
public abstract class RegistrationStepsActivity extends LiveChatBaseActivity implements RegistrationHost {
    public static final int DEFAULT_STEP = 0;

    public RegistrationBinding binding;
    public final List<StepListener> listeners = new ArrayList<>();
    public StepsAdapter adapter;

    // What the steps collected so far.
    public String username;
    public String password;
    public String idNumber;
    public String referral;
    public boolean idSelected;
    public RegistrationParams params;
    public List idNumbers;

    /** The number of steps. */
    public abstract int getStepCount();

    /** The page of a step, filled with what the earlier steps collected. */
    public abstract Fragment createStep(int position);

    /** The page where a registration waiting for its code is confirmed. */
    public abstract int getVerificationStep();

    /** The listener of the leave dialog: its yes leaves (and logs the step), its no stays. */
    public abstract DialogCallback createLeaveListener();

    @Override
    public int getLayoutResId() {
        return -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindViews(binding.lpButton);
        adapter = new StepsAdapter();
        binding.pager.setAdapter(adapter);
        binding.closeIcon.setImageResource(DrawableIds.ic_close);
        binding.closeIcon.setOnClickListener(new CloseClickListener(this));
        showStep(DEFAULT_STEP);
    }

    public final void addListener(StepListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** The user stays: each step brings its fields up to date again. */
    public final void onStepDone() {
        for (StepListener listener : new ArrayList<>(listeners)) {
            listener.onStepDone();
        }
    }

    /** Opens the page of a step (made now if it was not reached before). */
    public final void showStep(int position) {
        int step = Math.max(0, Math.min(getStepCount() - 1, position));
        adapter.reach(step);
        binding.pager.setCurrentItem(step, false);
        binding.progressBar.setMax(getStepCount());
        binding.progressBar.setProgress(step + 1);
        binding.stepsText.setText(getString(StringRes.registration_step_of, step + 1, getStepCount()));
        ViewFinder.hideKeyboard(this);
    }

    public final void nextStep() {
        showStep(binding.pager.getCurrentItem() + 1);
    }

    public final void showLeaveDialog() {
        AppDialogs dialogs = new AppDialogs(this);
        dialogs.callback = createLeaveListener();
        dialogs.showYesNoDialog(getString(StringRes.leave_registration_title),
                getString(StringRes.leave_registration_message), getString(StringRes.label_yes),
                getString(StringRes.label_no), true, false);
    }

    /** Back: the previous page, or the leave dialog on the first one. */
    public final void goBack() {
        int step = binding.pager.getCurrentItem();
        if (step == DEFAULT_STEP) {
            showLeaveDialog();
        } else {
            showStep(step - 1);
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /** The registration params as the pages pass them ("rinstance"). */
    public final Bundle paramsArguments() {
        Bundle args = new Bundle();
        if (params != null) {
            args.putString("rinstance", new Gson().toJson(params));
        }
        return args;
    }

    // ---- the steps' calls ------------------------------------------------------------------

    @Override
    public void hideTermsCheckbox() {
        nextStep();
    }

    @Override
    public void showCaptcha() {
        nextStep();
    }

    @Override
    public void setOtpEnabled(boolean idSelected) {
        this.idSelected = idSelected;
        nextStep();
    }

    @Override
    public void showOtpScreen() {
        showStep(getVerificationStep());
    }

    /** The phone step's number (Kenya). */
    @Override
    public void showErrorMessage(String phone) {
        this.username = phone;
        nextStep();
    }

    /** The phone step's number, with the ID chosen before. */
    @Override
    public void openVerification(String phone, String idNumber, boolean idSelected) {
        this.username = phone;
        if (idNumber != null) this.idNumber = idNumber;
        this.idSelected = idSelected;
        nextStep();
    }

    @Override
    public void navigateToLogin(String username, String password) {
        saveCredentials(username, password);
    }

    @Override
    public void saveCredentials(String password, String number) {
        this.username = password;
        this.password = number;
        nextStep();
    }

    @Override
    public void showAgeWarning(String username, String password, String referral) {
        this.username = username;
        this.password = password;
        this.referral = referral;
        nextStep();
    }

    @Override
    public void showUserDetails(String username, String password, String idNumber, boolean idSelected) {
        this.username = username;
        this.password = password;
        if (idNumber != null) this.idNumber = idNumber;
        this.idSelected = idSelected;
        nextStep();
    }

    /** The terms step sent the registration (null: a registration waiting for its code). */
    @Override
    public void registerAccount(RegistrationParams params) {
        openCodeStep(params);
    }

    @Override
    public void registerWithIdNumber(RegistrationParams params) {
        openCodeStep(params);
    }

    public final void openCodeStep(RegistrationParams params) {
        this.params = params;
        RegistrationStore store = new RegistrationStore(preferences.sharedPreferences);
        if (params != null && params.getUsr() != null) {
            store.setPendingCode(params.getUsr());
        }
        showStep(getVerificationStep());
    }

    @Override
    public void registerWithBonus(RegistrationParams params, List<String> idNumbers) {
        this.params = params;
        this.idNumbers = idNumbers;
        nextStep();
    }

    @Override
    public void showTermsDialog(String title, boolean showCancel) {
        showNotice(title);
    }

    @Override
    public void showRegistrationComplete() {
        startActivity(StartPlayingActivity.createIntent(this, username, true));
        finish();
    }

    @Override
    public void hideProgress() {
        setProgressVisible(false);
    }

    /** Pages made as they are reached (getItemCount grows with the furthest page reached). */
    public final class StepsAdapter extends f_2 {
        public int reached;

        public StepsAdapter() {
            super(RegistrationStepsActivity.this.getSupportFragmentManager(), RegistrationStepsActivity.this.getLifecycle());
        }

        public void reach(int position) {
            if (position + 1 > reached) {
                int from = reached;
                reached = position + 1;
                notifyItemRangeInserted(from, reached - from);
            }
        }

        @Override
        public Fragment createFragment(int position) {
            return createStep(position);
        }

        @Override
        public int getItemCount() {
            return reached;
        }
    }

    /** The close icon: one page back, or the leave dialog on the first page. */
    public static final class CloseClickListener implements View.OnClickListener {
        public final RegistrationStepsActivity activity;

        public CloseClickListener(RegistrationStepsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.goBack();
        }
    }
}
