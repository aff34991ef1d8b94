// Stand-in for Play services (BasePendingResult: a result that arrives later).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A result set once, later; await blocks for it. D (createFailedResult) makes the result that
 * stands for a failure with the given status, used when waiting times out or is interrupted.
 */
public abstract class BasePendingResult<R> {
    private final CountDownLatch latch = new CountDownLatch(1);
    private volatile R result;

    protected BasePendingResult() {
    }

    /** A result of a call made on the given client (null when there is none). */
    protected BasePendingResult(Object client) {
    }

    /** createFailedResult */
    protected abstract R D(Status status);

    public final void setResult(R value) {
        if (latch.getCount() == 0) {
            throw new IllegalStateException("Results have already been set");
        }
        result = value;
        latch.countDown();
    }

    public final boolean isReady() {
        return latch.getCount() == 0;
    }

    public final R await(long time, TimeUnit unit) {
        try {
            if (!latch.await(time, unit)) {
                return D(Status.RESULT_TIMEOUT);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return D(Status.RESULT_INTERNAL_ERROR);
        }
        return result;
    }
}
