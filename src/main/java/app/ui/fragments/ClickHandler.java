/*
 * Routes a click to RafikiNumberFragment by kind. Kinds 0 and 1 both run onNextClicked, which then
 * tells the next and skip actions apart by the clicked view's id. Any other kind opens
 * HelpDialogFragment with the fragment's link and theme in its child fragment manager.
 */
package app.ui.fragments;

import android.view.View;

import androidx.fragment.app.n_2;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final RafikiNumberFragment owner;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.onNextClicked(view);
                return;
            case 1:
                this.owner.onNextClicked(view);
                return;
            default:
                RafikiNumberFragment fragment = this.owner;
                n_2 dialog = HelpDialogFragment.newInstance(fragment.link, fragment.darkTheme);
                dialog.o4(true);
                dialog.r4(fragment.getChildFragmentManager(), "");
                return;
        }
    }

    public ClickHandler(RafikiNumberFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }
}
