package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list adapter whose view types are layout ids: inflate makes a row of such a layout, and an
 * unknown view type is an error.
 */
public abstract class BaseAdapter extends BaseListAdapter {

    public void setContext(Context context) {
        init(context);
    }

    /** The layout inflated for parent, not attached to it. */
    public View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public IllegalArgumentException unknownViewType() {
        return new IllegalArgumentException("unknown view type");
    }

    /** The text shown on the loading row while the next page loads. */
    public abstract int getLoadingMessageRes();
}
