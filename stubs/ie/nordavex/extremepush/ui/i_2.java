// Stand-in for the push vendor SDK's in-app message view state (obfuscated name kept).
package ie.nordavex.extremepush.ui;

import android.view.View;

/**
 * The in-app message view on screen, if any. j records whether one was showing when the activity
 * paused and k whether it was dismissed; b holds the state saved for it.
 */
public final class i_2 {
    public static View current;
    public static Object b;
    public static boolean j;
    public static boolean k;

    private i_2() {
    }

    /** Whether an in-app message view is attached and shown. */
    public static boolean g() {
        return current != null && current.isShown();
    }
}
