/*
 * Pending result holding a fixed StatusProvider and returning it from D whatever Status is passed
 * in; the superclass constructor gets null.
 */
package app.result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusPendingResult extends BasePendingResult {

    public final StatusProvider status;

    public StatusPendingResult(StatusProvider status) {
        super(null);
        this.status = status;
    }

    @Override
    public final StatusProvider D(Status status) {
        return this.status;
    }
}
