/*
 * Binds an array of FilterMenuItem entries to the filter item layout for an Android list, marking
 * the row at selectedIndex with bold text and a visible tick. Each getView call finds or creates a
 * FilterMenuViewHolder, records the row position in it, then sets background, label, selection
 * marks, separator and a click listener on the row layout. The holder carries this adapter, so
 * click handling can reach selectedIndex, listener and items through it.
 */
package app.menu;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import app.conversation.ActionClickListener;
import app.resources2.ColorIds;
import app.resources2.LayoutIds;
import app.ui3.ThemeUtils;

import com.evtario.sportpesa.commonmodule.data.models.FilterMenuItem;

public final class FilterMenuAdapter implements ListAdapter {
    public static final int itemLayout = LayoutIds.inc_dravenor_filter_item;
    public final Context context;

    public final FilterMenuItem[] items;

    public FilterMenuAdapter(Context context, FilterMenuItem[] items) {
        this.context = context;
        this.items = items;
    }

    public FilterMenuListener listener;
    public int selectedIndex;

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * All rows report disabled; selection arrives through the listener attached to each row layout
     * instead of through the list.
     */
    @Override
    public boolean isEnabled(int i) {
        return false;
    }

    /**
     * No observers are kept, so a change to items or selectedIndex is drawn only when rows are
     * bound again.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int i) {
        return items[i];
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Rows are bound on every call; a recycled view reuses the holder kept in its tag
        FilterMenuItem item = items[i];
        FilterMenuViewHolder views;
        // A null entry forces a freshly inflated row, so it shows the bare layout instead of a
        // recycled row's old content; the new holder still receives the position.
        if (view == null || item == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(itemLayout, null);
            views = new FilterMenuViewHolder(this, view);
            view.setTag(views);
        } else {
            views = (FilterMenuViewHolder) view.getTag();
        }
        {
            views.position = i;
            if (item != null) {
                // With four items, rows 0 to 3 get the top, middle, middle and bottom backgrounds;
                // a lone item gets top since position 0 is tested first.
                if (i == 0)
                    views.binding.layout.setBackgroundResource(ThemeUtils.resolveThemeResourceId(context, ColorIds.btn_logged_menu_top));
                else if (i == items.length - 1)
                    views.binding.layout.setBackgroundResource(ThemeUtils.resolveThemeResourceId(context, ColorIds.btn_logged_menu_bottom));
                else
                    views.binding.layout.setBackgroundResource(ThemeUtils.resolveThemeResourceId(context, ColorIds.btn_logged_menu_rect));

                views.binding.label.setText(item.getLabel());

                // Both branches set typeface and tick, so a reused row never keeps another row's
                // selection mark.
                if (i == selectedIndex) {
                    views.binding.label.setTypeface(null, Typeface.BOLD);
                    views.binding.tick.setVisibility(View.VISIBLE);
                } else {
                    views.binding.label.setTypeface(null, Typeface.NORMAL);
                    views.binding.tick.setVisibility(View.GONE);
                }

                if (i == 0)
                    views.binding.separator.setVisibility(View.VISIBLE);
                else
                    views.binding.separator.setVisibility(View.GONE);
                views.binding.layout.setOnClickListener(new ActionClickListener(views, 17));
            }
        }
        return view;
    }

    @Override
    public int getItemViewType(int i) {
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return items.length == 0;
    }

    @Override
    public CharSequence[] getAutofillOptions() {
        return new CharSequence[0];
    }
}
