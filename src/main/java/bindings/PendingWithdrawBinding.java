package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A merged view binding. Variant 1 holds activity_successfully_set_username (the go-home button,
 * success image, toolbar, title and the body with its "try again" link), variant 2 holds
 * fragment_edit_avatar (delete button, toolbar, avatar rows and initials choice), variant 3 holds
 * fragment_rega_type_of_id (the ID and passport choices with the next button), variant 4 holds
 * adapter_withdraw_pending_card (a pending withdraw row). Other variants add
 * their own constructor and fields.
 */
public final class PendingWithdrawBinding {
    public final int variant;
    public final View root;
    // Variant 1.
    public View goHomeButton;
    public View successImage;
    public View toolbar;
    public View allSetText;
    public View titleText;
    public View messageText;
    public View bodyText;
    // Variant 2.
    public View deleteAvatarButton;
    public Object toolbarBinding;
    public View avatarsLayout;
    public View firstAndSecondRadio;
    public View firstNameRadio;
    public View secondNameRadio;
    public View selectionGroup;
    // Variant 3.
    public View nextButton;
    public View passportLayout;
    public View zaIdLayout;
    public View passportRadio;
    public View zaIdRadio;
    public View kindlyText;
    public View typeOfIdText;
    // Variant 4: adapter_withdraw_pending_card (a pending withdraw row).
    public View amountView;
    public View currencyView;
    public View amountLabelView;
    public View cancelView;
    public View dateView;
    public View withdrawToView;
    public View requestIdView;
    public View titleView;
    // Variant 5: fragment_withdraw_unverified.
    public View icon;
    public View documentsLayout;
    public View description;
    public View headerTitle;
    public Object notAvailable;

    /** Variant 4: the pending withdraw row, its views in layout order. */
    public PendingWithdrawBinding(RelativeLayout root, TextView amountView, TextView currencyView,
            TextView amountLabelView, TextView cancelView, TextView dateView, TextView withdrawToView,
            TextView requestIdView, TextView titleView, int variant) {
        this.variant = variant;
        this.root = root;
        this.amountView = amountView;
        this.currencyView = currencyView;
        this.amountLabelView = amountLabelView;
        this.cancelView = cancelView;
        this.dateView = dateView;
        this.withdrawToView = withdrawToView;
        this.requestIdView = requestIdView;
        this.titleView = titleView;
    }

    /** Variant 1; the root is passed twice, as the view binding does. */
    public PendingWithdrawBinding(ConstraintLayout root, Button goHomeButton, ConstraintLayout rootLayout,
            ImageView successImage, Toolbar toolbar, TextView allSetText, TextView modalTitleText, TextView text,
            TextView tryAgainText, int variant) {
        this.variant = variant;
        this.root = root;
        this.goHomeButton = goHomeButton;
        this.successImage = successImage;
        this.toolbar = toolbar;
        this.allSetText = allSetText;
        this.titleText = modalTitleText;
        this.messageText = text;
        this.bodyText = tryAgainText;
    }

    /** Variant 3; the root is passed twice, as the view binding does. */
    public PendingWithdrawBinding(FrameLayout root, Button nextButton, ConstraintLayout passportLayout,
            ConstraintLayout zaIdLayout, FrameLayout rootLayout, RadioButton passportRadio, RadioButton zaIdRadio,
            TextView kindlyText, TextView typeOfIdText, int variant) {
        this.variant = variant;
        this.root = root;
        this.nextButton = nextButton;
        this.passportLayout = passportLayout;
        this.zaIdLayout = zaIdLayout;
        this.passportRadio = passportRadio;
        this.zaIdRadio = zaIdRadio;
        this.kindlyText = kindlyText;
        this.typeOfIdText = typeOfIdText;
    }

    /** Variant 2, fragment_edit_avatar; the root is passed twice, as the view binding does. */
    public PendingWithdrawBinding(FrameLayout root, Button deleteAvatarButton, FrameLayout rootLayout,
            android.support.v4.media.session.j_2 toolbarBinding, LinearLayout avatarsLayout,
            RadioButton firstAndSecondRadio, RadioButton firstNameRadio, RadioButton secondNameRadio,
            RadioGroup selectionGroup, int variant) {
        this.variant = variant;
        this.root = root;
        this.deleteAvatarButton = deleteAvatarButton;
        this.toolbarBinding = toolbarBinding;
        this.avatarsLayout = avatarsLayout;
        this.firstAndSecondRadio = firstAndSecondRadio;
        this.firstNameRadio = firstNameRadio;
        this.secondNameRadio = secondNameRadio;
        this.selectionGroup = selectionGroup;
    }

    /**
     * Variant 5 holds fragment_withdraw_unverified: its icon, the list of documents to send, the
     * toolbar, description, header and title, and the "not available" block's binding.
     */
    public PendingWithdrawBinding(android.widget.FrameLayout root, android.widget.FrameLayout rootLayout, android.widget.ImageView icon,
                                  android.widget.LinearLayout documentsLayout, View toolbar, android.widget.TextView description,
                                  android.widget.TextView headerTitle, android.widget.TextView title, Object notAvailable, int variant) {
        this.variant = variant;
        this.root = root;
        this.icon = icon;
        this.documentsLayout = documentsLayout;
        this.toolbar = toolbar;
        this.description = description;
        this.headerTitle = headerTitle;
        this.titleText = title;
        this.notAvailable = notAvailable;
    }

    public View getRoot() {
        return root;
    }
}
