/*
 * Hooks LoginFragment's form checks to focus changes of its fields, with the check chosen by mode.
 */
package app.login;

import android.view.View;

import java.util.Objects;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final int mode;
    public final LoginFragment fragment;

    public FocusChangeListener(LoginFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Modes 0 and 1 run on every focus change, gained or lost; mode 0 validates the form and
        // mode 1 refreshes the password state.
        switch (this.mode) {
            case 0: {
                LoginFragment loginFragment = this.fragment;
                int n = LoginFragment.TYPE_NONE;
                loginFragment.validateForm();
                return;
            }
            case 1: {
                LoginFragment loginFragment = this.fragment;
                int n = LoginFragment.TYPE_NONE;
                loginFragment.updatePasswordState();
                return;
            }
        }
        LoginFragment loginFragment = this.fragment;
        int n = LoginFragment.TYPE_NONE;
        Objects.requireNonNull(loginFragment);
        // Other modes validate only when focus leaves the field, not when it arrives.
        if (!hasFocus) {
            loginFragment.validateForm();
        }
    }
}
