/*
 * Holds the icon, title, description and action views of an empty or error panel, looked up once
 * from the panel's root view, together with a tint color and the retry action that
 * ErrorClickListener calls. bind fills the panel: zero title or description ids hide those views,
 * and the icon is tinted.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.resources2.ColorRes;
import app.resources2.ViewIds;
import compat.ColorUtils;

public final class ErrorViewHolder {
    public int iconTint;

    public RetryAction retryAction;

    public ImageView iconView;
    public TextView titleView, descView, actionView;

    public ErrorViewHolder(View rootView) {
        iconView = (ImageView) rootView.findViewById(ViewIds.img_icon);
        titleView = (TextView) rootView.findViewById(ViewIds.tv_err_title);
        descView = (TextView) rootView.findViewById(ViewIds.tv_err_desc);
        actionView = (TextView) rootView.findViewById(ViewIds.tv_clickable);

        ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(ViewIds.cl_message_except_casino);
        iconTint = ColorUtils.getColor(rootView.getContext(), ColorRes.not_available_img);
        Context context = rootView.getContext();
    }

    public final void bind(int title, int desc, int resId, int action) {
        if (title != 0) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (desc != 0) {
            descView.setText(desc);
        } else {
            descView.setVisibility(View.GONE);
        }

        iconView.setImageResource(resId);
        iconView.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);
        if (actionView != null) {
            // action must be a valid string resource when the action view exists; retryAction is
            // read on each tap, so it may be set after bind.
            actionView.setText(action);
            actionView.setOnClickListener(new ErrorClickListener(this, 1));
        }
    }

}
