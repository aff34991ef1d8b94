/*
 * Delayed work for ConsumerBubbleViewHolder.bindState. Kind 0, posted 2000 ms after a queued or
 * pending status, makes the state view visible again; any other kind, posted 50 ms after an error,
 * sends accessibility events to the error icon.
 */
package chat.ams.view;

import android.view.View;

public final class StateUpdateTask implements Runnable {
    public final int kind;
    public final ConsumerBubbleViewHolder holder;

    public StateUpdateTask(ConsumerBubbleViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.holder.setStateVisibility(View.VISIBLE);
                return;
            default:
                View errorIcon = this.holder.errorIcon;
                // Without an error icon this branch does nothing.
                if (errorIcon != null) {
                    errorIcon.sendAccessibilityEvent(64);
                    errorIcon.performAccessibilityAction(64, null);
                    return;
                }
                return;
        }
    }
}
