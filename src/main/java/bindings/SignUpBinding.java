/*
 * Holds the views of two layouts under one long list of names, built by two constructors that set
 * variant to 1 or 0. Many names carry different widgets per variant; for example, labelFour to
 * labelEleven are TextViews in variant 1 and ImageViews in variant 0. Such fields are typed View
 * or Object, and callers cast them by variant. Only the variant 1 constructor also fills a second
 * set of error-view names; in variant 0 those stay null.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.s3_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.AvatarBinding;
import app.binding.BalanceBinding;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

public final class SignUpBinding {
    /**
     * Set to 1 or 0 by the constructor. getFrame ignores it, and nothing else in this class reads
     * it.
     */
    public final int variant;

    public final android.widget.FrameLayout frame;

    public final android.view.View contentView;

    /**
     * An EditText in variant 1 and a SettingsEditText in variant 0, which this field holds
     * directly without a cast.
     */
    public final android.widget.EditText codeInput;

    /**
     * Typed Object: a BalanceBinding in variant 1 and a SettingsEditText in variant 0.
     */
    public final java.lang.Object balanceHolder;

    public final android.widget.ImageView logoImage;

    /**
     * Typed Object: a SettingsEditText in variant 0 and a different type in variant 1.
     */
    public final java.lang.Object toolbarHolder;

    public final android.widget.LinearLayout rowOne;

    public final android.widget.LinearLayout rowTwo;

    public final android.widget.LinearLayout rowThree;

    public final android.widget.LinearLayout rowFour;

    public final android.view.View sectionOne;

    public final android.view.View sectionTwo;

    public final android.view.View sectionThree;

    public final android.view.View scrollArea;

    public final android.view.View appToolbar;

    public final android.widget.TextView labelOne;

    public final android.widget.TextView labelTwo;

    public final android.widget.TextView labelThree;

    /**
     * labelFour to labelEleven are TextViews in variant 1 and ImageViews in variant 0. The error
     * aliases take labelSeven, labelEight and labelTen, but only in variant 1.
     */
    public final android.view.View labelFour;

    public final android.view.View labelFive;

    public final android.view.View labelSix;

    public final android.view.View labelSeven;

    public final android.view.View labelEight;

    public final android.view.View labelNine;

    public final android.view.View labelTen;

    public final android.view.View labelEleven;

    /**
     * Typed Object: a TextView in variant 1 and an AvatarBinding in variant 0.
     */
    public final java.lang.Object avatarHolder;

    /**
     * dividerOne to dividerFive are TextViews in variant 1 and LinearLayouts in variant 0.
     */
    public final android.view.View dividerOne;

    public final android.view.View dividerTwo;

    public final android.view.View dividerThree;

    public final android.view.View dividerFour;

    public final android.view.View dividerFive;

    /**
     * A TextView in variant 1 and a RadioButton in variant 0, which a TextView field can hold;
     * footerTwo is the same.
     */
    public final android.widget.TextView footerOne;

    public final android.widget.TextView footerTwo;

    /**
     * sessionHolder, extraOne and extraTwo are typed Object because variant 0 passes non-View
     * types for them. Variant 1 passes a TextView, a TextView and a View.
     */
    public final java.lang.Object sessionHolder;

    public final java.lang.Object extraOne;

    public final java.lang.Object extraTwo;

    /**
     * Variant 1's error views under the names the amount screen's runnables use: errorContainer
     * and errorLayout (cl_err_container), titleLabel (tv_err_title), errorLabel and errorText
     * (tv_err_desc), hintText (tv_min_max), inputField and amountInput (et_amount); null otherwise.
     */
    public android.view.View errorContainer, errorLayout;
    /**
     * Unlike the fields above, these are not final, so any code holding the binding can repoint
     * them. When the variant 1 constructor sets them, errorLabel and errorText share one object.
     */
    public android.widget.TextView titleLabel, errorLabel, errorText, hintText;
    public android.widget.EditText inputField, amountInput;

    /**
     * Returns frame in both branches, whatever variant holds.
     */
    public final FrameLayout getFrame() {
        switch (variant) {
            case 0:
                return frame;
            default:
                return frame;
        }
    }

    /**
     * Variant 1. The parameters are listed in field order, and every argument is stored as given
     * without null checks.
     */
    public SignUpBinding(FrameLayout frame, ConstraintLayout contentView, EditText codeInput, BalanceBinding balanceHolder, ImageView logoImage, s3_2 toolbarHolder, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, RelativeLayout sectionOne, RelativeLayout sectionTwo, RelativeLayout sectionThree, ScrollView scrollArea, Toolbar appToolbar, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight, TextView labelNine, TextView labelTen, TextView labelEleven, TextView avatarHolder, TextView dividerOne, TextView dividerTwo, TextView dividerThree, TextView dividerFour, TextView dividerFive, TextView footerOne, TextView footerTwo, TextView sessionHolder, TextView extraOne, View extraTwo) {
        this.variant = 1;
        this.frame = frame;
        this.contentView = contentView;
        this.codeInput = codeInput;
        this.balanceHolder = balanceHolder;
        this.logoImage = logoImage;
        this.toolbarHolder = toolbarHolder;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.scrollArea = scrollArea;
        this.appToolbar = appToolbar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.avatarHolder = avatarHolder;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
        this.footerOne = footerOne;
        this.footerTwo = footerTwo;
        this.sessionHolder = sessionHolder;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
        // The aliases are filled from the parameters, not from the fields. That way labelSeven,
        // labelEight and labelTen keep their TextView type and need no cast from View.
        this.errorContainer = contentView;
        this.errorLayout = contentView;
        this.titleLabel = labelSeven;
        this.errorLabel = labelEight;
        this.errorText = labelEight;
        this.hintText = labelTen;
        // inputField and amountInput both take codeInput, so both names reach the same EditText.
        this.inputField = codeInput;
        this.amountInput = codeInput;
    }

    /**
     * Variant 0: the error aliases are never assigned and stay null, so using them on this variant
     * throws NullPointerException.
     */
    public SignUpBinding(FrameLayout frame, SettingsEditText contentView, SettingsEditText codeInput, SettingsEditText balanceHolder, SettingsEditText toolbarHolder, SettingsEditText sectionOne, SettingsEditText sectionTwo, SettingsEditText sectionThree, SettingsEditText scrollArea, SettingsEditText appToolbar, SettingsEditText labelOne, SettingsEditText labelTwo, SettingsEditText labelThree, ImageView logoImage, ImageView labelFour, ImageView labelFive, ImageView labelSix, ImageView labelSeven, ImageView labelEight, ImageView labelNine, ImageView labelTen, ImageView labelEleven, AvatarBinding avatarHolder, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, LinearLayout dividerOne, LinearLayout dividerTwo, LinearLayout dividerThree, LinearLayout dividerFour, LinearLayout dividerFive, RadioButton footerOne, RadioButton footerTwo, android.support.v4.media.session.j_2 sessionHolder, androidx.fragment.app.q_2 extraOne, androidx.fragment.app.q_2 extraTwo) {
        this.variant = 0;
        this.frame = frame;
        this.contentView = contentView;
        this.codeInput = codeInput;
        this.balanceHolder = balanceHolder;
        this.toolbarHolder = toolbarHolder;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.scrollArea = scrollArea;
        this.appToolbar = appToolbar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.logoImage = logoImage;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.avatarHolder = avatarHolder;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
        this.footerOne = footerOne;
        this.footerTwo = footerTwo;
        this.sessionHolder = sessionHolder;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
    }

}
