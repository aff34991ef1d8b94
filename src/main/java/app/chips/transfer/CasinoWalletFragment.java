/*
 * Builds a two-tab page for moving chips between sports and casino balances. The layout is
 * inflated, each required child view is checked, two tab labels are added, and a
 * TransferChipsFragment is placed into the container through the child fragment manager. A
 * dispatcher set on this fragment before its view is built is handed to the child as its
 * navigator. Tearing the view down clears the binding and runs the optional callback.
 */
package app.chips.transfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.w_2;
import androidx.fragment.app.q0_2;

import com.google.android.material.tabs.TabLayout;

import app.ui.list.BaseLayoutFragment;
import app.conversation.ActionClickListener;
import app.conversation.ActionDispatcher;
import funds.registry.ChipsLayouts;
import funds.registry.ChipsViewIds;
import funds.registry.StringIds;
import tabs.TabSelectionListener;
import views.ViewFinder;

/**
 * Hosts the sports/casino chip transfer tabs.
 */
public final class CasinoWalletFragment extends BaseLayoutFragment {
    /**
     * Created anew on each onCreateView and added to the transfer container, with the same
     * "any_bool" true argument that this fragment reads in onCreate.
     */
    public TransferChipsFragment transferChipsFragment;
    /**
     * Copied to the child's navigator only while onCreateView runs, so it must be assigned before
     * the view is created; assigning it later does not reach the child already added.
     */
    public ActionDispatcher actionDispatcher;
    /**
     * Set only once every required child view has been found, and cleared to null in
     * onDestroyView, so it is non-null only while the view exists.
     */
    public w_2 binding;
    public static final int DEFAULT_FLAG = 0;
    /** Run when this page closes (the casino page that opened it refreshes its balance). */
    public Runnable callback;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no argument Bundle was set, so
        // whoever creates this fragment must supply one.
        final Bundle args = requireArguments();
        final boolean useTabs = args.getBoolean("any_bool", true);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The inflater handed in by the framework is ignored in favour of the fragment's own.
        inflater = getLayoutInflater();

        // Inflated without a parent; the fragment framework attaches the returned view to the
        // container itself.
        final View v = inflater.inflate(getLayoutResId(), null /* root */, false);

        // each required child is looked up; a missing one fails with its resource name
        int containerId = ChipsViewIds.container_transfer_chips;
        final FrameLayout transferContainer = (FrameLayout) ViewFinder.findChildViewById(v, containerId);
        if (transferContainer != null) {
            // The inflated root must itself be a FrameLayout, or this cast throws
            // ClassCastException.
            final FrameLayout root = (FrameLayout) v;
            int viewId = ChipsViewIds.tab_layout_transfer;
            final TabLayout transferTabs = (TabLayout) ViewFinder.findChildViewById(v, viewId);
            if (transferTabs != null) {
                viewId = ChipsViewIds.toolbar_casino_wallet;
                final Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(v, viewId);
                if (toolbar != null) {
                    viewId = ChipsViewIds.tv_header_title;
                    final TextView headerTitle = (TextView) ViewFinder.findChildViewById(v, viewId);
                    if (headerTitle != null) {
                        binding = new w_2(root, transferContainer, root, transferTabs, toolbar, headerTitle, 11);
                        ((Toolbar) binding.n).setNavigationOnClickListener(new ActionClickListener(this, 21));

                        // adds the two transfer direction tabs
                        final TabLayout tabLayout = (TabLayout) binding.m;
                        com.google.android.material.tabs.b_2 transfer_to_casino = tabLayout.k();
                        transfer_to_casino.c(getString(StringIds.sports_to_casino));
                        tabLayout.b(transfer_to_casino);

                        com.google.android.material.tabs.b_2 transfer_to_sports = tabLayout.k();
                        transfer_to_sports.c(getString(StringIds.casino_to_sports));
                        tabLayout.b(transfer_to_sports);

                        ((TabLayout) binding.m).a(new WalletTabListener(this, 2));

                        transferChipsFragment = new TransferChipsFragment();
                        final Bundle args = new Bundle();
                        args.putBoolean("any_bool", true);
                        if (actionDispatcher != null) {
                            transferChipsFragment.navigator = actionDispatcher;
                        }

                        transferChipsFragment.setArguments(args);

                        // The child fragment manager ties the transfer fragment's lifecycle to
                        // this fragment rather than to the activity.
                        final q0_2 fragmentManager = getChildFragmentManager();
                        final androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                        final String tag = TransferChipsFragment.class.getName();
                        // A zero container id cannot name a view, so the transaction is refused
                        // before the fragment is placed.
                        if (containerId == 0) {
                            throw new IllegalArgumentException("Must use non-zero containerViewId");
                        }
                        transaction.l(
                                containerId,
                                transferChipsFragment,
                                tag,
                                2
                        );
                        transaction.f();

                        return binding.h();
                    }
                }
            }
            // Reached only when a lookup after the container failed; viewId then holds the id of
            // the view that was missing, so copying it makes the error name that view. For
            // example, a missing toolbar leaves viewId at toolbar_casino_wallet, and the message
            // names that resource.
            containerId = viewId;
        }
        // If the container itself was missing, containerId still holds container_transfer_chips,
        // so the message names the container.
        final String resourceName = v.getResources().getResourceName(containerId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs on every view teardown, including one that is later followed by a new view, so callback
     * can fire more than once for one fragment instance.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * Supplies the layout that onCreateView inflates.
     */
    @Override
    public final int getLayoutResId() {
        return ChipsLayouts.fragment_casino_wallet;
    }

    /**
     * Returns a new five-element array, all false, on each call.
     */
    @Override
    public final boolean[] getChatFlags() {
        return new boolean[]{
                false,
                false,
                false,
                false,
                false
        };
    }
}
