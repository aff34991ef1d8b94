package app.conversation;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import views.ViewFinder;

/**
 * The keyboard's action key (done, next, go, or enter) on a form field; the kind says which
 * screen. The referral number step (6) submits the step as its next button does; on the other
 * screens the keyboard is closed and the field gives up the focus (their areas add their kind's
 * submit).
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final Object owner;
    public final int kind;

    public EditorActionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView field, int actionId, KeyEvent event) {
        boolean action = actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEND
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN);
        if (!action) return false;
        switch (kind) {
            case 6: {
                app.ui.fragments.RafikiNumberFragment fragment = (app.ui.fragments.RafikiNumberFragment) owner;
                fragment.onNextClicked((View) fragment.binding.leftView);
                return true;
            }
            default:
                ViewFinder.hideKeyboard(field);
                field.clearFocus();
                return true;
        }
    }
}
