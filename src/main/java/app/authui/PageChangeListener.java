/*
 * Repaints the step indicators and navigation icons of one of three screens from the position
 * passed to c. The constructor fixes kind and owner together. c switches on kind to choose which
 * screen type owner is cast to, then sets colors, icons or scroll state from the position. A kind
 * paired with an owner of the wrong type throws ClassCastException.
 */
package app.authui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.auth.support.AuthDrawableIds;
import app.resources.DrawableIds;
import com.evtario.sportpesa.authmodule.ui.registration_iom.RegistrationIoMActivity;
import com.evtario.sportpesa.authmodule.ui.reset_password.ResetPasswordActivity;

import v1.k_2;

public final class PageChangeListener extends k_2 {
    /**
     * Selects the branch in c: 0 for the terms dialog, 1 for the registration screen, and any
     * other value for the reset-password screen.
     */
    public final int kind;
    /**
     * Screen whose binding c edits; its runtime type must match kind.
     */
    public final Object owner;

    public PageChangeListener(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;

    }

    @Override
    public final void c(int position) {

        switch (kind) {
            // The scroll view gets o(33) and a relayout. Page 1 turns the line, the terms label
            // and the first oval to activeColor with the green tick; any other page uses
            // mutedColor and the plain tick.
            case 0:
                ((NestedScrollView) ((TermsPrivacyDialog) owner).binding.svTcPp).o(33);
                ((NestedScrollView) ((TermsPrivacyDialog) owner).binding.svTcPp).invalidate();
                ((NestedScrollView) ((TermsPrivacyDialog) owner).binding.svTcPp).requestLayout();
                ((View) ((TermsPrivacyDialog) owner).binding.vLine).setBackgroundColor(position == 1 ? ((TermsPrivacyDialog) owner).activeColor: ((TermsPrivacyDialog) owner).mutedColor);
                ((TextView) ((TermsPrivacyDialog) owner).binding.tvTermsAndCond).setTextColor(position == 1 ? ((TermsPrivacyDialog) owner).activeColor: ((TermsPrivacyDialog) owner).mutedColor);
                ((ImageView) ((TermsPrivacyDialog) owner).binding.imgOval1).setImageResource(position == 1 ? DrawableIds.ic_success_tick_green : DrawableIds.ic_success_tick);
                break;
            // The back icon tests position 0 while the step-two views test position 1, so position
            // 2 shows the back arrow with step two still in the default color.
            case 1:
                ((ImageView) ((RegistrationIoMActivity) owner).binding.imgBack).setImageResource(position == 0 ? DrawableIds.ic_close : DrawableIds.ic_back_white);
                ((TextView) ((RegistrationIoMActivity) owner).binding.tvStepTwo).setTextColor(position == 1 ? ((RegistrationIoMActivity) owner).lineActiveColor : ((RegistrationIoMActivity) owner).ovalDefaultColor);
                ((View) ((RegistrationIoMActivity) owner).binding.vStepLine).setBackgroundColor(position == 1 ? ((RegistrationIoMActivity) owner).lineActiveColor : ((RegistrationIoMActivity) owner).ovalDefaultColor);
                ((ImageView) ((RegistrationIoMActivity) owner).binding.imgStepTwoOval).setImageResource(position == 1 ? DrawableIds.ic_oval_register : AuthDrawableIds.bg_shape_oval_register);
                break;
            default:

                ((ImageView) ((ResetPasswordActivity) owner).binding.l).setImageResource(position == 1 ? DrawableIds.ic_back_white : DrawableIds.ic_close);
                break;
        }
    }
}
