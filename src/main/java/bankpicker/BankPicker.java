/*
 * Shows a modal drop-down list anchored to a view, one row per entry of the given list, and
 * reports the picked entry back. show() first closes any list still open, builds row labels from
 * each entry's String.valueOf, and keeps the new popup in popup so dismiss() and the click handler
 * can close it.
 */
package bankpicker;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import com.evtario.sportpesa.fundsmodule.data.models.cash_out.Bank;

import java.util.ArrayList;
import java.util.List;

import callbacks.FragmentCallback;

/** A list of banks dropped down under a row of the withdraw screen; picking one tells the callback. */
public final class BankPicker {
    public final Context context;
    public ListPopupWindow popup;

    public BankPicker(Context context) {
        this.context = context;
    }

    public final void show(View anchor, final List banks, String currency, final FragmentCallback callback) {
        dismiss(anchor);
        List<String> labels = new ArrayList<>();
        // Labels follow list order, so a clicked row's position indexes straight back into banks.
        for (Object bank : banks) {
            labels.add(String.valueOf(bank));
        }
        popup = new ListPopupWindow(context);
        popup.setAnchorView(anchor);
        popup.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, labels));
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = banks.get(position);
                // Entries that are not Bank objects close the list without notifying the callback.
                if (item instanceof Bank) {
                    callback.onBankSelected((Bank) item);
                }
                popup.dismiss();
            }
        });
        popup.show();
    }

    public final void dismiss(View anchor) {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
