package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a {@link BaseRecyclerAdapter}. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
