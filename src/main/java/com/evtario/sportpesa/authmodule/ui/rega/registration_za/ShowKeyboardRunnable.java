package com.evtario.sportpesa.authmodule.ui.rega.registration_za;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Brings the keyboard up on a field once it has settled (posted with a delay). */
public class ShowKeyboardRunnable implements Runnable {
    public final InputMethodManager inputMethodManager;
    public final View field;
    public final int kind;

    public ShowKeyboardRunnable(InputMethodManager inputMethodManager, View field, int kind) {
        this.inputMethodManager = inputMethodManager;
        this.field = field;
        this.kind = kind;
    }

    @Override
    public void run() {
        field.requestFocus();
        inputMethodManager.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
    }
}
