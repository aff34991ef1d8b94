package app.gardavia;

import android.view.View;

import casino.dravenor.DraveNorFragment;
import bets.BetsController;
import app.more.MoreFunItemHolder;

import java.util.Objects;

/**
 * Click listener shared by list rows; in mode 0 it loads the next page of
 * bet history and removes the load-more row.
 */
public final class BetRemoveListener implements View.OnClickListener {

    public final Object owner;
    public final int    position;

    public final int mode;

    public BetRemoveListener(Object owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            // owner must be a LoadMoreHolder whose adapter presenter is a DraveNorFragment.
            // isLoading is cleared before the next page is requested, then the load-more row at the
            // position captured at bind time is removed and the adapter notified.
            case 0:
                LoadMoreHolder holder = (LoadMoreHolder) owner;
                DraveNorFragment fragment = (DraveNorFragment) holder.adapter.presenter;
                BetsController betsController = fragment.betsController;
                boolean noResults = fragment.noResults;
                betsController.isLoading = false;
                betsController.loadHistory(true, false, noResults);
                holder.adapter.items.remove(position);
                holder.adapter.notifyItemRemoved(position);
                break;

            default:
                Objects.requireNonNull(((MoreFunItemHolder) owner).moreItem);
                break;
        }
    }
}
