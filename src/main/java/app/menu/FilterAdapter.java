/*
 * Feeds a list of LocalizedLabel entries to an Android list as rows of the filter item layout.
 * getView inflates a row only when none is offered for reuse, keeps a FilterViewHolder in the
 * row's tag, and rebinds label, background, bold selection and separator on every call. The row
 * layout's click listener receives that holder, which carries this adapter, the bound item and its
 * position, so selectedPosition and listener are reachable from click handling.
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

import java.util.List;

public final class FilterAdapter implements ListAdapter {
    public static final int itemLayout = LayoutIds.inc_dravenor_filter_item;
    public final Context context;

    public final List<LocalizedLabel> items;

    public FilterAdapter(Context context, List<LocalizedLabel> items) {
        this.context = context;
        this.items = items;
    }

    public FilterListener listener;
    public int selectedPosition;
    public int lastPosition;

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Every row reports itself disabled, so clicks come from the listener set on each row's layout
     * in getView, not from the list.
     */
    @Override
    public boolean isEnabled(int i) {
        return false;
    }

    /**
     * Observers are not stored, so a change to items or selectedPosition shows only when rows are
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
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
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
        FilterViewHolder views;

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);

            view = inflater.inflate(itemLayout, null);
            views = new FilterViewHolder(this, view);
            view.setTag(views);
        } else
            views = (FilterViewHolder) view.getTag();

        LocalizedLabel item = (LocalizedLabel) getItem(i);
        views.item = item;
        views.position = i;

        // A null entry skips all binding, so a reused row keeps the text and styling of its
        // previous item even though the holder's item and position were updated.
        if (item != null) {
            // With three items, rows 0, 1 and 2 get the top, middle and bottom backgrounds; a
            // single item gets top because position 0 is tested before the last position.
            if (i == 0)
                views.binding.layout.setBackgroundResource(ThemeUtils.resolveThemeResourceId(views.adapter.context, ColorIds.btn_logged_menu_top));
            else if (i == views.adapter.getCount() - 1)
                views.binding.layout.setBackgroundResource(ThemeUtils.resolveThemeResourceId(views.adapter.context, ColorIds.btn_logged_menu_bottom));
            else
                views.binding.layout.setBackgroundResource(ThemeUtils.resolveThemeResourceId(views.adapter.context, ColorIds.btn_logged_menu_rect));
            views.binding.label.setText(item.getLabel());
            if (i == views.adapter.selectedPosition)
                views.binding.label.setTypeface(null, Typeface.BOLD);
            else
                views.binding.label.setTypeface(null, Typeface.NORMAL);
            if (i == 0)
                views.binding.separator.setVisibility(View.VISIBLE);
            else
                views.binding.separator.setVisibility(View.GONE);
            views.binding.layout.setOnClickListener(new ActionClickListener(views, 18));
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
        return items.isEmpty();
    }

    @Override
    public CharSequence[] getAutofillOptions() {
        return new CharSequence[0];
    }
}
