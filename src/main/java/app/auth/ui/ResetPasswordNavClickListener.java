/*
 * Handles the reset activity's back and forward controls by checking which pager page is showing.
 * Back on page 1 returns to page 0, and back on page 0 closes the activity. Forward on page 0
 * sends the first form's reset-code request through that fragment's presenter. Forward on page 1
 * asks the second fragment to validate and submit.
 */
package app.auth.ui;

import android.view.View;

import com.evtario.sportpesa.authmodule.ui.reset_password.ResetPasswordActivity;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;
import com.evtario.sportpesa.commonmodule.utils.views.ViewPagerNonSwipeable;

import bindings.MainBinding;
import app.config3.CountryConfig;
import reset.ResetPasswordStepPresenter;
import views.ViewFinder;

public final class ResetPasswordNavClickListener implements View.OnClickListener {
    public final ResetPasswordActivity activity;
    public final int mode;

    public ResetPasswordNavClickListener(ResetPasswordActivity resetPasswordActivity, int mode) {
        this.mode = mode;
        this.activity=resetPasswordActivity;
    }
    // Mode 0 goes back a page, any other mode moves the flow forward.
    @Override
    public final void onClick(View view) {
        switch (mode){
        case 0:
        if (((ViewPagerNonSwipeable) this.activity.binding.p).getCurrentItem() == 1) {
            ((ViewPagerNonSwipeable) this.activity.binding.p).setCurrentItem(0);
        } else {
            this.activity.finish();
        }; break;
        default:
        // Before the request, focus and the keyboard are cleared and contentLayout is hidden, so
        // any message set by bindForm or showStepError disappears while the request runs.
        if (((ViewPagerNonSwipeable) this.activity.binding.p).getCurrentItem() == 0) {
            ResetPasswordStep1Fragment resetPasswordStep1Fragment = this.activity.firstFragment;
            ViewFinder.clearFocus(resetPasswordStep1Fragment.parentLayout);
            ViewFinder.hideKeyboard(resetPasswordStep1Fragment.parentLayout);
            MainBinding mainBinding = resetPasswordStep1Fragment.binding;
            mainBinding.contentLayout.setVisibility(View.GONE);
            ResetPasswordStepPresenter resetPasswordStepPresenter = resetPasswordStep1Fragment.presenter;

            // Arguments are the emailField text, the phoneField text, the passwordField text only
            // in South Africa (an empty string elsewhere), and false.
            resetPasswordStepPresenter.requestResetCode(((SettingsEditText) resetPasswordStep1Fragment.binding.emailField).getTxt(),
                    ((SettingsEditText) resetPasswordStep1Fragment.binding.phoneField).getTxt(),
                    CountryConfig.isSouthAfrica() ?   ((SettingsEditText) resetPasswordStep1Fragment.binding.passwordField).getTxt() : "",false);
        } else {
            ResetPasswordStep2Fragment resetPasswordStep2Fragment = this.activity.secondFragment;
            resetPasswordStep2Fragment.validateAndSubmit();
        }; break;
    }
}
}
