package bindings;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The view binding of fragment_withdraw_confirm: the code field, the confirm button, the toolbar
 * and the error box. Its callers read some views under two names (the error box is also the
 * container, form container and error layout; the error text is also the message text).
 */
public final class WithdrawConfirmBinding {
    public final FrameLayout root;
    public final Button confirmButton;
    public final ConstraintLayout errContainer;
    public final EditText otpEdit;
    public final ImageView checkImage;
    public final LinearLayout otpLayout;
    public final Toolbar toolbar;
    public final TextView amountLabel;
    public final TextView confirmText;
    public final TextView errorText;

    public final Object toolbarView;
    public final Object editView;
    public final Object leftView;
    public final Object inputField;
    public final Object formContainer;
    public final Object container;
    public final Object errorLayout;
    public final TextView messageText;

    public WithdrawConfirmBinding(FrameLayout root, Button confirmButton, ConstraintLayout errContainer,
                                  EditText otpEdit, ImageView checkImage, LinearLayout otpLayout,
                                  Toolbar toolbar, TextView amountLabel, TextView confirmText,
                                  TextView errorText) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.errContainer = errContainer;
        this.otpEdit = otpEdit;
        this.checkImage = checkImage;
        this.otpLayout = otpLayout;
        this.toolbar = toolbar;
        this.amountLabel = amountLabel;
        this.confirmText = confirmText;
        this.errorText = errorText;
        this.toolbarView = toolbar;
        this.editView = otpEdit;
        this.leftView = confirmButton;
        this.inputField = otpEdit;
        this.formContainer = errContainer;
        this.container = errContainer;
        this.errorLayout = errContainer;
        this.messageText = errorText;
    }

    public FrameLayout getFrame() {
        return root;
    }
}
