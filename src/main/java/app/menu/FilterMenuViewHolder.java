/*
 * Ties a row's TickLabelBinding to its FilterMenuAdapter; getView rewrites position on each bind
 * and hands the holder to the row's click listener.
 */
package app.menu;

import android.view.View;

import funds.ui2.TickLabelBinding;

public final class FilterMenuViewHolder  {
    public final TickLabelBinding binding;
    public final FilterMenuAdapter adapter;

    public int position;

    public FilterMenuViewHolder(FilterMenuAdapter adapter, View view) {
        this.adapter = adapter;
        binding = TickLabelBinding.bind(view);
    }
}
