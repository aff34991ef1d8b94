package listeners;

import android.view.View;

/**
 * Focus changes of a screen's input field; the kind says which screen. The password, phone and
 * referral-number steps of the registration redraw their field's hover state (focused and without
 * an error); the other screens mark the field's frame (its parent) as hovered while it has the
 * focus.
 */
public final class FocusListener implements View.OnFocusChangeListener {
    public final Object owner;
    public final int kind;

    public FocusListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 2:
                ((registration.PasswordFragment) owner).updateState();
                return;
            case 3:
                ((registration.PhoneFragment) owner).updateHoverState();
                return;
            case 4:
                ((app.ui.fragments.RafikiNumberFragment) owner).updateButtonStates();
                return;
            default:
                if (view.getParent() instanceof View) ((View) view.getParent()).setHovered(hasFocus);
        }
    }
}
