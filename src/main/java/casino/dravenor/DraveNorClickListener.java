/*
 * Listens for clicks on the bet history screen and forwards each one to DraveNorFragment, choosing
 * the action by the index fixed at construction. The fragment creates three of these: index 0 for
 * its toolbar and indexes 1 and 2 for its two date fields.
 */
package casino.dravenor;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Click handler for the bet history screen: index 0 navigates back,
 * any other index opens the date picker for the clicked date field.
 */
public final class DraveNorClickListener implements View.OnClickListener {
    public final int index;
    public final DraveNorFragment fragment;
    public DraveNorClickListener(DraveNorFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                    Fragment fragment = this.fragment;
                    int emptyArg = DraveNorFragment.EMPTY_ARG;
                    fragment.getActivity().onBackPressed();
                    return;
            }
            case 1: {
                    DraveNorFragment fragment = this.fragment;
                    int emptyArg = DraveNorFragment.EMPTY_ARG;
                    // Assumes the clicked view is a TextView; showDatePicker then reads its ID to
                    // tell the to-date field from the from-date one.
                    fragment.showDatePicker((TextView) view);
                    return;
            }
            default: {
                    DraveNorFragment fragment = this.fragment;
                    int emptyArg = DraveNorFragment.EMPTY_ARG;
                    fragment.showDatePicker((TextView) view);
                    return;
            }
        }
    }
}
