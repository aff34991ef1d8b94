// Stand-in for androidx.customview (ViewDragHelper, under the package and name the code uses).
package motion;

import android.view.View;

/**
 * Moves a captured child view: settleCapturedViewAt puts it at the target at once, so no
 * further settling frames are needed (continueSettling answers false).
 */
public class DragController {
    private View captured;

    public void captureChildView(View child, int activePointerId) {
        captured = child;
    }

    public View getCapturedView() {
        return captured;
    }

    /** Moves the captured view to (left, top); false: it is already there. */
    public boolean settleCapturedViewAt(int left, int top) {
        if (captured == null) {
            throw new IllegalStateException("Cannot settleCapturedViewAt outside of a call to Callback#onViewReleased");
        }
        captured.offsetLeftAndRight(left - captured.getLeft());
        captured.offsetTopAndBottom(top - captured.getTop());
        return false;
    }

    public boolean continueSettling() {
        return false;
    }
}
