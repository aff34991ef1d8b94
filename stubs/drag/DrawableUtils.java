// Stand-in for androidx.customview.widget.ViewDragHelper.Callback under the name the code uses (drag.DrawableUtils).
package drag;

import android.view.View;

/**
 * A drag helper's callback: which view may be captured, how far it may move and what happens
 * when it is captured, moved and released. The defaults keep the view where it is.
 */
public abstract class DrawableUtils {
    public abstract boolean canCapture(View view, int pointerId);

    public void onCaptured(View view, int pointerId) {
    }

    public void onDragStateChanged(int state) {
    }

    public void onPositionChanged(View view, int left, int dx) {
    }

    public void onReleased(View view, float xVelocity, float yVelocity) {
    }

    public int clampHorizontal(View view, int left) {
        return view.getLeft();
    }

    public int clampVertical(View view, int top) {
        return view.getTop();
    }

    public int getHorizontalRange(View view) {
        return 0;
    }
}
