/*
 * Collects tooltip settings and shows one tooltip at a time. show() dismisses the tooltip from the
 * previous call, requires the anchor, root and content views to be set, builds a Tooltip from this
 * builder and adds it to the root view. The handler and the reposition and scroll tasks are
 * created once per builder and kept in final fields.
 */
package ui.tooltip;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import callbacks.TouchCallback;

import com.evtario.sportpesa.commonmodule.utils.tooltip.Tooltip;

import java.util.Objects;

import listeners.OnDismissListener;
import logging.Logger;
import scroll.ScrollTask;
import tasks.RepositionTask;

public final class TooltipBuilder {
    public final Context context;
    public final Handler handler;
    public final RepositionTask repositionTask;
    public final ScrollTask scrollTask;
    public Tooltip tooltip;
    public View contentView;
    public ViewGroup rootView;
    public View anchorView;
    public int gravity = 1;
    public boolean dismissOnTouch = true;
    public boolean dismissOnOutsideTouch = true;
    public boolean visible;
    public int offset = 0;
    public boolean debug = false;
    public TouchCallback touchListener;
    /** The arrow drawn between the tooltip and its anchor; none when null. */
    public drawable.TooltipArrow arrow;
    public OnDismissListener dismissListener;

    public TooltipBuilder(Context context) {
        this.context = context;
        // new Handler() binds to the Looper of the thread that builds this object and throws if
        // that thread has none, so the builder must be created on a thread with a Looper, such as
        // the main thread.
        handler = new Handler();
        repositionTask = new RepositionTask(this, 3);
        scrollTask = new ScrollTask(this, 10);
    }

    public final Tooltip show() {
        Tooltip t = tooltip;
        if (t != null) {
            t.dismiss();
        }
        // These checks run after the old tooltip is dismissed, so a show() that fails here still
        // removes the earlier tooltip while the field keeps pointing at it.
        Objects.requireNonNull(anchorView, "anchor view is null");
        Objects.requireNonNull(rootView, "Root view is null");
        Objects.requireNonNull(contentView, "content view is null");
        tooltip = new Tooltip(this);
        // The anchor position is read both before and after the tooltip is added, only for logging
        // when debug is true.
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        if (debug) {
            Logger.log("anchor location before adding: " + location[0] + ", " + location[1]);
        }
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
        rootView.addView(tooltip, new ViewGroup.LayoutParams(-2, -2));
        anchorView.getLocationInWindow(location);
        if (debug) {
            Logger.log("anchor location after adding: " + location[0] + ", " + location[1]);
        }
        return tooltip;
    }
}
