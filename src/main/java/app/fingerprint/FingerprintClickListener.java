/*
 * One click listener class serves three controls of FingerprintDialogFragment, chosen by the
 * action code given at construction. The password eye toggles masking in the dialog's password
 * field itself. Both buttons hand over to the fragment's onButtonClicked.
 */
package app.fingerprint;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.auth.support.AuthDrawableIds;

import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

public final class FingerprintClickListener implements View.OnClickListener {
    public final FingerprintDialogFragment fragment;
    public final int action;
    public FingerprintClickListener(final FingerprintDialogFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case VIEW_PASSWORD: {
                // Toggle the password between hidden and visible
                ImageView showPwd = (ImageView) view;
                // A non-null transformation means the text is masked: clearing it reveals the text
                // and shows the hide icon, and the else branch does the reverse.
                if (((SettingsEditText) fragment.binding.etPwd).getTransformationMethod() != null) {
                    ((SettingsEditText) fragment.binding.etPwd).setTransformationMethod(null);
                    showPwd.setImageResource(AuthDrawableIds.ic_pwd_hide);
                }
                else {
                    ((SettingsEditText) fragment.binding.etPwd).setTransformationMethod(new PasswordTransformationMethod());
                    showPwd.setImageResource(AuthDrawableIds.ic_pwd_show);
                }
                // Puts the cursor after the last character once the transformation has changed, so
                // typing continues at the end.
                SettingsEditText passwordField = (SettingsEditText) fragment.binding.etPwd;
                passwordField.setSelection(passwordField.getTxt().length());
                break;
            }
            // Both buttons make the same call; onButtonClicked chooses behaviour from the clicked
            // button's id, not from this code, and unknown codes land here too.
            case BTN_START:
                fragment.onButtonClicked((Button) view);
                break;
            case BTN_END:
            default:
                fragment.onButtonClicked((Button) view);
                break;
        }
    }
    public static final int VIEW_PASSWORD = 0;
    public static final int BTN_START = 1;
    public static final int BTN_END = 2;
}
