// Stand-in for androidx.core.view.ViewCompat.postOnAnimation under the name the code uses.
package views;

import android.view.View;

/** Runs the action on the view's next animation frame. */
public final class AnimationPosts {
    private AnimationPosts() {
    }

    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
