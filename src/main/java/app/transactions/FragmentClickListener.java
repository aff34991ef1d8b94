/*
 * Routes clicks on the transactions screen to TransactionsFragment through one listener class,
 * with an integer action code fixed at construction telling the cases apart. Codes 0 and 1 open
 * the date picker, 2 to 4 go to onHeaderClick, 5 resets filters, and any other code acts as the
 * back button. The fragment attaches each code to its matching view in onCreateView and
 * onViewCreated.
 */
package app.transactions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public final class FragmentClickListener implements View.OnClickListener {

    public final int action;
    public final TransactionsFragment fragment;

    @Override
    public void onClick(final View v) {
        switch (action) {
            case 0:
                final TransactionsFragment fragment = this.fragment;
                Objects.requireNonNull(fragment);
                // The cast requires the clicked view to be a TextView. showDatePicker tells the
                // to-date and from-date fields apart by view id, so codes 0 and 1 behave alike
                // here.
                fragment.showDatePicker((TextView) v);
                break;
            case 1:
                final TransactionsFragment fragment1 = this.fragment;
                Objects.requireNonNull(fragment1);
                fragment1.showDatePicker((TextView) v);
                break;
            case 2:
                final TransactionsFragment fragment2 = this.fragment;
                Objects.requireNonNull(fragment2);
                // Code 2 is attached to the filter image, hence the ImageView cast. onHeaderClick
                // dispatches on the view's id, not on this code.
                fragment2.onHeaderClick((ImageView) v);
                break;
            case 3:
                final TransactionsFragment fragment3 = this.fragment;
                Objects.requireNonNull(fragment3);
                fragment3.onHeaderClick((TextView) v);
                break;
            case 4:
                final TransactionsFragment fragment4 = this.fragment;
                Objects.requireNonNull(fragment4);
                fragment4.onHeaderClick((TextView) v);
                break;
            case 5:
                final TransactionsFragment fragment5 = this.fragment;
                fragment5.resetFilters();
                break;
            default:
                final Fragment fragment6 = this.fragment;
                // Requires the fragment to still be attached, since the result of getActivity() is
                // dereferenced directly.
                fragment6.getActivity().onBackPressed();
                break;
        }
    }

    public FragmentClickListener(TransactionsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
