package ui.pattern;

/**
 * Holds the dialog so pattern events can reach it. It is registered on the pattern view in
 * onViewCreated.
 */
public final class PatternLockListener implements lockview.PatternListener {
    public final PatternDialogFragment dialog;

    public PatternLockListener(PatternDialogFragment patternDialogFragment) {
        this.dialog = patternDialogFragment;
    }
}
