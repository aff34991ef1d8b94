package scroll;

import android.view.ViewTreeObserver;

import ui.tooltip.TooltipBuilder;

/**
 * Keeps the builder's tooltip next to its anchor while the screen scrolls (kind 10): each scroll
 * posts the builder's reposition task.
 */
public final class ScrollTask implements ViewTreeObserver.OnScrollChangedListener {
    public final TooltipBuilder builder;
    public final int kind;

    public ScrollTask(TooltipBuilder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public void onScrollChanged() {
        builder.handler.removeCallbacks(builder.repositionTask);
        builder.handler.post(builder.repositionTask);
    }
}
