/*
 * Pairs int arrays with index constants that name positions in them: the three ProgressWheel_
 * indices 0 to 2 address the three-entry ProgressWheel array, and
 * WrapContentViewPager_enableWrapContent 0 addresses the one-entry WrapContentViewPager array.
 */
package app.resources2;

public abstract class StyleableAttrs {
    public static final int ProgressWheel_matProg_barColor;
    public static final int ProgressWheel_matProg_barStroke;
    public static final int ProgressWheel_matProg_progressIndeterminate;
    public static final int[] ProgressWheel;

    public static final int WrapContentViewPager_enableWrapContent;
    public static final int[] WrapContentViewPager;

    static {
        ProgressWheel_matProg_barColor = 0;
        ProgressWheel_matProg_barStroke = 1;
        ProgressWheel_matProg_progressIndeterminate = 2;
        WrapContentViewPager_enableWrapContent = 0;
        // The index constants above depend on this order; reordering entries without updating them
        // makes each index read a different slot.
        ProgressWheel = new int[]{2130969476, 2130969477, 2130969478};
        WrapContentViewPager = new int[]{2130969153};
    }
}
