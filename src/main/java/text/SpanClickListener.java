package text;

import callbacks.TouchCallback;

/**
 * The touch listener the funds tooltip keeps (TooltipBuilder.touchListener): touches on the
 * tooltip are left to the tooltip, which closes when touched.
 */
public final class SpanClickListener implements TouchCallback {
}
