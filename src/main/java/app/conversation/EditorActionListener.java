package app.conversation;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import views.ViewFinder;

/**
 * The keyboard's action key (done, next, go, or enter) on a form field; the kind says which
 * screen, and the key does what that screen's own button does: 2 logs in, 3 the registration's
 * password step and 4 its phone step go on, 5 completes the account verification, 6 the referral
 * number step and 8 the South African step go on, 9 and 10 the registration's next button, 11 the
 * Isle of Man registration's next button, 12 and 13 the password reset's next button, 14
 * transfers the chips.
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
            case 2:
                ((app.login.LoginFragment) owner).binding.positiveButton.performClick();
                return true;
            case 3:
                ((registration.PasswordFragment) owner).binding.btnAction.performClick();
                return true;
            case 4:
                ((registration.PhoneFragment) owner).binding.leftView.performClick();
                return true;
            case 5:
                ((rega.verify.VerifyAccountFragment) owner).binding.btnComplete.performClick();
                return true;
            case 6: {
                app.ui.fragments.RafikiNumberFragment fragment = (app.ui.fragments.RafikiNumberFragment) owner;
                fragment.onNextClicked((View) fragment.binding.leftView);
                return true;
            }
            case 8:
                ((com.evtario.sportpesa.authmodule.ui.rega.registration_za.RegistrationZaFragment) owner).binding.btnNextStep.performClick();
                return true;
            case 9:
            case 10:
                ((com.evtario.sportpesa.authmodule.ui.registration.RegistrationActivity) ((Fragment) owner).getActivity())
                        .binding.contentLayout.performClick();
                return true;
            case 11:
                ((com.evtario.sportpesa.authmodule.ui.registration_iom.RegistrationIoMActivity) ((Fragment) owner).getActivity())
                        .binding.nextLayout.performClick();
                return true;
            case 12:
            case 13:
                ((View) ((com.evtario.sportpesa.authmodule.ui.reset_password.ResetPasswordActivity) ((Fragment) owner).getActivity())
                        .binding.m).performClick();
                return true;
            case 14:
                ((app.chips.transfer.TransferChipsFragment) owner).binding.buttonTransfer.performClick();
                return true;
            default:
                ViewFinder.hideKeyboard(field);
                field.clearFocus();
                return true;
        }
    }
}
