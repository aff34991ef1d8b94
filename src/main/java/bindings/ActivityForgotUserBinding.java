/*
 * Gathers the forgot-user screen's views, storing several under two names so the listener's names
 * and the layout's names reach the same object. Most fields are typed plain View, so callers cast
 * them to the SettingsEditText or Spinner they were given before making type-specific calls. Only
 * llPhone, toolbar, the two text views and the live chat button keep their own types.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

import funds.ui2.FundsTooltip;

/**
 * The views of activity_forgot_user. The click listener reads the date of birth field as
 * usernameInput, the prefix spinner as countrySpinner and the root as phoneLayout.
 */
public final class ActivityForgotUserBinding {
    /**
     * Passed last to the constructor and only stored here; nothing in this class reads it.
     */
    public final int variant;
    public final ConstraintLayout root;
    public final View dobInput;
    public final View usernameInput;
    public final View phoneInput;
    public final View arrowCountryCode;
    public final View arrowDob;
    public final View navIcon;
    public final View errorLayout;
    public final View nextLayout;
    /**
     * Holds the rootLayout argument, a second ConstraintLayout passed beside root; whether the two
     * are the same object is up to the caller.
     */
    public final View phoneLayout;
    public final LinearLayout llPhone;
    public final View prefixSpinner;
    public final View countrySpinner;
    public final Toolbar toolbar;
    public final View errorText;
    public final View errorDescText;
    public final TextView textView;
    public final TextView titleText;
    public final FundsTooltip liveChatButton;
    public final View separator;

    /**
     * The parameter order differs from the field order: rootLayout comes third and variant comes
     * last, and same-typed arguments swapped by mistake still compile.
     */
    public ActivityForgotUserBinding(ConstraintLayout root, SettingsEditText dobInput, SettingsEditText phoneInput,
            ConstraintLayout rootLayout, ImageView arrowCountryCode, ImageView arrowDob, ImageView navIcon,
            LinearLayout errorLayout, LinearLayout nextLayout, LinearLayout llPhone, Spinner prefixSpinner,
            Toolbar toolbar, TextView errorText, TextView errorDescText, TextView textView, TextView titleText,
            FundsTooltip liveChatButton, View separator, int variant) {
        this.variant = variant;
        this.root = root;
        this.dobInput = dobInput;
        this.usernameInput = dobInput;
        this.phoneInput = phoneInput;
        this.arrowCountryCode = arrowCountryCode;
        this.arrowDob = arrowDob;
        this.navIcon = navIcon;
        this.errorLayout = errorLayout;
        this.nextLayout = nextLayout;
        this.phoneLayout = rootLayout;
        this.llPhone = llPhone;
        this.prefixSpinner = prefixSpinner;
        this.countrySpinner = prefixSpinner;
        this.toolbar = toolbar;
        this.errorText = errorText;
        this.errorDescText = errorDescText;
        this.textView = textView;
        this.titleText = titleText;
        this.liveChatButton = liveChatButton;
        this.separator = separator;
    }

    /**
     * Returns root, not phoneLayout, even when the two were given different layouts.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
