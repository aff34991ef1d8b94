package androidx.appcompat.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.auth.ui.ResetPasswordStep2Fragment;
import views.ViewFinder;

/**
 * The app's merged keyboard-action listener (TextView.OnEditorActionListener), the kind saying
 * which screen. Kind 1: the confirm-password field of the password reset sends the form, as its
 * button does.
 */
public final class s2_2 implements TextView.OnEditorActionListener {
    public final Object owner;
    public final int kind;

    public s2_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView field, int actionId, KeyEvent event) {
        boolean action = actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN);
        if (!action) return false;
        switch (kind) {
            case 1:
                ((ResetPasswordStep2Fragment) owner).validateAndSubmit();
                return true;
            default:
                ViewFinder.hideKeyboard(field);
                field.clearFocus();
                return true;
        }
    }
}
