/*
 * Dismisses tooltips when a scroll view scrolls: type 0 targets ChangePasswordFragment, and any
 * other type targets RegistrationIoMActivity, with target cast to match.
 */
package app.password.ui;

import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.evtario.sportpesa.authmodule.ui.registration_iom.RegistrationIoMActivity;
import com.evtario.sportpesa.commonmodule.utils.tooltip.Tooltip;

public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int type;
    public final Object target;

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        switch (this.type) {
            // Dismisses on every scroll event; the null check covers scrolling before any text has
            // been typed.
            case 0: {
                Tooltip tooltip = ((ChangePasswordFragment) this.target).tooltip;
                if (tooltip != null) {
                    tooltip.dismiss();
                }
                return;
            }
            default: {
                RegistrationIoMActivity activity = (RegistrationIoMActivity) this.target;
                // Only real vertical movement dismisses both fragments' tooltips: if lastScrollY
                // is 120 and scrollY is 120 nothing happens, at 150 both dismiss; lastScrollY is
                // then set to the current value on every call.
                int scrollY = ((ScrollView) activity.binding.scrollView).getScrollY();
                if (activity.lastScrollY != scrollY) {
                    activity.firstFragment.dismissTooltip(null);
                    activity.secondFragment.dismissTooltips(null);
                }
                activity.lastScrollY = scrollY;
                return;
            }
        }
    }

    public ScrollListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
