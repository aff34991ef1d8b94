/*
 * Connects the pattern lock view's completion callback to the dialog's pattern presenter. The
 * drawn dots are turned into a string with PatternStrings and passed on together with the dialog's
 * type.
 */
package ui.pattern;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

import app.pattern.PatternStrings;

public final class PatternLockListener implements lockview.PatternListener {
    public final PatternDialogFragment dialog;

    public PatternLockListener(PatternDialogFragment patternDialogFragment) {
        this.dialog = patternDialogFragment;
    }

    /** A finished drawing goes to the pattern presenter as its dot indices. */
    @Override
    public final void onComplete(List pattern) {
        PatternLockView view = (PatternLockView) dialog.binding.patternView;
        dialog.patternPresenter.onPatternDrawn(PatternStrings.dotsToString(view, pattern), dialog.dialogType);
    }
}
