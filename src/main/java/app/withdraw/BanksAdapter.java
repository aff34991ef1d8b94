/*
 * Adapts a plain list to the detailed withdraw screen's bank spinner. It draws each entry as a
 * padded TextView showing the entry's string form. Positions double as ids, so the row index is
 * all a selection callback gets back.
 */
package app.withdraw;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The banks of the detailed withdraw screen's spinner; the first row is the "select a bank" prompt. */
public final class BanksAdapter extends BaseAdapter {
    public final Context context;
    /**
     * The raw list is read directly by getCount and getView. Changes to it show only after the
     * adapter is told its data changed, as BaseAdapter expects.
     */
    public final List items = new ArrayList();

    public BanksAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable id of their own; the id is the row index, so index 0 is the prompt
        // row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a recycled TextView is reused; any other convert view is dropped and a new TextView
        // is built.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 12 dp becomes pixels by the screen density, e.g. density 2.75 gives 33.0, and the int
        // cast gives 33 px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        // String.valueOf turns a null entry into the text "null" rather than throwing.
        view.setText(String.valueOf(items.get(position)));
        return view;
    }
}
