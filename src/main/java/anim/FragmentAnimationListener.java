package anim;

import android.view.View;
import android.view.animation.Animation;

import app.more.MoreFragment;

/**
 * Animation end handlers of fragments; kind picks the owner. Kind 2 is the More screen's
 * language row: when its arrow has turned, the language list opens or closes.
 */
public final class FragmentAnimationListener implements Animation.AnimationListener {
    public final Object owner;
    public final int kind;

    public FragmentAnimationListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Nothing changes until the arrow has turned.
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        MoreFragment fragment = (MoreFragment) owner;
        fragment.enabled = !fragment.enabled;
        fragment.binding.languageItems.setVisibility(fragment.enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // The rotation runs once.
    }
}
