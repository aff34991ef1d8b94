/*
 * Lists casino history entries mixed with load-more items and an optional loading footer.
 * getItemViewType picks one of three types from the position and the item class, and
 * onCreateViewHolder builds the matching holder by inflating with that type. onBindViewHolder then
 * fills cards or wires the load-more row. A card shows a date separator only where its date
 * differs from the previous entry's, and its return amount is emphasized when it exceeds the
 * stake.
 */
package app.gardavia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import casinores.DraveNorLayouts;
import casinores.DraveNorStrings;
import app.ui.color.FontResources;
import app.menu.LoadMoreItem;
import recycler.BaseRecyclerAdapter;
import base.BaseViewHolder;
import recycler.LoadingViewHolder;
import app.resources2.FontRes;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.ui3.DateUtils;
import app.ui3.ValueUtils;

import com.evtario.sportpesa.gamesmodule.data.models.DraveNorCasino;

import logging.Logger;

/**
 * Shows casino bet history entries with per-day date separators,
 * a load-more row and a loading footer.
 */
public final class DraveNorCasinoAdapter extends BaseRecyclerAdapter {

    /**
     * The load-more click listener casts this to DraveNorFragment, so it must be that fragment
     * before the row is tapped.
     */
    public CasinoPresenter presenter;

    /**
     * The layout resource id doubles as the view type, which lets onCreateViewHolder pass the type
     * straight to inflate.
     */
    public static final int casinoViewType
            = DraveNorLayouts.adapter_dravenor_casino_card;
    public static final int loadMoreViewType = LayoutIds.adapter_load_more_btn;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseHolder = (BaseViewHolder) holder;

        if (baseHolder.getItemViewType() == casinoViewType) {
            DraveNorCardHolder view  = (DraveNorCardHolder) baseHolder;
            // A null item skips all binding, leaving a recycled card's previous contents on
            // screen.
            DraveNorCasino  instance = (DraveNorCasino)     items.get(position);

            // Example: position 0 shows the separator whenever the formatted time contains a
            // space. At position 3, the separator is hidden if entry 2's first token matches this
            // entry's first token, and otherwise shows this entry's first token.
            if (instance != null) {

                // The formatted time is split on spaces and the first token is taken as the date;
                // a result with no space gives one token, which hides the separator.
                String[] dateTime = DateUtils.formatParsedDateTime(
                        instance.getTime(), DateUtils.isoUtcFormatter
                ).split(" ");

                // The separator is hidden when the previous entry has the same date.
                if (position != 0 && (position <= 0 || position >= view.adapter.items.size() ||
                        dateTime[0].equals(DateUtils.formatParsedDateTime(
                                ((DraveNorCasino) view.adapter.items.get(position - 1))
                                        .getTime(), DateUtils.isoUtcFormatter
                        ).split(" ")[0]))
                        || dateTime.length <= 1) {
                    ((LinearLayout) view.binding.dateSeparatorLayout).setVisibility(View.GONE);
                } else {
                    ((LinearLayout) view.binding.dateSeparatorLayout).setVisibility(View.VISIBLE);
                    ((TextView) view.binding.dateSeparatorText).setText(dateTime[0]);
                }

                ((TextView) view.binding.dateText).setText(
                        DateUtils.formatParsedDateTime(instance.getTime(), DateUtils.isoUtcFormatter));
                ((TextView) view.binding.idText).setText(
                        view.adapter.context.getString(StringIds.id_label_param, instance.getId().toString()));
                ((TextView) view.binding.gameNameText).setText(ValueUtils.isNotBlank(instance.getGameName())
                        ? instance.getGameName()
                        : view.adapter.context.getString(StringIds.game_name_not_provided));

                ((TextView) view.binding.stakeText).
                        setText(view.adapter.context.getString(DraveNorStrings.chips_value,
                                Logger.formatAmount(instance.getStake())
                        ));
                ((TextView) view.binding.returnText).
                        setText(view.adapter.context.getString(DraveNorStrings.chips_value,
                                Logger.formatAmount(instance.getReturnValue())
                        ));

                // Strict comparison: stake 100 with return 250 gets full opacity and bold. Equal
                // amounts, such as 100 and 100, or a smaller return are dimmed to 0.6 with the
                // regular font.
                if (instance.getStake() < instance.getReturnValue()) {
                    ((TextView) view.binding.returnText).setAlpha(1f);
                    ((TextView) view.binding.returnText).setTypeface(
                            FontResources.getTypeface(view.adapter.context, FontRes.roboto_bold)
                    );
                } else {
                    ((TextView) view.binding.returnText).setAlpha(0.6f);
                    ((TextView) view.binding.returnText).setTypeface(
                            FontResources.getTypeface(view.adapter.context, FontRes.roboto_regular)
                    );
                }
            }
        } else if (baseHolder.getItemViewType() == loadMoreViewType) {
            LoadMoreHolder button = (LoadMoreHolder) baseHolder;
            // The position is captured at bind time, and the listener later removes the item at
            // that index from items.
            button.binding.layout.setOnClickListener(new BetRemoveListener(button, position, 0));
            button.binding.layout.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test runs first, so when loading is visible the last position gets the
        // loading type without items.get being called for it.
        if (loadingVisible && position == getItemCount() - 1) {
            return LOADING_VIEW_TYPE;
        } else if (items.get(position) instanceof LoadMoreItem) {
            // Any LoadMoreItem gets the button row; every other item is treated as a
            // DraveNorCasino card in onBindViewHolder.
            return loadMoreViewType;
        } else {
            return casinoViewType;
        }
    }

    @Override
    public int getLoadingMessageResId() {
        // Supplies the base adapter with the string resource for its loading message.
        return StringIds.loading_more_items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == casinoViewType) {
            return new DraveNorCardHolder(this, inflate(parent, casinoViewType));
        } else if (viewType == LOADING_VIEW_TYPE) {
            return new LoadingViewHolder(inflate(parent, LOADING_VIEW_TYPE));
        } else if (viewType == loadMoreViewType) {
            return new LoadMoreHolder(this, inflate(parent, loadMoreViewType));
        }

        // Any view type other than the three handled above ends in the base adapter's unknown-type
        // exception.
        throw unknownViewType();
    }
}
