package listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * The app's merged touch listener; the kind says whose view it watches. Kind 1: the swap button
 * of the chips transfer dialog (app.ui.chips.TransferChipsFragment) takes the focus from the
 * amount field when pressed. The touch is never consumed, so the click still follows.
 */
public final class SharedTouchListener implements View.OnTouchListener {
    public final Object owner;
    public final int kind;

    public SharedTouchListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 1:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((EditText) ((app.ui.chips.TransferChipsFragment) owner).mBinding.etAmount).clearFocus();
                }
                return false;
            default:
                throw new IllegalStateException("no touch handling for kind " + kind);
        }
    }
}
