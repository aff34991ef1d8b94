/*
 * Routes clicks on the login screen to LoginFragment actions picked by the mode given at
 * construction. The actions are logging the remember-password choice, opening live chat, toggling
 * password visibility, or passing the click on to the fragment's own onClick.
 */
package app.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.auth.support.AuthDrawableIds;
import app.events3.BroadcastActions;
import app.flows.LoginPresenter;

import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

import java.util.Objects;

public final class OptionClickListener implements View.OnClickListener {

    public final int mode;
    public final LoginFragment fragment;

    public OptionClickListener(LoginFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                LoginFragment loginFragment = this.fragment;
                LoginPresenter loginPresenter = loginFragment.presenter;
                // The checkbox state at click time becomes the "enabled" value of the event; a
                // null presenter throws NullPointerException before any bundle is made.
                Boolean bl = ((CheckBox)loginFragment.binding.inputView).isChecked();
                Objects.requireNonNull(loginPresenter);
                Bundle bundle = new Bundle();
                bundle.putSerializable("enabled", bl);
                loginPresenter.analytics.logEvent("remember_password", bundle);
                return;
            }
            // Modes 1 and 2 do the same thing: they broadcast the live chat action through the hosting
            // activity.
            case 1: {
                Fragment loginFragment = this.fragment;
                loginFragment.getActivity().sendBroadcast(new Intent().setAction(BroadcastActions.OPEN_LIVE_CHAT));
                return;
            }
            case 2: {
                Fragment loginFragment = this.fragment;
                loginFragment.getActivity().sendBroadcast(new Intent().setAction(BroadcastActions.OPEN_LIVE_CHAT));
                return;
            }
            case 3: {
                LoginFragment loginFragment = this.fragment;
                Objects.requireNonNull(loginFragment);
                // The clicked view must be an ImageView, since its icon is swapped to match the
                // new state.
                ImageView imageView = (ImageView)view;
                // toggles between plain and masked password text
                if (((SettingsEditText)loginFragment.binding.headerView).getTransformationMethod() != null) {
                    ((SettingsEditText)loginFragment.binding.headerView).setTransformationMethod(null);
                    // Clearing the transformation shows the password as plain text with the hide
                    // icon; the else branch masks it again and sets the show icon.
                    imageView.setImageResource(AuthDrawableIds.ic_pwd_hide);
                } else {
                    ((SettingsEditText)loginFragment.binding.headerView).setTransformationMethod(new PasswordTransformationMethod());
                    imageView.setImageResource(AuthDrawableIds.ic_pwd_show);
                }
                SettingsEditText settingsEditText = (SettingsEditText)loginFragment.binding.headerView;
                // Moves the cursor to the end of the field's text, so it sits after the last
                // character after each toggle.
                settingsEditText.setSelection(settingsEditText.getTxt().length());
                return;
            }
            // Modes 4 to 8 and any other value all hand the clicked view, unchanged, to the
            // fragment's onClick.
            case 4: {
                this.fragment.onClick(view);
                return;
            }
            case 5: {
                this.fragment.onClick(view);
                return;
            }
            case 6: {
                this.fragment.onClick(view);
                return;
            }
            case 7: {
                this.fragment.onClick(view);
                return;
            }
            case 8: {
                this.fragment.onClick(view);
                return;
            }
        }
        this.fragment.onClick(view);
    }
}
