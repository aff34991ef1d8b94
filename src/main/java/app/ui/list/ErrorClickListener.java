/*
 * Click handler for an error panel's action text. On click it reads the holder's retryAction at
 * that moment and calls it, or does nothing when none is set. Mode 0 and every other mode take
 * this same path.
 */
package app.ui.list;

import android.view.View;

public final class ErrorClickListener implements View.OnClickListener {

    private final ErrorViewHolder holder;
    private final int mode;

    public ErrorClickListener(ErrorViewHolder h, int mode) {
        this.mode = mode;
        this.holder = h;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                RetryAction retryAction = holder.retryAction;
                if (retryAction != null) {
                    retryAction.retry();
                }
                break;
            }
            default: {
                RetryAction retryAction = holder.retryAction;
                if (retryAction != null) {
                    retryAction.retry();
                }
                break;
            }
        }
    }
}
