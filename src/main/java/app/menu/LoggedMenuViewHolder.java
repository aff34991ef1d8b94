/*
 * Looks up the children of an inflated logged menu row by id, in a fixed order, and wraps them in
 * a LoggedMenuItemBinding for LoggedMenuAdapter.getView. It also loads the bonus background
 * drawable once per holder, so bonus rows reuse it instead of fetching it on every bind. The
 * adapter rewrites item and itemId on each bind.
 */
package app.menu;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import base.BaseViewHolder;
import app.resources.DrawableIds;
import app.resources2.ViewIds;
import views.ViewFinder;
import app.menu.LoggedMenuItemBinding;

import com.evtario.sportpesa.commonmodule.data.models.LoggedMenuItem;
import com.evtario.sportpesa.commonmodule.utils.views.ProgressWheel;

public final class LoggedMenuViewHolder extends BaseViewHolder {
    public final LoggedMenuAdapter adapter;

    public final LoggedMenuItemBinding views;

    public int itemId;
    public LoggedMenuItem item;
    public Drawable background;

    public LoggedMenuViewHolder(LoggedMenuAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        // Holds the id of the view currently looked up, for the error message
        int id = ViewIds.img_casino_bonus;
        // Each lookup runs only if the previous one found its child; the first missing child ends
        // the chain and falls through to the exception, with id naming that child.
        ImageView bonusIcon = (ImageView) ViewFinder.findChildViewById(view, id);
        if (bonusIcon != null) {
            id = ViewIds.img_menu_icon;
            AppCompatImageView menuIcon = (AppCompatImageView) ViewFinder.findChildViewById(view, id);
            if (menuIcon != null) {
                id = ViewIds.ll_casino_bonus_balance;
                LinearLayout bonusBalance = (LinearLayout) ViewFinder.findChildViewById(view, id);
                if (bonusBalance != null) {
                    id = ViewIds.progressBar;
                    ProgressWheel progress = (ProgressWheel) ViewFinder.findChildViewById(view, id);
                    if (progress != null) {
                        // The root itself must be a RelativeLayout; it is passed twice, as the
                        // first and sixth binding arguments.
                        RelativeLayout root = (RelativeLayout) view;
                        id = ViewIds.tv_balance_value;
                        TextView balanceValue = (TextView) ViewFinder.findChildViewById(view, id);
                        if (balanceValue != null) {
                            id = ViewIds.tv_bonus_label;
                            TextView bonusLabel = (TextView) ViewFinder.findChildViewById(view, id);
                            if (bonusLabel != null) {
                                id = ViewIds.tv_label;
                                TextView label = (TextView) ViewFinder.findChildViewById(view, id);
                                if (label != null) {
                                    id = ViewIds.v_separator;
                                    View separator = ViewFinder.findChildViewById(view, id);
                                    if (separator != null) {
                                        views = new LoggedMenuItemBinding(root, bonusIcon, menuIcon, bonusBalance, progress, root, balanceValue, bonusLabel,
                                                label, separator);
                                        background = ViewFinder.getDrawable(adapter.activity, DrawableIds.bg_bonus_label);
                                        // Returning here skips the exception below, which any
                                        // layout lacking one of the children reaches.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message; for
        // example, a missing tv_label child yields a message naming that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
