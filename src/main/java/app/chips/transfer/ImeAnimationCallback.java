/*
 * Watches window insets animations on API 30 and above. When one ends with the keyboard hidden, it
 * clears the fragment's amount error flag and re-runs its amount-changed handling. During an
 * animation, insets pass through unchanged, and dispatch continues to the subtree.
 */
package app.chips.transfer;

import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.R)
public final class ImeAnimationCallback extends WindowInsetsAnimation.Callback {

    public final TransferChipsFragment fragment;

    public ImeAnimationCallback(
            TransferChipsFragment fragment) {
        super(WindowInsetsAnimation.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE);
        this.fragment = fragment;
    }

    @Override
    public final void onEnd(@NonNull WindowInsetsAnimation animation) {
        super.onEnd(animation);
        // Visibility is read from the amount layout's root window insets after the animation has
        // ended, so only a finished hide leads to the reset.
        boolean imeIsVisible = fragment.binding.amountLayout.getRootWindowInsets().isVisible(WindowInsets.Type.ime());
        if (!imeIsVisible) {
            fragment.hasError = false;
            fragment.onAmountChanged();
        }
    }

    @Override
    public final WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> runningAnimations) {
        return insets;
    }
}
