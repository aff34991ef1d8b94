/*
 * Base for paged list screens on top of BaseLayoutFragment. onViewCreated wires the RecyclerView
 * with a LinearLayoutManager, the subclass's adapter and an EndlessScrollListener that calls
 * loadNextPage near the end of the list. It also wires an optional SwipeRefreshLayout that calls
 * refreshData. The optional empty view is filled from the subclass's error title, description and
 * image. PagedListView updates are posted as ListUpdateTask and ToggleLoadingTask runnables that
 * act on the adapter later. On pause the layout manager's r0() result is saved under
 * recycler_view_state; once it is saved, each resume hands the fragment to a DeferredRunnable ten
 * milliseconds later.
 */
package app.ui.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.media.m_2;
import android.view.View;

import app.receiver.DeferredRunnable;
import app.resources2.ColorRes;
import app.resources2.ViewIds;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import compat.ColorUtils;
import adapters.BaseListAdapter;
import mvp.PagedListView;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public abstract class BaseListFragment extends BaseLayoutFragment implements PagedListView {
    public static final int NO_FLAGS = 0;
    // View shown when no content is available
    public View emptyView;
    public ErrorViewHolder errorHolder;
    // list related
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    // list related
    public Bundle savedState;
    public Parcelable recyclerState;

    protected abstract BaseListAdapter getAdapter();
    /**
     * Called from the scroll listener once the last visible position plus 5 exceeds the item
     * count: with 20 items that happens at position 16. The listener then waits for the count to
     * grow before calling again.
     */
    protected abstract void loadNextPage();
    protected abstract void refreshData();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(ViewIds.swipe_refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(ViewIds.recycler_view);
        emptyView = view.findViewById(ViewIds.v_not_available);

        if (emptyView != null) {
            errorHolder = new ErrorViewHolder(emptyView);
            int titleRes = getErrorTitleRes();
            int descRes = getErrorDescRes();
            int imageRes = getErrorImageRes();
            // A zero resource id hides the text view instead of setting text; the image below is
            // applied without that check.
            if (titleRes != 0) {
                errorHolder.titleView.setText(titleRes);
            } else {
                errorHolder.titleView.setVisibility(View.GONE);
            }
            if (descRes != 0) {
                errorHolder.descView.setText(descRes);
            } else {
                errorHolder.descView.setVisibility(View.GONE);
            }
            errorHolder.iconView.setImageResource(imageRes);
            errorHolder.iconView.setColorFilter(errorHolder.iconTint, PorterDuff.Mode.SRC_IN);
            if (errorHolder.actionView != null) {
                // Mode 0 makes a tap call the holder's retryAction, if one is set by then.
                errorHolder.actionView.setOnClickListener(new ErrorClickListener(errorHolder, 0));
            }
        }

        getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Keeps up to 20 off-screen item views for reuse without rebinding.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setAdapter(getAdapter());
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        ((q_2) recyclerView.getItemAnimator()).g = false;

        EndlessScrollListener scrollListener = new EndlessScrollListener(this, layoutManager);
        recyclerView.i(scrollListener);
        // Setup refresh listener which triggers new data loading
        if (swipeRefresh != null) {
            Context c = getContext();
            swipeRefresh.setColorSchemeColors(ColorUtils.getColor(c, ColorRes.colorPrimary),
                    ColorUtils.getColor(c, ColorRes.colorPrimaryDark),
                    ColorUtils.getColor(c, ColorRes.colorAccent));

            swipeRefresh.setOnRefreshListener(() -> refreshData());
        }
    }

    @Override
    public void showEmptyView(boolean isLoading) {
        // When m_2.c() is false, the switch goes through the activity's runOnUiThread as
        // ToggleLoadingTask mode 0, so getActivity() must not be null; otherwise updateFilterLabel
        // runs at once.
        if (!m_2.c()) {
            getActivity().runOnUiThread(new ToggleLoadingTask(this, isLoading, 0));
        } else {
            updateFilterLabel(isLoading);
        }
    }

    @Override
    public final void showLoadMore(boolean isLoading) {
        // Always posted, so the adapter's loading flag changes on the RecyclerView's message queue
        // after this call returns.
        recyclerView.post(new ToggleLoadingTask(this, isLoading, 1));
    }

    @Override
    public final void appendItems(List items) {
        // Mode 0 appends through addItems; replaceItems uses mode 1 to clear and refill.
        recyclerView.post(new ListUpdateTask(this, items, 0));
    }

    @Override
    public final void replaceItems(List items) {
        recyclerView.post(new ListUpdateTask(this, items, 1));
    }

    @Override
    public final void showRefreshing(boolean refreshing) {
        // The layout must contain swipe_refresh_layout for this call.
        swipeRefresh.setRefreshing(refreshing);
    }

    /**
     * Switches the empty state (subclasses add their filter label): passing true shows the empty
     * view and also clears the adapter's items.
     */
    public void updateFilterLabel(boolean loading) {
        if (emptyView != null) {
            emptyView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }

        if (loading) {
            getAdapter().clearItems();
        }
    }

    protected abstract int getErrorTitleRes();
    protected abstract int getErrorDescRes();
    protected abstract int getErrorImageRes();

    @Override
    public void onPause() {
        super.onPause();
        // A fresh Bundle each pause replaces the previous state.
        savedState = new Bundle();
        recyclerState = recyclerView.getLayoutManager().r0();
        savedState.putParcelable("recycler_view_state", recyclerState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (savedState != null) {
            // savedState stays null until the first pause, so nothing is scheduled on the first
            // resume.
            new Handler().postDelayed(new DeferredRunnable(this, 1), 10);
        }
    }

    @Override
    public void onDestroyView() {
        if (recyclerView != null) {
            if (recyclerView.s0_3 != null) {
                recyclerView.s0_3.clear();
            }
            // Detaching the adapter before the view goes away drops the RecyclerView's hold on it.
            recyclerView.setAdapter(null);
        }
        if (swipeRefresh != null) {
            // The listener lambda holds this fragment, so it is removed along with the view.
            swipeRefresh.setOnRefreshListener(null);
        }
        if (emptyView != null) {
            emptyView = null;
        }
        if (errorHolder != null) {
            errorHolder = null;
        }
        super.onDestroyView();
    }
}
