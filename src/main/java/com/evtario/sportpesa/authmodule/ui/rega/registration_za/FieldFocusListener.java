/*
 * Focus-change listener that refreshes the look of one of the registration fragment's three input
 * fields whenever that field gains or loses focus. The fragment attaches one instance per field,
 * with the field's index as type. The focus flag passed in is not read, because each refresh
 * method checks the field's focus itself.
 */
package com.evtario.sportpesa.authmodule.ui.rega.registration_za;

import android.view.View;

public final class FieldFocusListener implements View.OnFocusChangeListener {
    // Selects the field whose state is refreshed: 0 ID/passport, 1 phone, otherwise code.
    public final int type;
    public final RegistrationZaFragment fragment;

    public FieldFocusListener(RegistrationZaFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.type) {
            case 0:
                this.fragment.updateIdFieldState();
                return;
            case 1:
                this.fragment.updatePhoneFieldState();
                return;
            default:
                this.fragment.updateCodeFieldState();
                return;
        }
    }
}
