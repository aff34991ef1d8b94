/*
 * Holds the views of one dialog layout in final fields, each set once by a constructor. Two
 * constructors cover two layouts that share the field names but put different widget types behind
 * them. Each constructor records its layout in variant: 1 for the one with an EditText input, 0
 * for the one with a CheckBox. Callers must cast fields typed View, TextView or Object, and
 * variant is the only field that tells which cast holds. Nothing checks the arguments, so a null
 * passed in stays null in its field.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;
import funds.ui2.FundsTooltip;

public final class DialogBinding {
    /**
     * Fixed by the constructor chosen (1 or 0) and never changed. No method in this class reads
     * it, so callers branch on it themselves.
     */
    public final int variant;

    public final android.widget.FrameLayout frame;

    public final android.widget.Button positiveButton;

    public final android.widget.Button negativeButton;

    /**
     * Typed TextView because the EditText of variant 1 and the CheckBox of variant 0 are both
     * TextView subclasses in the Android widget hierarchy.
     */
    public final android.widget.TextView inputView;

    /**
     * A RelativeLayout in variant 1 but a SettingsEditText in variant 0; headerView splits the
     * same way.
     */
    public final android.view.View contentView;

    public final android.view.View headerView;

    public final android.widget.ImageView leftIcon;

    public final android.widget.ImageView rightIcon;

    /**
     * A RelativeLayout in variant 1 and an ImageView in variant 0. footerView is a TextView in
     * variant 1 and an ImageView in variant 0.
     */
    public final android.view.View actionView;

    public final android.view.View footerView;

    public final android.widget.LinearLayout buttonRow;

    public final android.widget.LinearLayout formRow;

    public final android.widget.TextView titleText;

    public final android.widget.TextView subtitleText;

    public final android.widget.TextView messageText;

    public final android.widget.TextView firstLabel;

    public final android.widget.TextView secondLabel;

    public final android.widget.TextView thirdLabel;

    /**
     * Typed Object because the two layouts put unrelated types here: a TextView in variant 1 and a
     * FundsTooltip in variant 0. Check variant before casting, or the cast throws
     * ClassCastException.
     */
    public final java.lang.Object holder;

    public final android.view.View extraOne;

    public final android.view.View extraTwo;

    /**
     * Variant 1 layout. The parameter order differs from the field order, so match arguments by
     * name; extraOne and extraTwo arrive as TextViews here.
     */
    public DialogBinding(FrameLayout frame, Button positiveButton, Button negativeButton, EditText inputView, ImageView leftIcon, ImageView rightIcon, LinearLayout buttonRow, RelativeLayout contentView, LinearLayout formRow, RelativeLayout headerView, RelativeLayout actionView, TextView titleText, TextView subtitleText, TextView messageText, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView footerView, TextView holder, TextView extraOne, TextView extraTwo) {
        this.variant = 1;
        this.frame = frame;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.inputView = inputView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.buttonRow = buttonRow;
        this.contentView = contentView;
        this.formRow = formRow;
        this.headerView = headerView;
        this.actionView = actionView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.footerView = footerView;
        this.holder = holder;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
    }

    /**
     * Variant 0 layout. It has editable fields in contentView and headerView and plain Views for
     * extraOne and extraTwo.
     */
    public DialogBinding(FrameLayout frame, Button positiveButton, Button negativeButton, CheckBox inputView, SettingsEditText contentView, SettingsEditText headerView, ImageView leftIcon, ImageView rightIcon, ImageView actionView, ImageView footerView, LinearLayout buttonRow, LinearLayout formRow, TextView titleText, TextView subtitleText, TextView messageText, TextView firstLabel, TextView secondLabel, TextView thirdLabel, FundsTooltip holder, View extraOne, View extraTwo) {
        this.variant = 0;
        this.frame = frame;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.inputView = inputView;
        this.contentView = contentView;
        this.headerView = headerView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.actionView = actionView;
        this.footerView = footerView;
        this.buttonRow = buttonRow;
        this.formRow = formRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.holder = holder;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
    }

}
