package anim;

import callbacks.TouchCallback;

/** The touch callback of the registration's name tooltips (a TooltipBuilder's touchListener). */
public final class TooltipAnimation implements TouchCallback {
}
