/*
 * Ties a row's TickLabelBinding to its FilterAdapter; getView rewrites item and position on each
 * bind and hands the holder to the row's click listener.
 */
package app.menu;

import android.view.View;

import funds.ui2.TickLabelBinding;

public final class FilterViewHolder {

    public final FilterAdapter adapter;
    public final TickLabelBinding binding;

    public int position;

    public LocalizedLabel item;

	public FilterViewHolder(FilterAdapter adapter, View view) {
        this.adapter = adapter;

        binding = TickLabelBinding.bind(view);
    }
}
