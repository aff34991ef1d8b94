/*
 * Holds the views of four layouts under one set of names, each layout built by its own constructor
 * and tagged in variant 0 to 3. The root sits in contentRoot as a ViewGroup: a FrameLayout for
 * variants 1 and 2 and a ConstraintLayout for 0 and 3. getFrame and getConstraintRoot each cast it
 * to one of those two types. Most other fields hold different widget types per variant, several
 * typed View or Object, so callers cast by variant. Field values are fixed at construction and
 * never checked for null.
 */
package bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.w_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;
import com.evtario.sportpesa.commonmodule.utils.views.ViewPagerNonSwipeable;
import funds.ui2.FundsTooltip;

public final class MainBinding {
    /**
     * Set by the constructor used, and the only clue to the real types behind the fields. Neither
     * getter uses it to decide anything, because every branch of each switch does the same cast.
     */
    public final int variant;

    /**
     * Declared as ViewGroup so it can hold both root kinds; the getters cast it to the concrete
     * one.
     */
    public final android.view.ViewGroup contentRoot;

    public final android.view.View phoneField;

    /**
     * A SettingsEditText in variants 1 and 2, a ConstraintLayout in 0 and an AppBarLayout in 3.
     */
    public final android.view.View emailField;

    public final android.view.View passwordField;

    public final android.view.View linkRow;

    public final android.widget.LinearLayout contentLayout;

    public final android.view.View firstRow;

    public final android.view.View secondRow;

    /**
     * A LinearLayout in variant 2, a ScrollView in 0, a TextView in 1 and a Button in 3.
     */
    public final android.view.View fieldsFrame;

    public final android.widget.TextView titleText;

    public final android.widget.TextView subtitleText;

    public final android.view.View hintText;

    /**
     * A TextView in variants 1 and 2 and a Toolbar in 0 and 3.
     */
    public final android.view.View footerText;

    /**
     * Typed Object because it is a TextView in variants 1 and 2 but a FundsTooltip in 0 and 3.
     * Casting it to TextView on a variant 0 or 3 binding throws ClassCastException.
     */
    public final java.lang.Object counterText;

    /**
     * Typed Object: a TextView in variant 2, a ViewPagerNonSwipeable in 0, a TabLayout in 3 and a
     * further type in 1.
     */
    public final java.lang.Object pageHolder;

    public final android.view.View dividerView;

    public final android.view.View extraView;

    /**
     * Both branches cast contentRoot to FrameLayout, so the call works only for variants 1 and 2.
     * On variant 0 or 3 the root is a ConstraintLayout and the cast throws ClassCastException.
     */
    public final FrameLayout getFrame() {
        switch (variant) {
            case 1:
                return (FrameLayout)contentRoot;
            default:
                return (FrameLayout)contentRoot;
        }
    }

    /**
     * The reverse of getFrame: it works only for variants 0 and 3, whose root is a
     * ConstraintLayout. Variants 1 and 2 throw ClassCastException here.
     */
    public final ConstraintLayout getConstraintRoot() {
        switch (variant) {
            case 0:
                return (ConstraintLayout)contentRoot;
            default:
                return (ConstraintLayout)contentRoot;
        }
    }

    /**
     * Variant 2: a FrameLayout root with three SettingsEditText inputs, and plain TextViews in
     * counterText and pageHolder.
     */
    public MainBinding(FrameLayout contentRoot, SettingsEditText phoneField, SettingsEditText emailField, SettingsEditText passwordField, FrameLayout linkRow, LinearLayout contentLayout, LinearLayout firstRow, LinearLayout secondRow, LinearLayout fieldsFrame, TextView titleText, TextView subtitleText, TextView hintText, TextView footerText, TextView counterText, TextView pageHolder, View dividerView, View extraView) {
        this.variant = 2;
        this.contentRoot = contentRoot;
        this.phoneField = phoneField;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.linkRow = linkRow;
        this.contentLayout = contentLayout;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.fieldsFrame = fieldsFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.counterText = counterText;
        this.pageHolder = pageHolder;
        this.dividerView = dividerView;
        this.extraView = extraView;
    }

    /**
     * Variant 0, with a ConstraintLayout root. The parameters are grouped by widget type, not by
     * field order, so pass arguments by the names shown.
     */
    public MainBinding(ConstraintLayout contentRoot, ConstraintLayout phoneField, ConstraintLayout emailField, ImageView passwordField, ImageView linkRow, ImageView firstRow, ImageView secondRow, LinearLayout contentLayout, ScrollView fieldsFrame, Toolbar footerText, TextView titleText, TextView subtitleText, TextView hintText, View dividerView, View extraView, FundsTooltip counterText, ViewPagerNonSwipeable pageHolder) {
        this.variant = 0;
        this.contentRoot = contentRoot;
        this.phoneField = phoneField;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.linkRow = linkRow;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.contentLayout = contentLayout;
        this.fieldsFrame = fieldsFrame;
        this.footerText = footerText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.dividerView = dividerView;
        this.extraView = extraView;
        this.counterText = counterText;
        this.pageHolder = pageHolder;
    }

    /**
     * Variant 1 (the registration code step, RegaCodeConfirmFragment). fieldsFrame and extraView are
     * TextViews here, unlike in variants 0 and 2. The root comes twice (it has an id of its own);
     * linkRow is the ID number row, footerText and subtitleText the customer care e-mail and phone;
     * emailField is the code, phoneField the ID number and passwordField the phone number.
     */
    public MainBinding(FrameLayout contentRoot, SettingsEditText emailField, SettingsEditText phoneField, SettingsEditText passwordField, FrameLayout firstRow, LinearLayout contentLayout, LinearLayout linkRow, LinearLayout secondRow, TextView titleText, TextView footerText, TextView subtitleText, TextView fieldsFrame, TextView hintText, TextView extraView, TextView counterText, w_2 pageHolder, View dividerView) {
        // Unlike variant 2, linkRow is a LinearLayout here and firstRow is the FrameLayout, and
        // the emailField parameter comes before phoneField.
        this.variant = 1;
        this.contentRoot = contentRoot;
        this.phoneField = phoneField;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.linkRow = linkRow;
        this.contentLayout = contentLayout;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.fieldsFrame = fieldsFrame;
        this.footerText = footerText;
        this.extraView = extraView;
        this.counterText = counterText;
        this.pageHolder = pageHolder;
        this.dividerView = dividerView;
    }

    /**
     * Variant 3: titleText, subtitleText and fieldsFrame are Buttons. They still fit their
     * TextView and View fields because Button extends TextView.
     */
    public MainBinding(ConstraintLayout contentRoot, AppBarLayout emailField, Button fieldsFrame, Button titleText, Button subtitleText, FrameLayout hintText, ConstraintLayout phoneField, ImageView passwordField, ImageView linkRow, ImageView firstRow, ImageView secondRow, ImageView dividerView, LinearLayout contentLayout, LinearLayout extraView, TabLayout pageHolder, Toolbar footerText, FundsTooltip counterText) {
        this.variant = 3;
        this.contentRoot = contentRoot;
        this.emailField = emailField;
        this.fieldsFrame = fieldsFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.phoneField = phoneField;
        this.passwordField = passwordField;
        this.linkRow = linkRow;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.extraView = extraView;
        this.pageHolder = pageHolder;
        this.footerText = footerText;
        this.counterText = counterText;
    }

}
