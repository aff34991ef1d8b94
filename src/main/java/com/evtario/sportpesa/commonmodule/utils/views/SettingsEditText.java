package com.evtario.sportpesa.commonmodule.utils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's form field: an edit text that can be made read-only, knows whether its content is
 * valid (no error shown), and gives its text as a string.
 */
public class SettingsEditText extends EditText {

    public boolean editable = true;
    public boolean valid = true;

    public SettingsEditText(Context context) {
        super(context);
    }

    public SettingsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The text as a trimmed string, "" when empty. */
    public String getTxt() {
        return getText() == null ? "" : getText().toString().trim();
    }

    /** Also takes the clearing that typing into the field does (TextView's two-argument call). */
    @Override
    public void setError(CharSequence error, android.graphics.drawable.Drawable icon) {
        super.setError(error, icon);
        valid = error == null;
    }

    /** Shows or clears the error state without a message. */
    public void showError(boolean show) {
        valid = !show;
        if (!show) {
            super.setError(null);
        }
        setActivated(show);
    }

    /** A read-only field keeps its text but takes no input or focus. */
    public void setEditable(boolean editable) {
        this.editable = editable;
        setInputEnabled(editable);
    }

    public void setInputEnabled(boolean enabled) {
        setEnabled(enabled);
        setFocusable(enabled);
        setFocusableInTouchMode(enabled);
    }
}
