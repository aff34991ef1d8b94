/*
 * Dismisses a Tooltip when an animation ends or is cancelled, so a tooltip being animated out is
 * removed whichever way the animation stops; start and repeat events do nothing.
 */
package ui.tooltip;

import android.animation.Animator;

import com.evtario.sportpesa.commonmodule.utils.tooltip.Tooltip;

public final class TooltipDismissListener implements Animator.AnimatorListener {
    public final Tooltip tooltip;

    public TooltipDismissListener(Tooltip tooltip) {
        this.tooltip = tooltip;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        tooltip.dismiss();
    }

    /**
     * A cancelled Animator reports cancel and then end, so dismiss can run twice for one cancelled
     * animation.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        tooltip.dismiss();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {}

    @Override
    public final void onAnimationStart(Animator animator) {}
}
