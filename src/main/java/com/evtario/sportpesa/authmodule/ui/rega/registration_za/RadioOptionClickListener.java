/*
 * Click handler for VerifyIDZAFragment's screen of three radio options and a next button. Types 1
 * to 3 check one option and uncheck the other two, so these clicks leave exactly one option
 * checked. They then refresh the option highlights and enable next. Type 0 hides the keyboard and
 * clears focus, then passes the label of the checked option to the screen presenter's register.
 */
package com.evtario.sportpesa.authmodule.ui.rega.registration_za;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import views.ViewFinder;

public final class RadioOptionClickListener implements View.OnClickListener {
    // 0 submits the checked option, 1-3 check the first, second or third option.
    public final int type;
    public final VerifyIDZAFragment fragment;

    public RadioOptionClickListener(VerifyIDZAFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Keyboard and focus are dropped on the parent layout before anything is
                // registered.
                ViewFinder.hideKeyboard(this.fragment.parentLayout);
                ViewFinder.clearFocus(this.fragment.parentLayout);
                // Options are tested in order, so the first checked one wins; if none is checked,
                // register is never called and the click only hides the keyboard.
                if (((RadioButton) this.fragment.binding.nameRadio1).isChecked()) {
                    this.fragment.presenter.register((String) ((RadioButton) this.fragment.binding.nameRadio1).getText());
                } else if (((RadioButton) this.fragment.binding.nameRadio2).isChecked()) {
                    this.fragment.presenter.register((String) ((RadioButton) this.fragment.binding.nameRadio2).getText());
                } else if (((RadioButton) this.fragment.binding.nameRadio3).isChecked()) {
                    this.fragment.presenter.register((String) ((RadioButton) this.fragment.binding.nameRadio3).getText());
                }
                return;
            case 1:
                ((RadioButton) this.fragment.binding.nameRadio1).setChecked(true);
                ((RadioButton) this.fragment.binding.nameRadio2).setChecked(false);
                ((RadioButton) this.fragment.binding.nameRadio3).setChecked(false);
                // The highlights are refreshed only after all three checked flags are set, so the
                // refresh runs on the final selection.
                this.fragment.refreshOptionHighlights();
                ((Button) this.fragment.binding.nextButton).setEnabled(true);
                return;
            case 2:
                ((RadioButton) this.fragment.binding.nameRadio1).setChecked(false);
                ((RadioButton) this.fragment.binding.nameRadio2).setChecked(true);
                ((RadioButton) this.fragment.binding.nameRadio3).setChecked(false);
                this.fragment.refreshOptionHighlights();
                ((Button) this.fragment.binding.nextButton).setEnabled(true);
                return;
            default:
                ((RadioButton) this.fragment.binding.nameRadio1).setChecked(false);
                ((RadioButton) this.fragment.binding.nameRadio2).setChecked(false);
                ((RadioButton) this.fragment.binding.nameRadio3).setChecked(true);
                this.fragment.refreshOptionHighlights();
                ((Button) this.fragment.binding.nextButton).setEnabled(true);
                return;
        }
    }
}
