/*
 * Routes clicks for RegistrationIoMFragment: kind 0 dismisses the tooltips through
 * dismissTooltip(null), and any other kind passes the clicked view to onFormViewClicked.
 */
package app.registration2;

import android.view.View;

public final class FormClickListener implements View.OnClickListener {
    public final RegistrationIoMFragment fragment;
    public final int kind;

    public FormClickListener(RegistrationIoMFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 -> fragment.dismissTooltip(null);
            default -> fragment.onFormViewClicked(v);
        }
    }
}
