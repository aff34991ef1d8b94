/*
 * Builds the eight pages of South Africa's registration for the RegistrationStepsActivity pager
 * (getStepCount, createStep) and stores the ID number and type that the ID number page reports.
 * Each later page is created with the values gathered so far: the ID number and type from
 * onIdNumberEntered, plus the username, password and params that the base class holds.
 * getVerificationStep points at the code page (6), which comes before the last page (7), where the
 * ID is verified.
 */
package com.evtario.sportpesa.authmodule.ui.rega.registration_za;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.chat2.ChatDispatcher;
import app.dialog.listeners.DialogCallback;
import app.registration3.RegistrationConfigHolder;
import com.evtario.sportpesa.authmodule.ui.rega.RegistrationStepsActivity;
import navigation.Navigator;
import registration.PasswordFragment;
import registration.PhoneFragment;
import registration.RegaIntroFragment;
import registration.RegistrationTermsFragment;
import registration.RegistrationViewModel;

/**
 * South Africa's registration: the intro, the type of ID, the ID number, the phone number, the
 * password, the terms, the code sent to the phone (with the ID), then the ID is verified.
 */
public class RegistrationZAActivity extends RegistrationStepsActivity {
    public static final int DEFAULT_STEP = 0;
    /**
     * This is the index of the code page. The ID verification page follows it at position 7.
     */
    public static final int STEP_CODE = 6;

    public RegistrationConfigHolder config;
    public RegistrationViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // viewModel is created before super.onCreate, so it is already set while the base class's
        // onCreate runs. Its navigator comes from the app component's navigatorProvider.
        viewModel = new RegistrationViewModel((Navigator) app.App.component.navigatorProvider.get());
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getStepCount() {
        return 8;
    }

    @Override
    public int getVerificationStep() {
        return STEP_CODE;
    }

    @Override
    public Fragment createStep(int position) {
        // Positions 0 to 6 each have their own case. Position 7, the last of the eight, takes the
        // default ID verification page.
        switch (position) {
            case 0:
                return new RegaIntroFragment();
            case 1:
                return new TypeOfIdFragment();
            case 2: {
                IdentificationNumberFragment fragment = new IdentificationNumberFragment();
                // The ID number page is told which ID type to ask for. It also keeps that type in
                // its own saved state.
                fragment.isIdType = idSelected;
                return fragment;
            }
            case 3: {
                PhoneFragment fragment = new PhoneFragment();
                // The phone, password and terms pages each receive the ID number and type that are
                // stored at the moment they are created.
                fragment.savedId = idNumber;
                fragment.savedFlag = idSelected;
                return fragment;
            }
            case 4: {
                PasswordFragment fragment = PasswordFragment.newInstance(false);
                fragment.savedUsername = username;
                fragment.savedId = idNumber;
                fragment.savedFlag = idSelected;
                return fragment;
            }
            case 5: {
                RegistrationTermsFragment fragment = new RegistrationTermsFragment();
                fragment.username = username;
                fragment.password = password;
                fragment.idNumber = idNumber;
                fragment.savedFlag = idSelected;
                return fragment;
            }
            case 6: {
                RegistrationZaFragment fragment = new RegistrationZaFragment();
                fragment.setArguments(paramsArguments());
                fragment.registrationParams = params;
                return fragment;
            }
            default: {
                VerifyIDZAFragment fragment = new VerifyIDZAFragment();
                fragment.registrationParams = params;
                // Only the ID verification page receives idNumbers.
                fragment.savedItems = idNumbers;
                return fragment;
            }
        }
    }

    /** The ID number step's number (an ID when isIdType, else a passport number). */
    public final void onIdNumberEntered(String idNumber, boolean isIdType) {
        // Both values are stored before nextStep, so they are in place when createStep builds the
        // phone page and the pages after it.
        this.idNumber = idNumber;
        this.idSelected = isIdType;
        nextStep();
    }

    /** The leave dialog was cancelled: the progress goes. */
    public final void hideLoader() {
        // This only hides the progress through setProgressVisible(false).
        setProgressVisible(false);
    }

    @Override
    public DialogCallback createLeaveListener() {
        // The leave dialog's callback is a ChatDispatcher on this activity.
        return new ChatDispatcher(this);
    }
}
