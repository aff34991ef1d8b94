/*
 * One click listener class for the second reset page whose mode picks the action. Modes 0 and 1
 * resend the code, and modes 2 and 3 toggle password visibility on the clicked view. Any other
 * mode dismisses the fragment's common tooltip.
 */
package app.auth.ui;

import android.view.View;
import android.widget.ImageView;

import com.evtario.sportpesa.commonmodule.utils.tooltip.Tooltip;

public final class ResetPasswordFragmentClickListener implements View.OnClickListener{
    public final ResetPasswordStep2Fragment fragment;
    public final int mode;

    public ResetPasswordFragmentClickListener(ResetPasswordStep2Fragment fragment,int i6) {
        this.mode=i6;
        this.fragment=fragment;
    }

    @Override
    public final void onClick(View view) {
        // Modes 2 and 3 cast the clicked view to ImageView, so a listener in those modes must be
        // attached to an image view or the click throws ClassCastException.
        switch (mode){
            case 0:
                ResetPasswordStep2Fragment resetPasswordStep2Fragment = this.fragment;
                int i = ResetPasswordStep2Fragment.DEFAULT_VALUE;
                resetPasswordStep2Fragment.resendCode(); break;
            case 1:
                ResetPasswordStep2Fragment resetPasswordStep2Fragment2 = this.fragment;
                int i2 = ResetPasswordStep2Fragment.DEFAULT_VALUE;
                resetPasswordStep2Fragment2.resendCode(); break;
            case 2:
                ResetPasswordStep2Fragment resetPasswordStep2Fragment3 = this.fragment;
                int i3 = ResetPasswordStep2Fragment.DEFAULT_VALUE;
                resetPasswordStep2Fragment3.togglePasswordVisibility((ImageView) view); break;
            case 3:
                int i4 = ResetPasswordStep2Fragment.DEFAULT_VALUE;
                this.fragment.togglePasswordVisibility((ImageView) view); break;
            // commonTooltip may be null, and then the click does nothing.
            default: Tooltip tooltip = this.fragment.commonTooltip;
            if (tooltip != null) {
                tooltip.dismiss();
            } break;
        }
    }
}
