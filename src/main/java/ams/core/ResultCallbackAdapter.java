/*
 * Turns a ResultListener result into ResultCallback2 calls, with mode choosing how. Mode 0 treats
 * the result as an ActiveDialog, reporting success with it or an error "Dialog not found" when it
 * is null; any other mode ignores the result and reports success with null.
 */
package ams.core;

import app.callback.ResultListener;
import infra.ResultCallback2;

public final class ResultCallbackAdapter implements ResultListener {
    public final int mode;
    public final ResultCallback2 callback;

    @Override
    public final void onResult(Object obj) {
        int i = this.mode;
        // Mode 0 calls the callback without a null check, so it must be given a callback.
        if (i == 0) {
            ResultCallback2 resultCallback2 = this.callback;
            ActiveDialog activeDialog = (ActiveDialog) obj;
            if (activeDialog != null) {
                resultCallback2.onSuccess(activeDialog);
            } else {
                resultCallback2.onError(new Exception("Dialog not found"));
            }
        } else {
            // In other modes a null callback is allowed and the result is then dropped.
            ResultCallback2 resultCallback22 = this.callback;
            if (resultCallback22 != null) {
                resultCallback22.onSuccess(null);
            }
        }
    }

    public ResultCallbackAdapter(ResultCallback2 resultCallback2, int mode) {
        this.mode = mode;
        this.callback = resultCallback2;
    }
}
