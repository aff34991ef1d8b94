/*
 * Serves fragments from a list kept in insertion order: the item count is the list size and
 * createFragment returns the entry at that position, so each fragment must be added through
 * addFragment before it is requested.
 */
package app.ui.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.q0_2;
import androidx.lifecycle.o_2;
import androidx.viewpager2.adapter.f_2;

import java.util.ArrayList;

public final class FragmentListAdapter extends f_2 {

    public final ArrayList fragments = new ArrayList();

    public FragmentListAdapter(q0_2 fragmentManager, o_2 lifecycle) {
        super(fragmentManager, lifecycle);
        new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) fragments.get(position);
    }

    public final void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }
}
