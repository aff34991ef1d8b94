/*
 * Builds the five pages of Kenya's registration for the RegistrationStepsActivity pager, which
 * takes the page count from getStepCount and each page from createStep. Each page is handed the
 * values that earlier pages left on the activity (username, password, params). getVerificationStep
 * points the base class at the last page, where the code is confirmed.
 */
package com.evtario.sportpesa.authmodule.ui.rega.registration_ke;

import androidx.fragment.app.Fragment;

import app.conversation.ActionDispatcher;
import app.dialog.listeners.DialogCallback;
import app.registrationke.RegistrationKEPresenter;
import com.evtario.sportpesa.authmodule.ui.rega.RegistrationStepsActivity;
import rega.verify.VerifyAccountFragment;
import registration.PasswordFragment;
import registration.PhoneFragment;
import registration.RegaIntroFragment;
import registration.RegistrationTermsFragment;

/**
 * Kenya's registration: the intro, the phone number, the password, the terms, then the account
 * is confirmed with the code sent to it.
 */
public class RegistrationKEActivity extends RegistrationStepsActivity {
    public static final int DEFAULT_STEP = 0;
    /**
     * This is the index of the code page. It is the last page, since getStepCount is 5 and
     * positions run 0 to 4.
     */
    public static final int STEP_VERIFY = 4;

    public RegistrationKEPresenter config;

    @Override
    public int getStepCount() {
        return 5;
    }

    @Override
    public int getVerificationStep() {
        return STEP_VERIFY;
    }

    @Override
    public Fragment createStep(int position) {
        // Positions 0 to 3 each have their own case. Position 4, and any value outside 0 to 4,
        // takes the default verify page.
        switch (position) {
            case 0:
                return new RegaIntroFragment();
            case 1:
                return new PhoneFragment();
            case 2: {
                PasswordFragment fragment = PasswordFragment.newInstance(false);
                // The password page gets the username already stored on the activity. The flag
                // false passes to newInstance as it stands.
                fragment.savedUsername = username;
                return fragment;
            }
            case 3: {
                RegistrationTermsFragment fragment = new RegistrationTermsFragment();
                fragment.username = username;
                fragment.password = password;
                return fragment;
            }
            default: {
                VerifyAccountFragment fragment = new VerifyAccountFragment();
                // The verify page gets the registration params twice: as its arguments through
                // paramsArguments, and as its params field.
                fragment.setArguments(paramsArguments());
                fragment.params = params;
                return fragment;
            }
        }
    }

    @Override
    public DialogCallback createLeaveListener() {
        // The leave dialog's callback is an ActionDispatcher of kind 3, bound to this activity.
        return new ActionDispatcher(this, 3);
    }
}
