/*
 * Feeds a list of CountryItem objects to a spinner-style widget, inflating a fresh selector row
 * for each position and showing the item's name. Positions 0 and 16 are reported as disabled and
 * are drawn gray in the drop-down, so they appear but cannot be picked; every other row is black
 * and selectable.
 */
package app.registration2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evtario.sportpesa.authmodule.data.models.CountryItem;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import java.util.List;

public final class CountryAdapter extends BaseAdapter {

    /**
     * Stored without type checks; getItem casts every element to CountryItem, so any other element
     * type fails with ClassCastException when its row is drawn.
     */
    public List countries;
    public LayoutInflater inflater;


    public CountryAdapter(Context context, List countryList) {
        this.countries = countryList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final CountryItem getItem(int position) {
        return (CountryItem) countries.get(position);
    }

    @Override
    public final int getCount() {
        return countries.size();
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    /**
     * Must stay in step with the gray colouring in getDropDownView, which tests the same two
     * positions; changing one alone makes a row look disabled but be selectable, or the reverse.
     */
    @Override
    public final boolean isEnabled(int position) {
        return position != 0 && position != 16;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call with no parent attached, and convertView is ignored.
        View view = inflater.inflate(LayoutIds.inc_item_selector, null);
        ((TextView) view.findViewById(ViewIds.tv_item_selected)).setText(getItem(position).name);

        ((TextView) view.findViewById(ViewIds.tv_item_selected))
                .setTextColor(position == 0 || position == 16 ? Color.GRAY : Color.BLACK);

        ((TextView) view.findViewById(ViewIds.tv_item_selected)).setText(getItem(position).name);
        return view;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The closed view shows only the name in the layout's default colour, so a selected row
        // never carries the drop-down gray.
        View view = inflater.inflate(LayoutIds.inc_item_selector, null);
        ((TextView) view.findViewById(ViewIds.tv_item_selected)).setText(getItem(position).name);
        return view;
    }
}
