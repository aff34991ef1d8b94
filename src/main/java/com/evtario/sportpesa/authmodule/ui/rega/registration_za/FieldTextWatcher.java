/*
 * Text watcher that runs after each edit of one registration field: it hides that field's error
 * text, empties it, and then refreshes the field's look. The fragment attaches one instance per
 * field, with type 0, 1 or 2. The two earlier callbacks are left empty, so all work happens only
 * after the edit has been applied to the text.
 */
package com.evtario.sportpesa.authmodule.ui.rega.registration_za;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class FieldTextWatcher implements TextWatcher {
    // Selects the field whose error is cleared: 0 ID/passport, 1 phone, otherwise code.
    public final int type;
    public final RegistrationZaFragment fragment;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public FieldTextWatcher(RegistrationZaFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0:
                // Set to GONE, so the error takes no layout space until it is shown again.
                this.fragment.binding.tvZaIdOrPassportErr.setVisibility(View.GONE);
                this.fragment.binding.tvZaIdOrPassportErr.setText("");
                // This runs last so that, with the error now hidden, the refresh drops the pressed
                // state and falls back to focus and text alone.
                this.fragment.updateIdFieldState();
                return;
            case 1:
                this.fragment.binding.tvPhoneErr.setVisibility(View.GONE);
                this.fragment.binding.tvPhoneErr.setText("");
                this.fragment.updatePhoneFieldState();
                return;
            default:
                this.fragment.binding.tvCodeErr.setVisibility(View.GONE);
                this.fragment.binding.tvCodeErr.setText("");
                this.fragment.updateCodeFieldState();
                return;
        }
    }
}
