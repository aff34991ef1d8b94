/*
 * Holds the views of one inflated screen plus a variant number, all set once by the constructor;
 * getRoot exposes the top-level layout as a plain View.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of the temporarily-shutdown screen (activity_temporaly_shutdown, variant 3): the logo,
 * the call, email and social buttons, and the texts.
 */
public final class FingerprintDialogBinding {

    /**
     * Stored as given, with no range check; it is the last constructor argument even though it is
     * the first field.
     */
    public final int variant;
    public final ConstraintLayout root;
    public final ConstraintLayout content;
    public final ImageView logo;
    public final LinearLayout callButton;
    public final LinearLayout emailButton;
    public final LinearLayout facebookButton;
    public final LinearLayout instagramButton;
    public final LinearLayout twitterButton;
    public final TextView accountBlockedText;
    public final TextView phoneText;
    public final TextView thankYouText;
    public final TextView backSoonText;

    /**
     * Arguments go by position: five LinearLayout buttons, then four TextViews. A swap within
     * either group still compiles but binds the wrong view.
     */
    public FingerprintDialogBinding(ConstraintLayout root, ConstraintLayout content, ImageView logo,
            LinearLayout callButton, LinearLayout emailButton, LinearLayout facebookButton,
            LinearLayout instagramButton, LinearLayout twitterButton, TextView accountBlockedText,
            TextView phoneText, TextView thankYouText, TextView backSoonText, int variant) {
        this.variant = variant;
        this.root = root;
        this.content = content;
        this.logo = logo;
        this.callButton = callButton;
        this.emailButton = emailButton;
        this.facebookButton = facebookButton;
        this.instagramButton = instagramButton;
        this.twitterButton = twitterButton;
        this.accountBlockedText = accountBlockedText;
        this.phoneText = phoneText;
        this.thankYouText = thankYouText;
        this.backSoonText = backSoonText;
    }

    /**
     * Returns the same root object that was passed in, typed as View for callers that need only
     * that.
     */
    public View getRoot() {
        return root;
    }
}
