/*
 * Array adapter for dropdowns whose hash picks one position to show as disabled: position 15 for
 * hash 0 and 1, and position 0 for any other value. isEnabled blocks selection of that row and
 * getDropDownView paints it gray, so when one of them changes, both switches must still name the
 * same position. Hash 1 also sets its own text size.
 */
package app.ui4;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import views.ViewFinder;

public final class DropdownColorAdapter extends ArrayAdapter {
    public DropdownColorAdapter(Object owner, Context context, int textViewResId, String[] objects, int hash) {
        super(context, textViewResId, objects);
        this.hash = hash;
        this.owner = owner;
    }

    @Override
    public boolean isEnabled(int position) {
        // Example: with hash 2 and 20 items, row 0 returns false and rows 1 to 19 return true;
        // with hash 0, a list shorter than 16 items has no disabled row.
        switch (hash) {
            case 0:
                if (position == 15) {
                    return false;
                } else {
                    return true;
                }
            case 1:
                if (position == 15) {
                    return false;
                } else {
                    return true;
                }
            default:
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View mView;
        switch (hash) {
            case 0:
                mView = super.getDropDownView(position, convertView, parent);
                // The cast requires the layout in textViewResId to have a TextView at its root;
                // any other root type throws ClassCastException.
                TextView tv = (TextView) mView;
                if (position == 15) {
                    // Set the disable item text color
                    tv.setTextColor(Color.GRAY);
                } else {
                    // Black is set explicitly because convertView may be a recycled row that was
                    // gray at an earlier position.
                    tv.setTextColor(Color.BLACK);
                }
                return mView;
            case 1:
                mView = super.getDropDownView(position, convertView, parent);
                TextView tv0 = (TextView) mView;
                // The size comes from ViewFinder.spToPx for 8.0F on this adapter's context and
                // applies to every row, including the disabled one.
                tv0.setTextSize(ViewFinder.spToPx(getContext(), 8.0F));
                if (position == 15) {
                    // Set the disable item text color
                    tv0.setTextColor(Color.GRAY);
                } else {
                    tv0.setTextColor(Color.BLACK);
                }
                return mView;
            default:
                mView = super.getDropDownView(position, convertView, parent);
                TextView tv1 = (TextView) mView;
                if (position == 0) {
                    // Set the disable item text color
                    tv1.setTextColor(Color.GRAY);
                } else {
                    tv1.setTextColor(Color.BLACK);
                }
                return mView;
        }
    }

    public final int hash;
    public final Object owner;
}
