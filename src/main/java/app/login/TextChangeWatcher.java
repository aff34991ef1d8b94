/*
 * Runs a LoginFragment check on each text change: mode 0 refreshes the password state and any
 * other mode validates the form. Only onTextChanged acts; the before and after callbacks do
 * nothing.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextChangeWatcher implements TextWatcher {

    public final int mode;
    public final LoginFragment fragment;

    public TextChangeWatcher(LoginFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        switch (this.mode) {
            case 0: {
                this.fragment.updatePasswordState();
                return;
            }
        }
        this.fragment.validateForm();
    }
}
