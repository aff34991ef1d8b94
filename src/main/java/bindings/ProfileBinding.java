/*
 * Holds the views of a profile-style layout under shared names across six layouts, each built by
 * its own constructor and tagged in variant 0 to 5. Only variant 5 has a factory here. bind looks
 * up eight child views of an already inflated LinearLayout by id and stops at the first one
 * missing. If all are found, it builds the binding with the root serving as both frame and row.
 * frame is stored as a ViewGroup and darkModeSwitch as Object, so callers cast them according to
 * variant.
 */
package bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import views.ViewFinder;
import com.evtario.sportpesa.commonmodule.utils.views.ProgressWheel;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;
import layouts.IncludedLayoutBinding;
import app.resources2.ViewIds;

public final class ProfileBinding {
    public final int variant;

    public final android.view.ViewGroup frame;

    public final android.view.View verifiedIcon;

    public final android.view.View preVerifiedIcon;

    public final android.view.View row;

    public final android.widget.TextView verifiedText;

    public final android.view.View languageButton;

    public final android.view.View arrowIcon;

    /**
     * Typed Object because its type varies the most: an IncludedLayoutBinding in variant 3, a
     * RadioButton in 2, a TextView in 0, a RelativeLayout in 1, a plain View in 4 and a
     * SwitchCompat in 5.
     */
    public final java.lang.Object darkModeSwitch;

    public final android.widget.TextView preVerifiedText;

    public final android.widget.TextView titleText;

    /**
     * Every branch casts frame to FrameLayout, which only works for variants 1, 2 and 3. For 0
     * (ConstraintLayout), 4 (RelativeLayout) and 5 (LinearLayout) it throws ClassCastException,
     * and that includes every binding made by bind.
     */
    public final FrameLayout getFrame() {
        switch (variant) {
            case 1:
                return (FrameLayout)frame;
            case 2:
                return (FrameLayout)frame;
            default:
                return (FrameLayout)frame;
        }
    }

    /**
     * Each lookup runs only if every earlier one returned non-null. id is reassigned just before
     * each lookup, so when the chain breaks, id names the view that was not found.
     */
    public static ProfileBinding bind(View v) {
        var id = ViewIds.img_arrow;
        var img_arrow = (ImageView)ViewFinder.findChildViewById(v, id);
        if (img_arrow != null) {
            id = ViewIds.img_pre_verified;
            var img_pre_verified = (ImageView)ViewFinder.findChildViewById(v, id);
            if (img_pre_verified != null) {
                id = ViewIds.img_verified;
                var img_verified = (ImageView)ViewFinder.findChildViewById(v, id);
                if (img_verified != null) {
                    // The root is cast only after three lookups succeed. If v is not a
                    // LinearLayout, this throws ClassCastException instead of the missing-view
                    // error below.
                    var rootLayout = (LinearLayout)v;
                    id = ViewIds.radio_button_language;
                    var radio_button_language = (RadioButton)ViewFinder.findChildViewById(v, id);
                    if (radio_button_language != null) {
                        id = ViewIds.sw_dark_mode;
                        var sw_dark_mode = (SwitchCompat)ViewFinder.findChildViewById(v, id);
                        if (sw_dark_mode != null) {
                            id = ViewIds.tv_pre_verified;
                            var tv_pre_verified = (TextView)ViewFinder.findChildViewById(v, id);
                            if (tv_pre_verified != null) {
                                id = ViewIds.tv_title;
                                var tv_title = (TextView)ViewFinder.findChildViewById(v, id);
                                if (tv_title != null) {
                                    id = ViewIds.tv_verified;
                                    var tv_verified = (TextView)ViewFinder.findChildViewById(v, id);
                                    if (tv_verified != null) {
                                        // rootLayout fills both frame and row, so in this variant
                                        // those two fields are the same object.
                                        var binding = new ProfileBinding(rootLayout, img_arrow, img_pre_verified, img_verified, rootLayout, radio_button_language, sw_dark_mode, tv_pre_verified, tv_title, tv_verified);
                                        return binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if img_arrow and img_pre_verified
        // are found but img_verified is not, id still holds ViewIds.img_verified and the message
        // carries that resource's name. getResourceName itself throws Resources.NotFoundException
        // for an id with no name.
        String str = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    /**
     * Variant 3: darkModeSwitch holds an IncludedLayoutBinding and row holds a Toolbar.
     */
    public ProfileBinding(FrameLayout frame, FrameLayout preVerifiedIcon, LinearLayout verifiedIcon, LinearLayout arrowIcon, Toolbar row, TextView preVerifiedText, TextView titleText, TextView verifiedText, TextView languageButton, IncludedLayoutBinding darkModeSwitch) {
        this.variant = 3;
        this.frame = frame;
        this.preVerifiedIcon = preVerifiedIcon;
        this.verifiedIcon = verifiedIcon;
        this.arrowIcon = arrowIcon;
        this.row = row;
        this.preVerifiedText = preVerifiedText;
        this.titleText = titleText;
        this.verifiedText = verifiedText;
        this.languageButton = languageButton;
        this.darkModeSwitch = darkModeSwitch;
    }

    /**
     * Variant 2: arrowIcon, row and darkModeSwitch are all RadioButtons.
     */
    public ProfileBinding(FrameLayout frame, FrameLayout preVerifiedIcon, LinearLayout verifiedIcon, RadioButton arrowIcon, RadioButton row, RadioButton darkModeSwitch, TextView preVerifiedText, TextView titleText, TextView verifiedText, TextView languageButton) {
        this.variant = 2;
        this.frame = frame;
        this.preVerifiedIcon = preVerifiedIcon;
        this.verifiedIcon = verifiedIcon;
        this.arrowIcon = arrowIcon;
        this.row = row;
        this.darkModeSwitch = darkModeSwitch;
        this.preVerifiedText = preVerifiedText;
        this.titleText = titleText;
        this.verifiedText = verifiedText;
        this.languageButton = languageButton;
    }

    /**
     * Variant 0, the only one with a ConstraintLayout root; verifiedIcon is a Button here.
     */
    public ProfileBinding(ConstraintLayout frame, Button verifiedIcon, ConstraintLayout preVerifiedIcon, ImageView arrowIcon, Toolbar row, TextView preVerifiedText, TextView titleText, TextView verifiedText, TextView languageButton, TextView darkModeSwitch) {
        this.variant = 0;
        this.frame = frame;
        this.verifiedIcon = verifiedIcon;
        this.preVerifiedIcon = preVerifiedIcon;
        this.arrowIcon = arrowIcon;
        this.row = row;
        this.preVerifiedText = preVerifiedText;
        this.titleText = titleText;
        this.verifiedText = verifiedText;
        this.languageButton = languageButton;
        this.darkModeSwitch = darkModeSwitch;
    }

    /**
     * Variant 1: three SettingsEditText inputs sit in preVerifiedIcon, row and verifiedText, and
     * darkModeSwitch is a RelativeLayout.
     */
    public ProfileBinding(FrameLayout frame, Button verifiedIcon, SettingsEditText preVerifiedIcon, SettingsEditText row, SettingsEditText verifiedText, FrameLayout languageButton, ImageView arrowIcon, RelativeLayout darkModeSwitch, TextView preVerifiedText, TextView titleText) {
        this.variant = 1;
        this.frame = frame;
        this.verifiedIcon = verifiedIcon;
        this.preVerifiedIcon = preVerifiedIcon;
        this.row = row;
        this.verifiedText = verifiedText;
        this.languageButton = languageButton;
        this.arrowIcon = arrowIcon;
        this.darkModeSwitch = darkModeSwitch;
        this.preVerifiedText = preVerifiedText;
        this.titleText = titleText;
    }

    /**
     * Variant 4: a RelativeLayout root with a ProgressWheel in row.
     */
    public ProfileBinding(RelativeLayout frame, ImageView arrowIcon, AppCompatImageView preVerifiedIcon, LinearLayout verifiedIcon, ProgressWheel row, RelativeLayout languageButton, TextView preVerifiedText, TextView titleText, TextView verifiedText, View darkModeSwitch) {
        this.variant = 4;
        this.frame = frame;
        this.arrowIcon = arrowIcon;
        this.preVerifiedIcon = preVerifiedIcon;
        this.verifiedIcon = verifiedIcon;
        this.row = row;
        this.languageButton = languageButton;
        this.preVerifiedText = preVerifiedText;
        this.titleText = titleText;
        this.verifiedText = verifiedText;
        this.darkModeSwitch = darkModeSwitch;
    }

    /**
     * Variant 5, the one bind builds. The parameter order matches the order of bind's arguments,
     * so each looked-up view lands in the field of the same name.
     */
    public ProfileBinding(LinearLayout frame, ImageView arrowIcon, ImageView preVerifiedIcon, ImageView verifiedIcon, LinearLayout row, RadioButton languageButton, SwitchCompat darkModeSwitch, TextView preVerifiedText, TextView titleText, TextView verifiedText) {
        this.variant = 5;
        this.frame = frame;
        this.arrowIcon = arrowIcon;
        this.preVerifiedIcon = preVerifiedIcon;
        this.verifiedIcon = verifiedIcon;
        this.row = row;
        this.languageButton = languageButton;
        this.darkModeSwitch = darkModeSwitch;
        this.preVerifiedText = preVerifiedText;
        this.titleText = titleText;
        this.verifiedText = verifiedText;
    }

}
