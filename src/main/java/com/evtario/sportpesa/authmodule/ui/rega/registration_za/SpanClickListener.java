package com.evtario.sportpesa.authmodule.ui.rega.registration_za;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** The keyboard task (ShowKeyboardRunnable) under the name the request-code dialog uses. */
public final class SpanClickListener extends ShowKeyboardRunnable {
    public SpanClickListener(InputMethodManager inputMethodManager, View field, int kind) {
        super(inputMethodManager, field, kind);
    }
}
