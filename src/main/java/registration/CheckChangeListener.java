/*
 * Reacts to a checkbox on the terms screen being toggled. It swaps which of two buttons in the
 * fragment's binding is enabled and logs the change as an analytics event named by eventName.
 * Checking enables binding.l and disables binding.k; unchecking does the reverse.
 */
package registration;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CompoundButton;

import app.registration.RegistrationFlowPresenter;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final RegistrationTermsFragment fragment;
    public final String eventName;

    public CheckChangeListener(final RegistrationTermsFragment owner, final String eventName) {
        this.fragment = owner;
        this.eventName = eventName;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        RegistrationTermsFragment termsFragment = fragment;
        String name = this.eventName;
        ((Button) termsFragment.binding.k).setEnabled(!isChecked);
        RegistrationFlowPresenter flowPresenter = termsFragment.presenter;
        Bundle bundle = new Bundle();
        // The checked state goes into the bundle as the string "true" or "false" under the
        // "enable" key, not as a boolean.
        bundle.putString("enable", String.valueOf(isChecked));
        flowPresenter.analytics.logEvent(name, bundle);
        ((Button) termsFragment.binding.l).setEnabled(isChecked);
    }
}
