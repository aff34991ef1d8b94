/*
 * Binds an existing ConstraintLayout item to a s3_2 binding by finding five child views in a fixed
 * order: arrow, icon, dot, icon container and title. The first lookup that returns null stops the
 * chain, and the constructor throws a NullPointerException naming that view's resource. A full run
 * stores the binding and returns early. The constructor also reads the dp_10 dimension as a pixel
 * padding.
 */
package app.more;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.s3_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.DimensionIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import views.ViewFinder;

public final class MoreFunItemHolder  {
	public s3_2 binding;
    public final int padding;
	public ContactContract moreItem;
	public ConstraintLayout root;

    public MoreFunItemHolder(ConstraintLayout root) {
        this.root = root;
        LayoutInflater.from(root.getContext()).inflate(LayoutIds.inc_more_fun_item, null);
        // getDimension returns pixels as a float, and the cast truncates toward zero, so 27.5
        // would become 27.
        this.padding = (int) root.getContext().getResources().getDimension(DimensionIds.dp_10);
        root.getContext().getResources().getDimension(DimensionIds.dp_16);
        int viewId = ViewIds.img_arrow;
        ImageView arrowView = (ImageView) ViewFinder.findChildViewById(root, viewId);
        if (arrowView != null) {
            viewId = ViewIds.img_icon;
            ImageView iconView = (ImageView) ViewFinder.findChildViewById(root, viewId);
            if (iconView != null) {
                viewId = ViewIds.img_new_game_dot;
                ImageView newGameDotView = (ImageView) ViewFinder.findChildViewById(root, viewId);
                if (newGameDotView != null) {
                    viewId = ViewIds.rlIcon;
                    RelativeLayout iconLayout = (RelativeLayout) ViewFinder.findChildViewById(root, viewId);
                    if (iconLayout != null) {
                        viewId = ViewIds.tv_title;
                        TextView titleView = (TextView) ViewFinder.findChildViewById(root, viewId);
                        if (titleView != null) {
                            // The root layout fills two of the binding's parameters, alongside the
                            // four children and the title.
                            this.binding = new s3_2(root, arrowView, iconView, newGameDotView, root, iconLayout, titleView);
                            return;
                        }
                    }
                }
            }
        }
        // viewId still holds the id of the lookup that failed, because each step assigns it before
        // searching.
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
