/*
 * Forwards each click to the owning terms fragment's onViewClicked with the clicked view; every
 * type value takes the same default branch.
 */
package registration;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final int type;
    public final RegistrationTermsFragment fragment;

    public ViewClickListener(final RegistrationTermsFragment owner, final int val) {
        this.type = val;
        this.fragment = owner;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            default:
                fragment.onViewClicked(view);
                return;
        }
    }
}
