/*
 * Handles every click on the change-password screen, choosing the action from the type fixed at
 * construction: going back, dismissing the tooltip, saving, or toggling a password field's
 * visibility. On save it checks the new password, then the repeat (except under isIom), then
 * emptiness and equality with the old password. It starts the change-password request through the
 * fragment's presenter only when every check passes. All actions work on the fragment's binding,
 * tooltip and presenter fields.
 */
package app.password.ui;

import app.auth.AuthRepository;
import app.auth.support.StringRes;
import app.auth2.AccountPresenter;
import app.auth2.LoadingAction;
import app.auth2.ResponseSubscriber;
import app.auth2.ResultListener;
import app.config3.CountryConfig;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;
import com.evtario.sportpesa.commonmodule.data.network.ApiVersionDetector;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.commonmodule.utils.tooltip.Tooltip;

import validation.FeatureFlags;

import views.ViewFinder;

public final class PasswordClickListener implements View.OnClickListener {
    // 0: toolbar navigation, 1: tooltip, 2: save, 3-5: show/hide password images
    public final int type;
    /**
     * Every action reads fields of this fragment, so the listener must be created after the
     * binding exists, as onViewCreated does.
     */
    public final ChangePasswordFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((BaseNavActivity) this.fragment.sessionCallback).navigateBack();
                return;
            case 1: {
                Tooltip tooltip = this.fragment.tooltip;
                if (tooltip != null) {
                    tooltip.dismiss();
                }
                return;
            }
            // Keyboard, focus, tooltip and both error panels are cleared before validating, so
            // errors from an earlier attempt do not stay on screen.
            case 2: {
                ChangePasswordFragment changePasswordFragment = this.fragment;
                ViewFinder.hideKeyboard(changePasswordFragment.parentLayout);
                ViewFinder.clearFocus(changePasswordFragment.parentLayout);
                Tooltip tooltip = changePasswordFragment.tooltip;
                if (tooltip != null) {
                    tooltip.dismiss();
                }
                changePasswordFragment.binding.errorLayout.setVisibility(View.GONE);
                ((RelativeLayout) changePasswordFragment.binding.errorDialog.m).setVisibility(View.GONE);
                AccountPresenter presenter = changePasswordFragment.presenter;
                String oldPassword = changePasswordFragment.binding.oldPassword.getTxt();
                String newPassword = changePasswordFragment.binding.newPassword.getTxt();
                String repeatPassword = changePasswordFragment.binding.repeatPassword.getTxt();
                // The check returns a string resource id, or 0 when the new password is valid; a
                // non-zero value is shown through onProgress and ends the save.
                int newPasswordError = FeatureFlags.checkNewPassword(newPassword);
                if (newPasswordError != 0) {
                    ((ResultListener) presenter.view).onProgress(newPasswordError);
                }
                if (newPasswordError == 0) {
                    // Under isIom the repeat field is hidden, so its check is skipped; otherwise a
                    // mismatch error goes to the repeat field through onCount and stops the save.
                    if (!CountryConfig.isIom()) {
                        int repeatPasswordError = FeatureFlags.checkRepeatPassword(repeatPassword, newPassword);
                        if (repeatPasswordError != 0) {
                            ((ResultListener) presenter.view).onCount(repeatPasswordError);
                        }
                        if (repeatPasswordError != 0) {
                            return;
                        }
                    }
                    // Empty is checked before equality; for example, old "abc1" and new "abc1"
                    // give err_old_and_new_pass_same, and only 0 lets the request run.
                    int passwordError;
                    if (TextUtils.isEmpty(newPassword)) {
                        passwordError = StringRes.err_password_empty;
                    } else if (oldPassword.equals(newPassword)) {
                        passwordError = StringRes.err_old_and_new_pass_same;
                    } else {
                        passwordError = 0;
                    }
                    if (passwordError != 0) {
                        ((ResultListener) presenter.view).onProgress(passwordError);
                    }
                    if (passwordError == 0) {
                        // The request carries the API version plus the stored user id and access
                        // token; LoadingAction 0 and 1 and ResponseSubscriber 0 receive its
                        // events, and the subscription is kept in presenter.subscriptions.
                        mvp.Subscriptions subscriptions = presenter.subscriptions;
                        AuthRepository repository = presenter.api;
                        String apiVersion = ApiVersionDetector.getApiVersion();
                        String userId = ((AppPreferences) presenter.preferences).getUserId();
                        String accessToken = ((AppPreferences) presenter.preferences).getAccessToken();
                        subscriptions.a(repository.api.changePassword(apiVersion, userId, accessToken, oldPassword, newPassword).f(sl.a_2.a()).d(gl.a_2.a())
                                .a(new LoadingAction(presenter, 0)).b(new LoadingAction(presenter, 1)).e(new ResponseSubscriber(presenter, 0)));
                    }
                }
                return;
            }
            // Cases 3, 4 and default act alike because the fragment chooses the field from the
            // clicked icon's id, not from type.
            case 3:
                this.fragment.onShowPasswordClicked((ImageView) view);
                return;
            case 4:
                this.fragment.onShowPasswordClicked((ImageView) view);
                return;
            default:
                this.fragment.onShowPasswordClicked((ImageView) view);
                return;
        }
    }

    public PasswordClickListener(ChangePasswordFragment changePasswordFragment, int i) {
        this.type = i;
        this.fragment = changePasswordFragment;
    }
}
