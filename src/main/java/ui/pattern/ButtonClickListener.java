/*
 * Sends clicks from the pattern dialog's views back to the PatternDialogFragment it was built
 * with, choosing the action from the mode given at construction. Modes 0 and 1 pass the clicked
 * view to onButtonClick as a Button, and that method tells the buttons apart by id. Any other mode
 * treats the view as an ImageView that switches the password field between masked and readable
 * text.
 */
package ui.pattern;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

import app.auth.support.AuthDrawableIds;

import java.util.Objects;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; PatternDialogFragment creates one listener each with 0, 1 and 2
     * in onCreateView.
     */
    public final int mode;
    public final PatternDialogFragment dialog;

    public ButtonClickListener(PatternDialogFragment patternDialogFragment, int mode) {
        this.mode = mode;
        this.dialog = patternDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                {
                    PatternDialogFragment patternDialogFragment = this.dialog;
                    int defaultMode = PatternDialogFragment.DEFAULT_MODE;
                    Objects.requireNonNull(patternDialogFragment);
                    patternDialogFragment.onButtonClick((Button) view);
                    return;
                }
            case 1:
                {
                    PatternDialogFragment patternDialogFragment = this.dialog;
                    int defaultMode = PatternDialogFragment.DEFAULT_MODE;
                    Objects.requireNonNull(patternDialogFragment);
                    patternDialogFragment.onButtonClick((Button) view);
                    return;
                }
            default:
                {
                    PatternDialogFragment patternDialogFragment = this.dialog;
                    int defaultMode = PatternDialogFragment.DEFAULT_MODE;
                    Objects.requireNonNull(patternDialogFragment);
                    // Any mode other than 0 or 1 needs the clicked view to be an ImageView, since
                    // this cast throws ClassCastException otherwise.
                    ImageView imageView = (ImageView) view;
                    // Toggle between showing and hiding the password text
                    if (((SettingsEditText) patternDialogFragment.binding.patternHint).getTransformationMethod() != null) {
                        ((SettingsEditText) patternDialogFragment.binding.patternHint).setTransformationMethod(null);
                        // With the transformation removed the text is readable, so the icon shows
                        // the hide glyph; the else branch masks again and shows the show glyph.
                        imageView.setImageResource(AuthDrawableIds.ic_pwd_hide);
                    } else {
                        ((SettingsEditText) patternDialogFragment.binding.patternHint).setTransformationMethod(new PasswordTransformationMethod());
                        imageView.setImageResource(AuthDrawableIds.ic_pwd_show);
                    }
                    SettingsEditText settingsEditText = (SettingsEditText) patternDialogFragment.binding.patternHint;
                    // Moves the cursor after the last character, e.g. to index 6 for a
                    // six-character entry, so typing carries on at the end after the toggle.
                    settingsEditText.setSelection(settingsEditText.getTxt().length());
                    return;
                }
        }
    }
}
