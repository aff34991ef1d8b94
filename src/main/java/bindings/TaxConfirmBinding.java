/*
 * Holds view references for two layouts in one class; neither constructor looks up any view, both
 * only store what the caller passes. Each constructor fills its own group of fields and leaves the
 * other group null, so reading the tax fields of an instance built by the password constructor, or
 * the reverse, gives null. Only root is final, and both constructors set it. The password
 * constructor also copies some views into a second set of fields, so two names reach one view
 * object.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A merged view binding. The taxes confirmation of the chips transfer
 * (fragment_transfer_chips_taxes_confirm) holds the amount, the withholding tax, the total to be
 * deducted and the buttons. Other screens' variants (the registration's password step) add their
 * own constructor and fields.
 */
public final class TaxConfirmBinding {
    /**
     * Set by both constructors; getRoot hands it out as a plain View.
     */
    public final FrameLayout root;
    // The taxes confirmation.
    public Button btnAction;
    public ImageView imgClose;
    public LinearLayout llLabels;
    public RelativeLayout rlDialog;
    public TextView tvAmount;
    public TextView tvAmountLabel;
    public TextView tvCancel;
    public TextView tvDesc;
    public TextView tvKraWithholdingTax;
    public TextView tvKraWithholdingTaxLabel;
    public TextView tvTitle;
    public TextView tvTotalTaxAmountLabel;
    public TextView tvTotalToBeDeducted;

    /**
     * Leaves every password-step field, aliases included, null.
     */
    public TaxConfirmBinding(FrameLayout root, Button btnAction, ImageView imgClose, LinearLayout llLabels,
                             RelativeLayout rlDialog, TextView tvAmount, TextView tvAmountLabel,
                             TextView tvCancel, TextView tvDesc, TextView tvKraWithholdingTax,
                             TextView tvKraWithholdingTaxLabel, TextView tvTitle,
                             TextView tvTotalTaxAmountLabel, TextView tvTotalToBeDeducted) {
        this.root = root;
        this.btnAction = btnAction;
        this.imgClose = imgClose;
        this.llLabels = llLabels;
        this.rlDialog = rlDialog;
        this.tvAmount = tvAmount;
        this.tvAmountLabel = tvAmountLabel;
        this.tvCancel = tvCancel;
        this.tvDesc = tvDesc;
        this.tvKraWithholdingTax = tvKraWithholdingTax;
        this.tvKraWithholdingTaxLabel = tvKraWithholdingTaxLabel;
        this.tvTitle = tvTitle;
        this.tvTotalTaxAmountLabel = tvTotalTaxAmountLabel;
        this.tvTotalToBeDeducted = tvTotalToBeDeducted;
    }

    // The registration's password step (fragment_rega_password).
    public Button nextButton;
    /**
     * Declared as View though the password constructor stores a ConstraintLayout here, so callers
     * needing layout methods must cast.
     */
    public View inputLayout;
    /**
     * Holds the SettingsEditText widened to View; passwordInput refers to the same object.
     */
    public View passwordEdit;
    public LinearLayout rulesLayout;
    /**
     * Holds the ProgressBar widened to View; strengthBar refers to the same object.
     */
    public View progressBar;
    public TextView inputHintText;
    public TextView passwordLabel;
    public TextView errorText;
    public TextView instructionsText;
    public TextView strengthText;
    public TextView strengthValueText;
    public View showHideText;
    public View separator;
    // The same views under the names the password step's listeners and watcher read.
    public View passwordInput;
    public Button continueButton;
    public View strengthBar;
    /**
     * Despite its name this holds the strength TextView (strengthText), not a layout.
     */
    public TextView strengthContainer;
    /**
     * The same object as strengthValueText.
     */
    public TextView strengthLabel;

    /** The registration's password step: the views in id order. */
    public TaxConfirmBinding(FrameLayout root, Button nextButton, androidx.constraintlayout.widget.ConstraintLayout inputLayout,
                             com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText passwordEdit,
                             LinearLayout rulesLayout, android.widget.ProgressBar progressBar, TextView inputHintText,
                             TextView passwordLabel, TextView errorText, TextView instructionsText,
                             TextView strengthText, TextView strengthValueText, TextView showHideText, View separator) {
        this.root = root;
        this.nextButton = nextButton;
        this.inputLayout = inputLayout;
        this.passwordEdit = passwordEdit;
        this.rulesLayout = rulesLayout;
        this.progressBar = progressBar;
        this.inputHintText = inputHintText;
        this.passwordLabel = passwordLabel;
        this.errorText = errorText;
        this.instructionsText = instructionsText;
        this.strengthText = strengthText;
        this.strengthValueText = strengthValueText;
        this.showHideText = showHideText;
        this.separator = separator;
        // Aliases are copied once here, so reassigning passwordEdit or nextButton later does not
        // update passwordInput or continueButton.
        this.passwordInput = passwordEdit;
        this.continueButton = nextButton;
        this.strengthBar = progressBar;
        this.strengthContainer = strengthText;
        this.strengthLabel = strengthValueText;
    }

    /**
     * Returns the same FrameLayout whichever constructor ran.
     */
    public View getRoot() {
        return root;
    }
}
