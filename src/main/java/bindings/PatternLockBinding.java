/*
 * Holds the views of a pattern-lock layout in two shapes, built by two constructors that set
 * variant to 0 or 1. Variant 0 carries the PatternLockView in patternView and an editable field in
 * patternHint. Variant 1 puts TextViews under those names, with a CardView and a Toolbar
 * elsewhere. Callers cast the View-typed fields according to variant.
 */
package bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.andrognito.patternlockview.PatternLockView;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

public final class PatternLockBinding {
    public final int variant;

    public final android.widget.FrameLayout frame;

    public final android.widget.Button actionButton;

    /**
     * A Button in variant 0 and a CardView in variant 1.
     */
    public final android.view.View cardView;

    /**
     * A ConstraintLayout in variant 0 and a TextView in variant 1.
     */
    public final android.view.View constraintRoot;

    public final android.widget.TextView patternHint;

    public final android.widget.ImageView leftImage;

    public final android.widget.ImageView rightImage;

    public final android.view.View iconView;

    /**
     * Typed ViewGroup so it can hold the LinearLayout of variant 0 and the Toolbar of variant 1.
     */
    public final android.view.ViewGroup toolbarView;

    /**
     * A PatternLockView only in variant 0. In variant 1 it is a TextView, so check variant before
     * casting it to PatternLockView.
     */
    public final android.view.View patternView;

    public final android.widget.TextView titleText;

    public final android.widget.TextView subtitleText;

    /**
     * Both branches return frame, so the result is the same for either variant.
     */
    public final FrameLayout getFrame() {
        switch (variant) {
            case 0:
                return frame;
            default:
                return frame;
        }
    }

    public PatternLockBinding(FrameLayout frame, Button actionButton, Button cardView, ConstraintLayout constraintRoot, SettingsEditText patternHint, ImageView leftImage, ImageView rightImage, ImageView iconView, LinearLayout toolbarView, PatternLockView patternView, TextView titleText, TextView subtitleText) {
        this.variant = 0;
        this.frame = frame;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.constraintRoot = constraintRoot;
        this.patternHint = patternHint;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.iconView = iconView;
        this.toolbarView = toolbarView;
        this.patternView = patternView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public PatternLockBinding(FrameLayout frame, Button actionButton, CardView cardView, ImageView leftImage, ImageView rightImage, TextView titleText, TextView subtitleText, TextView constraintRoot, TextView patternHint, TextView iconView, Toolbar toolbarView, TextView patternView) {
        this.variant = 1;
        this.frame = frame;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.constraintRoot = constraintRoot;
        this.patternHint = patternHint;
        this.iconView = iconView;
        this.toolbarView = toolbarView;
        this.patternView = patternView;
    }

}
