/*
 * Shared click listener for ForgotUserActivity where hash chooses the action: 1 hides the error
 * row and opens the country spinner, 2 closes the activity, 0 submits a password reset request,
 * and 3 or any other value opens the date picker. The reset path reads the selected country code
 * and the phone and username inputs from the activity binding, then calls the presenter.
 */
package app.ui4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.i18n.phonenumbers.NumberParseException;
import com.evtario.sportpesa.authmodule.ui.forgot_user.ForgotUserActivity;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

import logging.Logger;

import text.StringUtils;

import views.ViewFinder;

import app.ui3.ValueUtils;

public final class ForgotUserClickListener implements View.OnClickListener {
    public final ForgotUserActivity activity;
    public ForgotUserClickListener(ForgotUserActivity activity, int hash) {
        this.hash = hash;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (hash) {
            case 1:
                ((LinearLayout) activity.binding.errorLayout).setVisibility(View.GONE);
                ((Spinner) activity.binding.countrySpinner).performClick();
                break;
            case 3:
                activity.showDatePicker();
                break;
            default:
                activity.showDatePicker();
                break;
            case 2:
                activity.finish();
                break;
            case 0:
                ViewFinder.hide((ConstraintLayout) activity.binding.phoneLayout);
                ViewFinder.show((ConstraintLayout) activity.binding.phoneLayout);
                ((LinearLayout) activity.binding.errorLayout).setVisibility(View.GONE);
                // Selected item looks like "Country (+code)"; take the code between the brackets
                String[] split = ((Spinner) activity.binding.countrySpinner).getSelectedItem().toString().split("\\(");
                // Example: the item "Country (+123)" splits into "Country " and "+123)", giving
                // the code "+123"; an item without "(" makes split[1] throw
                // ArrayIndexOutOfBoundsException.
                String code = split[1].replace(")", "");
                // The number is the code with the typed digits appended, for example "+123" and
                // "45678" give "+12345678". The plus is stripped only for the first argument
                // below; parse receives the number with the plus.
                String phoneNumber = StringUtils.builder(code).append(((SettingsEditText) activity.binding.phoneInput).getTxt()).toString();
                try {
                    // If parse throws, it does so while the arguments are evaluated, so
                    // requestPasswordReset is not called and only a log line is written. A blank
                    // phone input skips parse because && short-circuits.
                    activity.presenter.requestPasswordReset(
                            phoneNumber.replace("+", ""),
                            ((SettingsEditText) activity.binding.usernameInput).getTxt(),
                            ValueUtils.isNotBlank(((SettingsEditText) activity.binding.phoneInput).getTxt()) && activity.phoneCodeProvider.isValid(activity.phoneCodeProvider.parse(phoneNumber))
                    );
                } catch (NumberParseException e) {
                    Logger.logError(StringUtils.builder("ForgotUserActivity Error parsing phone number").append(e.getMessage()).toString());
                }
                break;
        }
    }

    public final int hash;
}
