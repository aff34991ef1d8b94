/*
 * Animates a view's height as interpolatedTime runs from 0 to 1, setting the layout params height
 * on each frame. On the last frame, expanding restores WRAP_CONTENT, while collapsing sets GONE
 * instead of a height.
 */
package app.ui3;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates the height of a view: mode 0 expands it, any other mode collapses it
 */
public final class HeightAnimation extends Animation {

    public final View view;
    public final int targetHeight;
    public final int mode;

    public HeightAnimation(View v, int targetHeight, int mode) {
        this.mode = mode;
        this.view = v;
        this.targetHeight = targetHeight;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        switch (mode) {
            case 0:
                if (interpolatedTime == 1) {
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    // With targetHeight 200, time 0.25 gives a height of 50.
                    int height = (int) (targetHeight * interpolatedTime);
                    view.getLayoutParams().height = height;
                }
                view.requestLayout();
                break;
            default:
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    // With targetHeight 200, time 0.25 gives 150. On the final frame the last
                    // height stays and no layout is requested.
                    int height = targetHeight - (int) (targetHeight * interpolatedTime);
                    view.getLayoutParams().height = height;
                    view.requestLayout();
                }
                break;
        }

    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
