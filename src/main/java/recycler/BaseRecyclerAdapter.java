package recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtario.sportpesa.casino.iom.R;

import app.adapter.ItemAdapter;

/**
 * A list adapter whose view types are layout ids, so a row is made by inflating its type. The
 * loading row ({@link #LOADING_VIEW_TYPE}) shows the subclass's loading message.
 */
public abstract class BaseRecyclerAdapter extends ItemAdapter {

    public static final int LOADING_VIEW_TYPE = R.layout.adapter_loading_item;

    /** The text of the loading row. */
    public abstract int getLoadingMessageResId();

    public View inflate(ViewGroup parent, int layout) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        if (layout == LOADING_VIEW_TYPE) {
            TextView message = view.findViewById(R.id.tv_loading);
            if (message != null && getLoadingMessageResId() != 0) {
                message.setText(getLoadingMessageResId());
            }
        }
        return view;
    }

    public IllegalArgumentException unknownViewType() {
        return new IllegalArgumentException("Unknown view type");
    }
}
