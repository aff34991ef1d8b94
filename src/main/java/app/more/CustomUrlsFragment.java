/*
 * Shows the app config's custom links as a vertical list of rows built at runtime, filled by its
 * presenter through showLinks. The base fragment inflates the layout named by getLayoutResId, and
 * the toolbar's navigation icon acts as back. Each showLinks call rebuilds the whole list, and a
 * tap hands the row's link to CustomUrlClickListener.
 */
package app.more;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.commonmodule.data.models.app_config.CustomUrl;

import java.util.List;

import app.ui.list.BaseLayoutFragment;
import evdedex.tasks.ContactItemBinding;

/**
 * The custom links screen opened from the More menu: one row per link of the app config; a tap
 * opens the link.
 */
public class CustomUrlsFragment extends BaseLayoutFragment implements CustomUrlsView {
    public static final int DEFAULT_ID = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_custom_urls;
    }

    @Override
    public final boolean[] getChatFlags() {
        return new boolean[]{false, false, false, false, false};
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((Toolbar) view.findViewById(R.id.tb_custom_urls)).setNavigationOnClickListener(v -> getActivity().onBackPressed());
    }

    @Override
    public final void showLinks(List<CustomUrl> links) {
        // Links that arrive before the view exists, or after it is destroyed, are dropped.
        View root = getView();
        if (root == null) {
            return;
        }
        LinearLayout list = root.findViewById(R.id.ll_custom_urls);
        // Clearing first keeps repeated calls from stacking duplicate rows.
        list.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (CustomUrl link : links) {
            // Passing the list as parent with attachToRoot false applies the row's layout params
            // while leaving the attaching to addView below.
            View row = inflater.inflate(R.layout.inc_more_item, list, false);
            ((TextView) ContactItemBinding.bind(row).title).setText(link.getTitle());
            CustomUrlClickListener listener = new CustomUrlClickListener(this, link, 0);
            row.setOnClickListener(v -> listener.runTask());
            list.addView(row);
        }
    }
}
