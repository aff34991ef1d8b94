/*
 * Click handler for the personal-details fragment. Kind 0 opens the select spinner's dropdown as
 * if it were tapped, and any other kind asks the fragment to dismiss its tooltips by passing null.
 */
package app.registration2;

import android.view.View;
import android.widget.Spinner;

public final class SpinnerDismissClickListener implements View.OnClickListener {
    public final PersonalDetailsIoMFragment fragment;
    public final int kind;

    public SpinnerDismissClickListener(PersonalDetailsIoMFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 -> ((Spinner) fragment.binding.selectSpinner).performClick();
            default -> fragment.dismissTooltips(null);
        }
    }
}
