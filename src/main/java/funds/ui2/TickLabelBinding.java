/*
 * Binds a row view to its tick image, label and separator children. The root view must itself be a
 * RelativeLayout. If a child is absent, binding stops with an exception that gives the resource
 * name of that child.
 */
package funds.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources2.ViewIds;

import views.ViewFinder;

public final class TickLabelBinding {

    public final ImageView tick;

    public final RelativeLayout layout;

    public final TextView label;

    public final View separator;


    /**
     * Lookups run in the order tick, label, separator. id is reassigned before each one, so the
     * exception names the first child not found.
     */
    public static TickLabelBinding bind(View view) {
        int id = ViewIds.img_tick;
        ImageView tick = (ImageView) ViewFinder.findChildViewById(view, id);
        if (tick != null) {
            // The cast fails if the row's root is not a RelativeLayout.
            RelativeLayout layout = (RelativeLayout) view;
            id = ViewIds.tv_label;
            TextView label = (TextView) ViewFinder.findChildViewById(view, id);
            if (label != null) {
                id = ViewIds.v_separator;
                View separator = ViewFinder.findChildViewById(view, id);
                if (separator != null) {
                    return new TickLabelBinding(tick, layout, label, separator);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " +
                missingId);
    }


    public TickLabelBinding(ImageView tick, RelativeLayout layout, TextView label,
            View separator) {
        this.tick = tick;
        this.layout = layout;
        this.label = label;
        this.separator = separator;
    }

}
