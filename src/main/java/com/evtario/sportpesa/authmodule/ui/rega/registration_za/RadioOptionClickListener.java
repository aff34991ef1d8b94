package com.evtario.sportpesa.authmodule.ui.rega.registration_za;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import views.ViewFinder;

/**
 * Handles the three-option choice screen. Exactly one option ends up checked after a selection,
 * and the next button is enabled only once a choice exists.
 */
public final class RadioOptionClickListener implements View.OnClickListener {
    // 0 submits the checked option, 1-3 check the first, second or third option.
    public final int type;
    public final VerifyIdZaFragment fragment;

    public RadioOptionClickListener(VerifyIdZaFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Closes the keyboard and clears focus before submitting, so no field keeps input
                // focus during registration.
                ViewFinder.hideKeyboard(this.fragment.parentLayout);
                ViewFinder.clearFocus(this.fragment.parentLayout);
                // The checks run in order, so the first checked option is the one submitted. With
                // none checked, nothing is registered.
                if (((RadioButton) this.fragment.binding.firstOption).isChecked()) {
                    // The cast requires the option's text to be a String, or it throws
                    // ClassCastException.
                    this.fragment.presenter.register((String) ((RadioButton) this.fragment.binding.firstOption).getText());
                } else if (((RadioButton) this.fragment.binding.secondOption).isChecked()) {
                    this.fragment.presenter.register((String) ((RadioButton) this.fragment.binding.secondOption).getText());
                } else if (((RadioButton) this.fragment.binding.thirdOption).isChecked()) {
                    this.fragment.presenter.register((String) ((RadioButton) this.fragment.binding.thirdOption).getText());
                }
                return;
            case 1:
                ((RadioButton) this.fragment.binding.firstOption).setChecked(true);
                ((RadioButton) this.fragment.binding.secondOption).setChecked(false);
                ((RadioButton) this.fragment.binding.thirdOption).setChecked(false);
                // Runs after all three checked states are set, so the highlights match the final
                // selection.
                this.fragment.refreshOptionHighlights();
                ((Button) this.fragment.binding.btnNext).setEnabled(true);
                return;
            case 2:
                ((RadioButton) this.fragment.binding.firstOption).setChecked(false);
                ((RadioButton) this.fragment.binding.secondOption).setChecked(true);
                ((RadioButton) this.fragment.binding.thirdOption).setChecked(false);
                this.fragment.refreshOptionHighlights();
                ((Button) this.fragment.binding.btnNext).setEnabled(true);
                return;
            default:
                ((RadioButton) this.fragment.binding.firstOption).setChecked(false);
                ((RadioButton) this.fragment.binding.secondOption).setChecked(false);
                ((RadioButton) this.fragment.binding.thirdOption).setChecked(true);
                this.fragment.refreshOptionHighlights();
                ((Button) this.fragment.binding.btnNext).setEnabled(true);
                return;
        }
    }
}
