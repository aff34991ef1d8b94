/*
 * Forwards clicks on the intro screen's buttons to RegaIntroFragment.onButtonClick with the
 * clicked view. Index 0 and every other index run identical code, so the fragment tells the start
 * button and the temp-code link apart by view id.
 */
package registration;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {

    public final int index;
    public final RegaIntroFragment fragment;

    public ButtonClickListener(RegaIntroFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                {
                    int primaryAction = RegaIntroFragment.PRIMARY_ACTION;
                    this.fragment.onButtonClick(view);
                    return;
                }
            default:
                {
                    int primaryAction = RegaIntroFragment.PRIMARY_ACTION;
                    this.fragment.onButtonClick(view);
                    return;
                }
        }
    }
}
