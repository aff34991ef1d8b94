package tasks;

import ui.tooltip.TooltipBuilder;

/** Lays the builder's tooltip out again next to its anchor (kind 3: after the anchor moved). */
public final class RepositionTask implements Runnable {
    public final TooltipBuilder builder;
    public final int kind;

    public RepositionTask(TooltipBuilder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (builder.tooltip != null) builder.tooltip.requestLayout();
    }
}
