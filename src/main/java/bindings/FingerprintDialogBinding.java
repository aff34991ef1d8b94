/*
 * Holds the views of several unrelated layouts in one class, and the variant number tells which
 * group of fields is filled. The card constructor fills the final card fields. The variant 1 and
 * variant 2 constructors and the termsPrivacy factory all chain to it with nulls, so root stays
 * null, and they then put their own FrameLayout in frame plus their own views. getRoot relies on
 * that split: it returns root when set and frame otherwise. Fields of every other variant stay
 * null, so callers must check variant before reading a field.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

/**
 * The views of a casino bet history card (adapter_dravenor_casino_card, variant 5): the date
 * separator shown above the first bet of a day, the date, id, game name, stake and return. Variant
 * 1 holds the fingerprint dialog (fragment_fingerprint_dialog), variant 2 the South African
 * name-confirmation step (fragment_rega_verify_id_za); their root is in {@link #frame}.
 */
public final class FingerprintDialogBinding {

    /**
     * Passed in by every constructor except termsPrivacy, which fixes it at 4. It is the only
     * field that says which group of views is filled.
     */
    public final int variant;
    /**
     * Null for variants 1, 2 and 4, because they chain to the card constructor with null. getRoot
     * uses that null to fall back to frame.
     */
    public final ConstraintLayout root;
    public final RelativeLayout cardLayout;
    public final LinearLayout dateSeparatorLayout;
    public final RelativeLayout dateLayout;
    public final TextView dateText;
    public final TextView dateSeparatorText;
    public final TextView gameNameText;
    public final TextView idText;
    public final TextView returnText;
    public final TextView returnLabelText;
    public final TextView stakeText;
    public final TextView stakeLabelText;

    /**
     * Stores each argument as given, with no null checks. frame and the other variants' fields are
     * left null.
     */
    public FingerprintDialogBinding(ConstraintLayout root, RelativeLayout cardLayout, LinearLayout dateSeparatorLayout,
            RelativeLayout dateLayout, TextView dateText, TextView dateSeparatorText, TextView gameNameText,
            TextView idText, TextView returnText, TextView returnLabelText, TextView stakeText,
            TextView stakeLabelText, int variant) {
        this.variant = variant;
        this.root = root;
        this.cardLayout = cardLayout;
        this.dateSeparatorLayout = dateSeparatorLayout;
        this.dateLayout = dateLayout;
        this.dateText = dateText;
        this.dateSeparatorText = dateSeparatorText;
        this.gameNameText = gameNameText;
        this.idText = idText;
        this.returnText = returnText;
        this.returnLabelText = returnLabelText;
        this.stakeText = stakeText;
        this.stakeLabelText = stakeLabelText;
    }

    // Variants 1 and 2.
    public FrameLayout frame;
    // Variant 1: the fingerprint dialog.
    public View btnLater;
    public View btnYes;
    public View clPwdContainer;
    public View etPwd;
    public View imgFingerPrint;
    public View imgPwdIcon;
    public View imgShowPwd;
    public View llDialog;
    public View tvDesc;
    public View tvTitle;
    // Variant 2: the name-confirmation step.
    public View nextButton;
    public View nameLayout1;
    public View nameLayout2;
    public View nameLayout3;
    public View nameRadio1;
    public View nameRadio2;
    public View nameRadio3;
    public View reviewNamesText;
    public View needConfirmText;
    public View verifyAccountText;

    /** Variant 1; the root FrameLayout is passed twice, as the view binding does. */
    public FingerprintDialogBinding(FrameLayout frame, Button btnLater, Button btnYes, ConstraintLayout clPwdContainer,
            SettingsEditText etPwd, FrameLayout flRoot, ImageView imgFingerPrint, ImageView imgPwdIcon,
            ImageView imgShowPwd, LinearLayout llDialog, TextView tvDesc, TextView tvTitle, int variant) {
        // All three constructors take thirteen arguments, so the casts on null are what select the
        // card constructor through its ConstraintLayout first parameter. Without them the call
        // would not compile.
        this((ConstraintLayout) null, (RelativeLayout) null, (LinearLayout) null, (RelativeLayout) null, (TextView) null,
                (TextView) null, (TextView) null, (TextView) null, (TextView) null, (TextView) null, (TextView) null,
                (TextView) null, variant);
        // Set after the chained call, which leaves frame null. flRoot is not stored: frame already
        // holds the same root.
        this.frame = frame;
        this.btnLater = btnLater;
        this.btnYes = btnYes;
        this.clPwdContainer = clPwdContainer;
        this.etPwd = etPwd;
        this.imgFingerPrint = imgFingerPrint;
        this.imgPwdIcon = imgPwdIcon;
        this.imgShowPwd = imgShowPwd;
        this.llDialog = llDialog;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    /** Variant 2; the root FrameLayout is passed twice, as the view binding does. */
    public FingerprintDialogBinding(FrameLayout frame, Button nextButton, ConstraintLayout nameLayout1,
            ConstraintLayout nameLayout2, ConstraintLayout nameLayout3, FrameLayout flRoot, RadioButton nameRadio1,
            RadioButton nameRadio2, RadioButton nameRadio3, TextView reviewNamesText, TextView needConfirmText,
            TextView verifyAccountText, int variant) {
        // Same cast pattern as variant 1, which leaves root and all card fields null so that
        // getRoot returns frame.
        this((ConstraintLayout) null, (RelativeLayout) null, (LinearLayout) null, (RelativeLayout) null, (TextView) null,
                (TextView) null, (TextView) null, (TextView) null, (TextView) null, (TextView) null, (TextView) null,
                (TextView) null, variant);
        // flRoot is again dropped in favour of frame. The name rows and their radio buttons are
        // kept as plain Views, so callers cast before using them as RadioButton or
        // ConstraintLayout.
        this.frame = frame;
        this.nextButton = nextButton;
        this.nameLayout1 = nameLayout1;
        this.nameLayout2 = nameLayout2;
        this.nameLayout3 = nameLayout3;
        this.nameRadio1 = nameRadio1;
        this.nameRadio2 = nameRadio2;
        this.nameRadio3 = nameRadio3;
        this.reviewNamesText = reviewNamesText;
        this.needConfirmText = needConfirmText;
        this.verifyAccountText = verifyAccountText;
    }

    // variant 4: the terms and privacy dialog (dialog_fragment_tc_pp), root in frame
    public View btnCancel;
    public View btnOk;
    public View ccRegistration;
    public View imgOval1;
    public View imgOval2;
    public View svTcPp;
    public View tvPrivacyPolicy;
    public View tvTermsAndCond;
    public View vLine;
    public View vpTcPp;

    /**
     * Variant 4 (MORE's TermsPrivacyDialog). A factory rather than a constructor: another
     * 13-argument constructor would make the other variants' this(null, ...) calls ambiguous.
     */
    public static FingerprintDialogBinding termsPrivacy(FrameLayout frame, Button btnCancel, Button btnOk,
            ConstraintLayout ccRegistration, ImageView imgOval1, ImageView imgOval2, View svTcPp,
            TextView tvPrivacyPolicy, TextView tvTermsAndCond, View vLine, View vpTcPp) {
        // Builds through the card constructor with variant fixed at 4 and then fills the public
        // fields, since no constructor of this variant exists. Example: termsPrivacy(f,
        // ...).getRoot() returns f, because root is null.
        FingerprintDialogBinding b = new FingerprintDialogBinding((ConstraintLayout) null, (RelativeLayout) null,
                (LinearLayout) null, (RelativeLayout) null, (TextView) null, (TextView) null, (TextView) null,
                (TextView) null, (TextView) null, (TextView) null, (TextView) null, (TextView) null, 4);
        b.frame = frame;
        b.btnCancel = btnCancel;
        b.btnOk = btnOk;
        b.ccRegistration = ccRegistration;
        b.imgOval1 = imgOval1;
        b.imgOval2 = imgOval2;
        b.svTcPp = svTcPp;
        b.tvPrivacyPolicy = tvPrivacyPolicy;
        b.tvTermsAndCond = tvTermsAndCond;
        b.vLine = vLine;
        b.vpTcPp = vpTcPp;
        return b;
    }

    /**
     * Example: for variant 1, root is null, so the dialog's FrameLayout is returned. For a card,
     * root is returned even if frame was set later. This returns null only when both are null.
     */
    public View getRoot() {
        return root != null ? root : frame;
    }
}
