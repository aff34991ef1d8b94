/*
 * Shows up to three candidate names for an ID during South African registration and lets the user
 * pick one, keeping the registration data and the name list when the fragment is recreated.
 * onCreateView builds the view binding and wires the next button. onViewCreated restores
 * registrationParams and savedItems from the saved Bundle, hands the params to presenter and
 * labels the radio options, and onSaveInstanceState writes the same two values back. The callbacks
 * of the three implemented interfaces are mostly empty; the others open the start-playing or
 * blocked-account screens, push input errors into formValidator or refresh the row highlights.
 */
package com.evtario.sportpesa.authmodule.ui.rega.registration_za;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.auth.support.StringRes;
import app.ui.list.BaseLayoutFragment;
import com.google.gson.reflect.TypeToken;
import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;
import com.evtario.sportpesa.authmodule.ui.BlockedAccountActivity;
import com.evtario.sportpesa.authmodule.ui.rega.StartPlayingActivity;
import app.flows.LoginPresenter;
import app.flows.LoginView;
import app.registration3.RegistrationPresenter;
import app.registration3.VerifyIdView;

import java.lang.reflect.Type;
import java.util.List;

import q8.n_2;
import registration.StepListener;
import app.ui3.ValueUtils;
import bindings.FingerprintDialogBinding;
import views.ViewFinder;

@SuppressLint("NonConstantResourceId")
public class VerifyIDZAFragment extends BaseLayoutFragment implements
        VerifyIdView, LoginView, StepListener {

    public static final int DEFAULT_STEP = 0;

    /**
     * Set in onCreateView once every required view is found and null before that, so every method
     * that touches it must run after the view is created.
     */
    public FingerprintDialogBinding binding;
    /**
     * Candidate names for the three radio options, in order; only the first three are shown, and
     * the list is saved under "content" only when it is non-empty.
     */
    public List<String> savedItems;
    /**
     * Data from the earlier registration steps, restored from "rinstance"; openCasino reads the
     * user name from it, so it must be set before that call.
     */
    public RegistrationParams registrationParams;
    /**
     * Nothing in this class assigns it, so it must be set from outside before showInputErrors
     * runs.
     */
    public LoginPresenter formValidator;
    /**
     * Must be assigned before onViewCreated, which writes registrationParams into it.
     */
    public RegistrationPresenter presenter;

    @Override
    public final int getLayoutResId() {
        return LayoutRes.fragment_rega_verify_id_za;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is written while there is no account yet, so a fragment restored from that state
        // keeps both registrationParams and savedItems as they were.
        if (registrationParams != null) {
            n_2 mapper = new n_2();
            outState.putString("rinstance", mapper.i(registrationParams));
            // The list is written only inside this branch, so on restore "content" is only looked
            // for when "rinstance" exists.
            if (ValueUtils.isNotEmpty(savedItems))
                outState.putString("content", mapper.i(savedItems));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A first creation passes a null Bundle and skips the restore entirely; the presenter then
        // gets whatever registrationParams already holds.
        if (savedInstanceState != null && savedInstanceState.containsKey("rinstance")) {
            n_2 mapper = new n_2();
            String instance = savedInstanceState.getString("rinstance");
            registrationParams = mapper.b(instance, RegistrationParams.class);

            if (savedInstanceState.containsKey("content")) {
                // The anonymous TypeToken subclass keeps the List<String> element type at run
                // time, which a plain class literal cannot express.
                Type listType = new TypeToken<List<String>>() {
                }.getType();
                String content = savedInstanceState.getString("content");
                savedItems = mapper.c(content, listType);

            }
        }

        // The account of the earlier steps goes to the presenter; the names the server gave for
        // the ID go onto the options, in order.
        presenter.params = registrationParams;
        // The array order fixes which name lands on which option, and it matches the listener
        // indices 1 to 3 wired below; the next button uses index 0.
        View[] options = {(View) binding.nameRadio1, (View) binding.nameRadio2, (View) binding.nameRadio3};
        // The loop runs to the shorter of the list and the three options and is skipped when
        // savedItems is null; for example, two names label options 1 and 2, and option 3 keeps its
        // layout text.
        for (int i = 0; savedItems != null && i < Math.min(savedItems.size(), options.length); i++) {
            ((RadioButton) options[i]).setText(savedItems.get(i));
        }
        ((RadioButton) binding.nameRadio1).setOnClickListener(new RadioOptionClickListener(this, 1));
        ((RadioButton) binding.nameRadio2).setOnClickListener(new RadioOptionClickListener(this, 2));
        ((RadioButton) binding.nameRadio3).setOnClickListener(new RadioOptionClickListener(this, 3));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated detached, with no parent; the returned root is what the fragment
        // shows.
        View view = getLayoutInflater().inflate(getLayoutResId(), null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported
        int id = IdRes.btn_next_step;
        Button nextButton = (Button) ViewFinder.findChildViewById(view, id);
        if (nextButton != null) {
            id = IdRes.cl_name1;
            ConstraintLayout nameLayout1 = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
            if (nameLayout1 != null) {
                id = IdRes.cl_name2;
                ConstraintLayout nameLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
                if (nameLayout2 != null) {
                    id = IdRes.cl_name3;
                    ConstraintLayout nameLayout3 = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
                    if (nameLayout3 != null) {
                        // The layout root must be a FrameLayout, since the cast would fail
                        // otherwise; the same view fills two slots of the binding.
                        FrameLayout root = (FrameLayout) view;
                        id = IdRes.rb1;
                        RadioButton radio1 = (RadioButton) ViewFinder.findChildViewById(view, id);
                        if (radio1 != null) {
                            id = IdRes.rb2;
                            RadioButton radio2 = (RadioButton) ViewFinder.findChildViewById(view, id);
                            if (radio2 != null) {
                                id = IdRes.rb3;
                                RadioButton radio3 = (RadioButton) ViewFinder.findChildViewById(view, id);
                                if (radio3 != null) {
                                    id = IdRes.tv_review_names;
                                    TextView reviewNamesText = (TextView) ViewFinder.findChildViewById(view, id);
                                    if (reviewNamesText != null) {
                                        id = IdRes.tv_u_need_confirm;
                                        TextView needConfirmText = (TextView) ViewFinder.findChildViewById(view, id);
                                        if (needConfirmText != null) {
                                            id = IdRes.tv_verify_account;
                                            TextView verifyAccountText = (TextView) ViewFinder.findChildViewById(view, id);
                                            if (verifyAccountText != null) {
                                                // Reached only when all ten lookups above have found
                                                // their view.
                                                binding = new FingerprintDialogBinding(root, nextButton, nameLayout1,
                                                        nameLayout2, nameLayout3, root, radio1, radio2, radio3,
                                                        reviewNamesText, needConfirmText, verifyAccountText, 2);

                                                ((Button) binding.nextButton).setOnClickListener(new RadioOptionClickListener(this, 0));
                                                // Returns the inflated view itself, now held by the
                                                // binding, after the next button gets its listener
                                                // with index 0.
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
        // id still holds the last id tried, which is the first missing one; if rb2 were absent,
        // for example, the message would name rb2.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Copies each radio's checked state onto the hovered state of its row, so the chosen row gets
     * its hovered look and the others lose it; called from onStepDone.
     */
    public final void refreshOptionHighlights() {
        ((ConstraintLayout) binding.nameLayout1).setHovered(((RadioButton) binding.nameRadio1).isChecked());
        ((ConstraintLayout) binding.nameLayout2).setHovered(((RadioButton) binding.nameRadio2).isChecked());
        ((ConstraintLayout) binding.nameLayout3).setHovered(((RadioButton) binding.nameRadio3).isChecked());
    }

    @Override
    public final void onStepChanged(int step) {
    }

    @Override
    public final void onStepDone() {
        refreshOptionHighlights();
    }

    @Override
    public final void onOptionsChanged(boolean activeIsBlue, boolean clickActive, boolean enabled) {
    }

    @Override
    public final void onEmptyAction() {
    }

    @Override
    public final void onNotice(String type, String title, String msg) {
    }

    @Override
    public final void openCasino(String options, boolean autoClick,
                                       String password, boolean rememberMe) {
        // The user name comes from registrationParams, not from the arguments, and the final flag
        // is true only when options is null; openCasino(null, …) therefore passes true.
        startActivity(
                StartPlayingActivity.createIntent(
                        getContext(),
                        registrationParams.getUsr(),
                        options == null
                )
        );
    }

    @Override
    public final void openStartPlayingWithUser(String userName) {
        // Opens the same screen as openCasino, but with a name the caller gives and the flag
        // always true.
        startActivity(StartPlayingActivity.createIntent(getContext(), userName, true));
    }

    @Override
    public final void showInputErrors(String usernameErr, String passwordErr) {
        // Both messages are set on formValidator before login runs, so login sees them already in
        // place.
        formValidator.setUsername(
                (usernameErr)
        );
        formValidator.setPassword(
                (passwordErr)
        );
        formValidator.login(
                null,
                "password",
                true
        );
    }

    @Override
    public final void onVerifyFailed(String msg, String backMsg) {
    }

    @Override
    public final void onProgress(int percent) {
    }

    @Override
    public final void onRegistrationSent(String email1,
                                         String email2,
                                         String username,
                                         String password) {
    }

    @Override
    public final void openBlockedAccount() {
        // Title and body come from the account_blocked and account_blocked_text string resources.
        startActivity(
                BlockedAccountActivity.createIntent(
                        getContext(),
                        getString(StringRes.account_blocked),
                        getString(StringRes.account_blocked_text)
                )
        );
    }

    @Override
    public final boolean[] getChatFlags() {
        // Builds a new five-element array on each call, so a caller that changes it does not
        // affect later results.
        return new boolean[]{true, false, true, true, true,};
    }
}
