/*
 * Restyles the registration screen's header as its pager moves between pages, using the page index
 * n as progress through the steps. The colors and the selected icon come from the constructor,
 * while unselected icons use a fixed oval drawable. applyTabStyle touches the activity's binding,
 * so it must run only once that binding is set.
 */
package app.registration;

import android.widget.ImageView;
import android.widget.TextView;

import app.pager.PageChangeCallback;
import app.resources.DrawableIds;
import app.auth.support.AuthDrawableIds;

import com.evtario.sportpesa.authmodule.ui.registration.RegistrationActivity;

public final class RegistrationTabStyler extends PageChangeCallback
{
    public final RegistrationActivity activity;
    public final int selectedTextColor;
    public final int unselectedTextColor;
    public final int selectedBackground;
    public final int unselectedBackground;
    public final int selectedIcon;

    /**
     * Page 0 shows a close icon and highlights nothing. Pages 1 and 2 highlight the first step,
     * and only page 2 also highlights the second. For example, n = 1 gives the back icon, a
     * selected firstRow and an oval secondRow. Any n of 3 or more shows the back icon with both
     * steps unselected.
     */
    @Override
    public final void applyTabStyle(final int n) {
        ((ImageView)this.activity.binding.passwordField).setImageResource((n == 0) ? DrawableIds.ic_close : DrawableIds.ic_back_white);
        this.activity.binding.titleText.setTextColor((n == 1 || n == 2) ? this.selectedTextColor : this.unselectedTextColor);
        this.activity.binding.dividerView.setBackgroundColor((n == 1 || n == 2) ? this.selectedBackground : this.unselectedBackground);
        ((ImageView)this.activity.binding.firstRow).setImageResource((n == 1 || n == 2) ? this.selectedIcon : AuthDrawableIds.bg_shape_oval_register);
        ((ImageView)this.activity.binding.secondRow).setImageResource((n == 2) ? this.selectedIcon : AuthDrawableIds.bg_shape_oval_register);
        ((TextView)this.activity.binding.subtitleText).setTextColor((n == 2) ? this.selectedTextColor : this.unselectedTextColor);
        this.activity.binding.extraView.setBackgroundColor((n == 2) ? this.selectedBackground : this.unselectedBackground);
    }
    
    public RegistrationTabStyler(final RegistrationActivity activity, final int selectedTextColor, final int unselectedTextColor, final int selectedBackground, final int unselectedBackground, final int selectedIcon) {
        super();
        this.activity = activity;
        this.selectedTextColor = selectedTextColor;
        this.unselectedTextColor = unselectedTextColor;
        this.selectedBackground = selectedBackground;
        this.unselectedBackground = unselectedBackground;
        this.selectedIcon = selectedIcon;
    }
}
