package callbacks;

/** A listener a tooltip keeps for touches on it (see ui.tooltip.TooltipBuilder#touchListener). */
public interface TouchCallback {
}
