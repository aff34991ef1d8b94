package com.evtario.sportpesa.commonmodule.utils.tooltip;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ui.tooltip.TooltipBuilder;

/**
 * A tooltip: the builder's content view shown in the builder's root view next to the anchor view,
 * above it when the builder's gravity is 0 and below it otherwise, moved by the builder's offset.
 * A touch dismisses it when the builder says so.
 */
@SuppressLint("ViewConstructor")
public class Tooltip extends FrameLayout {

    public final TooltipBuilder builder;
    public boolean dismissed;

    public Tooltip(TooltipBuilder builder) {
        super(builder.context);
        this.builder = builder;
        ViewGroup oldParent = (ViewGroup) builder.contentView.getParent();
        if (oldParent != null) {
            oldParent.removeView(builder.contentView);
        }
        addView(builder.contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisible(builder.visible || builder.anchorView.getVisibility() == View.VISIBLE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        place();
    }

    /** Puts the tooltip next to the anchor, in the root view's coordinates. */
    public void place() {
        int[] anchor = new int[2];
        int[] root = new int[2];
        builder.anchorView.getLocationInWindow(anchor);
        builder.rootView.getLocationInWindow(root);
        int x = anchor[0] - root[0] + (builder.anchorView.getWidth() - getWidth()) / 2;
        int y = builder.gravity == 0
                ? anchor[1] - root[1] - getHeight() - builder.offset
                : anchor[1] - root[1] + builder.anchorView.getHeight() + builder.offset;
        setTranslationX(Math.max(0, x));
        setTranslationY(Math.max(0, y));
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (builder.dismissOnTouch && event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Removes the tooltip from the root view; later calls do nothing. */
    public void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (builder.tooltip == this) {
            builder.tooltip = null;
        }
    }
}
