package adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's list adapters: the items shown, the context they are drawn with, and a
 * loading row after the last item while {@link #loadingVisible} is set (the list fragment turns it
 * on and off while it loads the next page).
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List items = new ArrayList();
    public Context context;
    public boolean loadingVisible;

    public void init(Context context) {
        this.context = context;
    }

    /** Drops the items and the context when the screen is destroyed. */
    public void release() {
        items.clear();
        context = null;
    }

    public void addItems(List newItems) {
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    /** Shows these items instead of the current ones. */
    public void setItems(List newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size() + (loadingVisible ? 1 : 0);
    }
}
