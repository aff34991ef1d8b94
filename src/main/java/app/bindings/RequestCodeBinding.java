/*
 * Holds the fourteen views of the request-code dialog, each passed in by position and kept in a
 * final field; getRoot returns the outer frame.
 */
package app.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.w_2;

/** The views of the dialog that asks for a new registration code (dialog_request_code). */
public final class RequestCodeBinding {
    public final FrameLayout root;
    public final Button submitButton;
    public final EditText idInput;
    public final EditText phoneInput;
    public final ImageView closeIcon;
    /**
     * background and dialog are separate views, a LinearLayout and a RelativeLayout, both supplied
     * by the caller.
     */
    public final LinearLayout background;
    public final RelativeLayout dialog;
    public final TextView descText;
    public final TextView idErrorText;
    public final TextView idLabel;
    public final TextView phoneLabel;
    public final TextView phoneErrorText;
    public final TextView titleText;
    /** v_error: the error banner. */
    public final w_2 errorView;

    /**
     * Watch the order of the six TextViews. The id pair comes error text then label, while the
     * phone pair comes label then error text. Since all six are TextViews, a swap still compiles.
     */
    public RequestCodeBinding(FrameLayout root, Button submitButton, EditText idInput, EditText phoneInput,
            ImageView closeIcon, LinearLayout background, RelativeLayout dialog, TextView descText,
            TextView idErrorText, TextView idLabel, TextView phoneLabel, TextView phoneErrorText, TextView titleText,
            w_2 errorView) {
        this.root = root;
        this.submitButton = submitButton;
        this.idInput = idInput;
        this.phoneInput = phoneInput;
        this.closeIcon = closeIcon;
        this.background = background;
        this.dialog = dialog;
        this.descText = descText;
        this.idErrorText = idErrorText;
        this.idLabel = idLabel;
        this.phoneLabel = phoneLabel;
        this.phoneErrorText = phoneErrorText;
        this.titleText = titleText;
        this.errorView = errorView;
    }

    /**
     * Returns root, the frame passed first, not the dialog or background views inside it.
     */
    public View getRoot() {
        return root;
    }
}
