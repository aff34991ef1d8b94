/*
 * Holds the load-more button row. It keeps its adapter for the click listener and wraps the root,
 * which must be a LinearLayout, in a LinearLayoutHolder binding.
 */
package app.gardavia;

import android.view.View;
import android.widget.LinearLayout;

import funds.ui2.LinearLayoutHolder;
import base.BaseViewHolder;

import java.util.Objects;

public final class LoadMoreHolder extends BaseViewHolder {

    public final DraveNorCasinoAdapter adapter;

    public LoadMoreHolder(DraveNorCasinoAdapter adapter, View rootView) {
        super(rootView);
        this.adapter = adapter;

        Objects.requireNonNull(rootView, "rootView");
        this.binding = new LinearLayoutHolder((LinearLayout) rootView);
    }

    public LinearLayoutHolder binding;
}
