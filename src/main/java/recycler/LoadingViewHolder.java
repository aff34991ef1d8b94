package recycler;

import base.BaseViewHolder;

import android.view.View;

/** The loading row shown after the items while the next page loads. */
public final class LoadingViewHolder extends BaseViewHolder {

    public LoadingViewHolder(View itemView) {
        super(itemView);
    }
}
