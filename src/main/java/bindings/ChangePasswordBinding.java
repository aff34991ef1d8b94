/*
 * Holds the change password screen's views as final fields set once by the constructor: three
 * password inputs with their show-password icons, the save icon, the header error texts and
 * layout, and the screen's scroll view, toolbar and phone text.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.w_2;

import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

/** The views of the change password screen (fragment_change_password). */
public final class ChangePasswordBinding {
    public final FrameLayout root;
    public final SettingsEditText newPassword;
    public final SettingsEditText oldPassword;
    public final SettingsEditText repeatPassword;
    public final ImageView saveImage;
    /**
     * showNewPwdImage, showOldPwdImage and showRepeatPwdImage each belong to one input. The
     * constructor takes them as new, old, repeat, the same order as the inputs.
     */
    public final ImageView showNewPwdImage;
    /** img_show_pwd: the old password's eye. */
    public final ImageView showOldPwdImage;
    public final ImageView showRepeatPwdImage;
    /** ll_err: the header error with titleError and descError. */
    public final LinearLayout errorLayout;
    public final LinearLayout repeatPwdLayout;
    public final ScrollView scrollView;
    public final Toolbar toolbar;
    public final TextView descError;
    public final TextView phoneText;
    public final TextView titleError;
    /** v_error: the error banner (m, n, o). */
    public final w_2 errorDialog;

    /**
     * Arguments follow the field order exactly. The three password inputs share a type, as do the
     * four icons and the three texts, so a swap compiles silently and binds the wrong view.
     */
    public ChangePasswordBinding(FrameLayout root, SettingsEditText newPassword, SettingsEditText oldPassword,
            SettingsEditText repeatPassword, ImageView saveImage, ImageView showNewPwdImage, ImageView showOldPwdImage,
            ImageView showRepeatPwdImage, LinearLayout errorLayout, LinearLayout repeatPwdLayout, ScrollView scrollView,
            Toolbar toolbar, TextView descError, TextView phoneText, TextView titleError, w_2 errorDialog) {
        // Nothing is checked for null, so a view missing from the layout stays null in its field.
        this.root = root;
        this.newPassword = newPassword;
        this.oldPassword = oldPassword;
        this.repeatPassword = repeatPassword;
        this.saveImage = saveImage;
        this.showNewPwdImage = showNewPwdImage;
        this.showOldPwdImage = showOldPwdImage;
        this.showRepeatPwdImage = showRepeatPwdImage;
        this.errorLayout = errorLayout;
        this.repeatPwdLayout = repeatPwdLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.descError = descError;
        this.phoneText = phoneText;
        this.titleError = titleError;
        this.errorDialog = errorDialog;
    }
}
