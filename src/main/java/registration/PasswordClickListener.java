/*
 * Handles two kinds of click on PasswordFragment, chosen by index. Index 0 toggles masking of
 * binding.passwordEdit and relabels the clicked toggle; any other index submits
 * binding.passwordInput. Submitting hides the keyboard, clears focus, writes the password into
 * presenter.form and validates it. It then either reports the error to PasswordView, or logs a
 * country-specific step and hands the saved username and the password to onPwdAccepted.
 */
package registration;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import resources.AuthColorIds;
import app.auth.support.StringRes;
import app.config3.CountryConfig;

import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

import java.util.Objects;

import views.ViewFinder;

import app.rega.PasswordPresenter;
import app.rega.PasswordView;

import app.resources2.ColorRes;

public final class PasswordClickListener implements View.OnClickListener {

    public final int index;
    public final PasswordFragment host;

    public PasswordClickListener(PasswordFragment host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                PasswordFragment passwordFragment = this.host;
                int defaultPosition = PasswordFragment.DEFAULT_POSITION;
                Objects.requireNonNull(passwordFragment);

                // The listener must be set on a TextView, since the clicked view is cast and
                // relabelled.
                TextView textView = (TextView) view;
                SettingsEditText settingsEditText = (SettingsEditText) passwordFragment.binding.passwordEdit;
                // A non-null transformation method means the text is masked. Removing it reveals
                // the password and the toggle then offers hide in black; otherwise masking returns
                // and the toggle offers show in the pwd_strength color.
                if (settingsEditText.getTransformationMethod() != null) {
                    settingsEditText.setTransformationMethod(null);
                    textView.setText(StringRes.hide);
                    textView.setTextColor(passwordFragment.getResources().getColor(ColorRes.black));
                } else {
                    settingsEditText.setTransformationMethod(new PasswordTransformationMethod());
                    textView.setText(StringRes.show);
                    textView.setTextColor(passwordFragment.getResources().getColor(AuthColorIds.pwd_strength));
                }
                // Places the cursor after the last character once the masking has changed.
                settingsEditText.setSelection(settingsEditText.getTxt().length());
                return;
            default:
                PasswordFragment passwordFragment1 = this.host;
                int defaultIndex = PasswordFragment.DEFAULT_POSITION;
                ViewFinder.hideKeyboard(passwordFragment1.parentLayout);
                ((SettingsEditText) passwordFragment1.binding.passwordInput).clearFocus();
                ViewFinder.resetFocus(passwordFragment1.parentLayout);
                SettingsEditText editText = (SettingsEditText) passwordFragment1.binding.passwordInput;
                if (editText != null) {
                    PasswordPresenter presenter = passwordFragment1.presenter;
                    String savedUsername = passwordFragment1.savedUsername;
                    String password = editText.getTxt();
                    presenter.form.setPwd(password);
                    // 0 means accepted. Any other value is an error code: it is shown through
                    // showPwdError, then reported with onInvalidPwd, and the method returns
                    // without submitting.
                    int isAccepted = presenter.form.validatePwd();
                    if (isAccepted != 0) {
                        ((PasswordView) presenter.view).showPwdError(isAccepted);
                    }

                    boolean result = true;

                    if (isAccepted == 0) {
                        result = true;
                    } else {
                        result = false;
                    }
                    if (!result) {
                        ((PasswordView) presenter.view).onInvalidPwd(PasswordPresenter.class.getSimpleName());
                        return;
                    }

                    // Kenya, Tanzania and isIom countries share the step2 key and South Africa
                    // uses step4; any other country logs the empty key.
                    String stepKey = "";
                    if (CountryConfig.isKenya() || CountryConfig.isTanzania() || CountryConfig.isIom()) {
                        stepKey = "step2_password";
                    } else if (CountryConfig.isSouthAfrica()) {
                        stepKey = "step4_password";
                    }
                    presenter.tracker.logStep(stepKey);
                    ((PasswordView) presenter.view).onPwdAccepted(savedUsername, password);
                    return;
                }
                return;
        }
    }
}
