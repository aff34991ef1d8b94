/*
 * Carries two layouts in one class. The first constructor fills the final fields of the support
 * screen: toolbar, headings and contact row bindings. The second chains to it with only root set
 * and then fills the mutable fields of the account verification step, so the support fields stay
 * null in that case. Both constructors set root, the one field shared by the two layouts.
 */
package bindings;

import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import android.widget.Button;
import android.view.View;
import android.widget.FrameLayout;

import evdedex.tasks.ContactItemBinding;

/**
 * View binding of the support screen (fragment_support): the toolbar, the section headings and
 * the contact rows.
 */
public final class SupportBinding {
    /**
     * Set by both constructors, so it is the one field that is filled whichever layout is held.
     */
    public final FrameLayout root;
    public final View toolbar;
    public final View emailTitleText;
    public final View longText;
    public final View socialNetworksText;
    /**
     * The contact rows are null when the instance was built by the verification constructor.
     */
    public final ContactItemBinding email;
    public final ContactItemBinding facebook;
    public final ContactItemBinding instagram;
    public final ContactItemBinding number1;
    public final ContactItemBinding number2;
    public final ContactItemBinding poBox;
    public final ContactItemBinding twitter;
    public final ContactItemBinding website;

    /**
     * Stores each argument as given. The verification fields below stay null.
     */
    public SupportBinding(FrameLayout root, View toolbar, View emailTitleText, View longText, View socialNetworksText,
            ContactItemBinding email, ContactItemBinding facebook, ContactItemBinding instagram,
            ContactItemBinding number1, ContactItemBinding number2, ContactItemBinding poBox,
            ContactItemBinding twitter, ContactItemBinding website) {
        this.root = root;
        this.toolbar = toolbar;
        this.emailTitleText = emailTitleText;
        this.longText = longText;
        this.socialNetworksText = socialNetworksText;
        this.email = email;
        this.facebook = facebook;
        this.instagram = instagram;
        this.number1 = number1;
        this.number2 = number2;
        this.poBox = poBox;
        this.twitter = twitter;
        this.website = website;
    }

    // The registration's account verification step (fragment_verify_account).
    public Button btnComplete;
    public ConstraintLayout clInputPhone;
    public ConstraintLayout clRegaCode;
    public ConstraintLayout clVerifyAccount;
    public SettingsEditText etCode;
    public SettingsEditText etPhone;
    public TextView tvCodeErr;
    public TextView tvCountryCode;
    public TextView tvInputHintPhone;
    public TextView tvInputHintRegaCode;
    public TextView tvPhoneErr;
    public TextView tvUWillReceive;
    /** etPhone and etCode again, under the names the verification's click listener reads. */
    public SettingsEditText phoneInput;
    public SettingsEditText codeInput;

    /** The account verification step: the views in id order. */
    public SupportBinding(FrameLayout root, Button btnComplete, ConstraintLayout clInputPhone, ConstraintLayout clRegaCode,
            ConstraintLayout clVerifyAccount, SettingsEditText etCode, SettingsEditText etPhone, TextView tvCodeErr,
            TextView tvCountryCode, TextView tvInputHintPhone, TextView tvInputHintRegaCode, TextView tvPhoneErr,
            TextView tvUWillReceive) {
        // Both constructors take thirteen arguments and a FrameLayout first. The (View) cast on
        // the second null rules out the Button parameter of this constructor, so the call resolves
        // to the support constructor.
        this(root, (View) null, null, null, null, null, null, null, null, null, null, null, null);
        this.btnComplete = btnComplete;
        this.clInputPhone = clInputPhone;
        this.clRegaCode = clRegaCode;
        this.clVerifyAccount = clVerifyAccount;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.tvCodeErr = tvCodeErr;
        this.tvCountryCode = tvCountryCode;
        this.tvInputHintPhone = tvInputHintPhone;
        this.tvInputHintRegaCode = tvInputHintRegaCode;
        this.tvPhoneErr = tvPhoneErr;
        this.tvUWillReceive = tvUWillReceive;
        // Copied from the parameters, so phoneInput and codeInput are the same objects as etPhone
        // and etCode, or null when those are null.
        this.phoneInput = etPhone;
        this.codeInput = etCode;
    }
}
