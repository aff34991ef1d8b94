// Stand-in for androidx.viewpager2 (f_2: FragmentStateAdapter under its obfuscated name).
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.a_2;
import androidx.fragment.app.q0_2;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Pages that are fragments: each page's fragment (from createFragment) is added to the fragment
 * manager and its view put into the page's frame.
 */
public abstract class f_2 extends RecyclerView.Adapter<f_2.FragmentViewHolder> {

    /** A page: a full-size frame the page's fragment view goes into. */
    public static final class FragmentViewHolder extends RecyclerView.ViewHolder {
        FragmentViewHolder(FrameLayout frame) {
            super(frame);
        }
    }

    private final q0_2 fragmentManager;
    private final Lifecycle lifecycle;
    private final Map<Integer, Fragment> fragments = new HashMap<>();

    public f_2(q0_2 fragmentManager, Lifecycle lifecycle) {
        this.fragmentManager = fragmentManager;
        this.lifecycle = lifecycle;
    }

    /** The fragment for a page; subclasses that supply pages override this. */
    public Fragment createFragment(int position) {
        throw new IllegalStateException(getClass().getName() + " supplies no fragment for page " + position);
    }

    @Override
    public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setId(View.generateViewId());
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new FragmentViewHolder(frame);
    }

    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = createFragment(position);
            fragments.put(position, fragment);
            a_2 transaction = new a_2(fragmentManager);
            transaction.add(fragment, "f" + position);
            transaction.j();
        }
        FrameLayout frame = (FrameLayout) holder.itemView;
        if (fragment.getView() != null) {
            place(fragment, frame);
        } else {
            // Bound before the host started (the fragment has no view yet): the view goes into
            // the page once the page is on screen, by when the fragment has made it.
            final Fragment pending = fragment;
            frame.post(() -> place(pending, frame));
        }
    }

    private static void place(Fragment fragment, FrameLayout frame) {
        View view = fragment.getView();
        if (view != null && view.getParent() != frame) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            frame.removeAllViews();
            frame.addView(view);
        }
    }

    public final Lifecycle getLifecycle() {
        return lifecycle;
    }
}
