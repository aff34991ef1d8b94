/*
 * Builds the five pages of Tanzania's registration for the RegistrationStepsActivity pager, which
 * takes the page count from getStepCount and each page from createStep. Values that earlier pages
 * stored on the activity (username, password, referral) are copied into the later pages as each is
 * created. Unlike Kenya's flow, getVerificationStep points at the terms page, which is the last of
 * the five.
 */
package com.evtario.sportpesa.authmodule.ui.rega.registration_tz;

import androidx.fragment.app.Fragment;

import app.conversation.ActionDispatcher;
import app.dialog.listeners.DialogCallback;
import app.events2.RegistrationTZPresenter;
import app.ui.fragments.RafikiNumberFragment;
import com.evtario.sportpesa.authmodule.ui.rega.RegistrationStepsActivity;
import registration.PasswordFragment;
import registration.PhoneFragment;
import registration.RegaIntroFragment;
import registration.RegistrationTermsFragment;

/**
 * Tanzania's registration: the intro, the phone number, the password, the referral (rafiki)
 * number, then the terms, which make the account.
 */
public class RegistrationTZActivity extends RegistrationStepsActivity {
    public static final int DEFAULT_STEP = 0;
    /**
     * This is the index of the terms page, and it is also what getVerificationStep returns.
     */
    public static final int STEP_TERMS = 4;

    public RegistrationTZPresenter config;

    @Override
    public int getStepCount() {
        return 5;
    }

    @Override
    public int getVerificationStep() {
        return STEP_TERMS;
    }

    @Override
    public Fragment createStep(int position) {
        // Positions 0 to 3 each have their own case. Position 4, and any other value, takes the
        // default terms page.
        switch (position) {
            case 0:
                return new RegaIntroFragment();
            case 1:
                return new PhoneFragment();
            case 2: {
                PasswordFragment fragment = PasswordFragment.newInstance(false);
                // The password page gets the username the activity holds when this page is
                // created.
                fragment.savedUsername = username;
                return fragment;
            }
            case 3: {
                RafikiNumberFragment fragment = new RafikiNumberFragment();
                fragment.username = username;
                fragment.title = password;
                return fragment;
            }
            default: {
                RegistrationTermsFragment fragment = new RegistrationTermsFragment();
                fragment.username = username;
                fragment.password = password;
                // Of the five pages, only the terms page gets the referral value, together with
                // the username and password.
                fragment.referralCode = referral;
                return fragment;
            }
        }
    }

    @Override
    public DialogCallback createLeaveListener() {
        // The leave dialog's callback is an ActionDispatcher of kind 4 on this activity.
        return new ActionDispatcher(this, 4);
    }
}
