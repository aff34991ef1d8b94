/*
 * Makes three RadioButtons in VerifyIdFragment behave as one exclusive choice: index 0 checks
 * arrowIcon, 1 checks row, and 2 or any other value checks darkModeSwitch.
 */
package app.registration;

import android.view.View;
import android.widget.RadioButton;

public final class TabClickListener implements View.OnClickListener
{
    public final int index;
    /**
     * Holds the binding whose buttons are set; that binding must exist before a click arrives.
     */
    public final VerifyIdFragment fragment;
    
    public TabClickListener(final VerifyIdFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        // Each branch sets all three buttons, so exactly one is checked after any click, whatever
        // the earlier state. Clicking the button that is already checked leaves it checked.
        switch (this.index) {
            case 0: {
                ((RadioButton)this.fragment.binding.arrowIcon).setChecked(true);
                ((RadioButton)this.fragment.binding.row).setChecked(false);
                ((RadioButton)this.fragment.binding.darkModeSwitch).setChecked(false);
                return;
            }
            case 1: {
                ((RadioButton)this.fragment.binding.arrowIcon).setChecked(false);
                ((RadioButton)this.fragment.binding.row).setChecked(true);
                ((RadioButton)this.fragment.binding.darkModeSwitch).setChecked(false);
                return;
            }
            default: {
                ((RadioButton)this.fragment.binding.arrowIcon).setChecked(false);
                ((RadioButton)this.fragment.binding.row).setChecked(false);
                ((RadioButton)this.fragment.binding.darkModeSwitch).setChecked(true);
                return;
            }
        }
    }
}
