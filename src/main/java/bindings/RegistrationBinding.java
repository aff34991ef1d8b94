/*
 * Inflates the registration layout and collects its root and five child views into one binding.
 * inflate is the entry point and always produces variant 0. The lookups run in a fixed order, and
 * the first missing view ends the process with an exception that names it.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import views.ViewFinder;
import funds.ui2.FundsTooltip;
import app.auth.support.IdRes;
import app.auth.support.LayoutRes;

public final class RegistrationBinding {
    public final int variant;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final android.widget.ImageView closeIcon;

    public final android.widget.ProgressBar progressBar;

    public final android.widget.TextView stepsText;

    /**
     * Holds the result of FundsTooltip.bind on the found child, not the child view itself.
     */
    public final funds.ui2.FundsTooltip lpButton;

    public final androidx.viewpager2.widget.ViewPager2 pager;

    /**
     * Returns rootLayout for any variant.
     */
    public final ConstraintLayout getRoot() {
        switch (variant) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    public static RegistrationBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller has to place getRoot() into a
        // window or container itself.
        View view = inflater.inflate(LayoutRes.activity_registration_ke_and_za, null, false);
        // Cast before any lookup. A layout whose root is not a ConstraintLayout throws
        // ClassCastException here.
        var rootLayout = (ConstraintLayout)view;
        var id = IdRes.img_close_icon;
        var img_close_icon = (ImageView)ViewFinder.findChildViewById(view, id);
        if (img_close_icon != null) {
            id = IdRes.pb_horizontal;
            var pb_horizontal = (ProgressBar)ViewFinder.findChildViewById(view, id);
            if (pb_horizontal != null) {
                id = IdRes.tv_steps;
                var tv_steps = (TextView)ViewFinder.findChildViewById(view, id);
                if (tv_steps != null) {
                    id = IdRes.v_lp_button;
                    var v_lp_button = ViewFinder.findChildViewById(view, id);
                    if (v_lp_button != null) {
                        var lpButton = FundsTooltip.bind(v_lp_button);
                        id = IdRes.vp2_rega;
                        var vp2_rega = (ViewPager2)ViewFinder.findChildViewById(view, id);
                        if (vp2_rega != null) {
                            var binding = new RegistrationBinding(rootLayout, img_close_icon, pb_horizontal, tv_steps, lpButton, vp2_rega, 0);
                            return binding;
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. id holds the id tried last, so the message names the
        // first missing view in the order: close icon, progress bar, steps text, button, pager.
        String str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    /**
     * Stores variant as given, with no range check; inflate passes 0.
     */
    public RegistrationBinding(ConstraintLayout rootLayout, ImageView closeIcon, ProgressBar progressBar, TextView stepsText, FundsTooltip lpButton, ViewPager2 pager, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
        this.progressBar = progressBar;
        this.stepsText = stepsText;
        this.lpButton = lpButton;
        this.pager = pager;
    }

}
