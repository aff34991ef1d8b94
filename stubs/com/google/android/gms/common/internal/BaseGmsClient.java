// Stand-in for com.google.android.gms.common.internal.BaseGmsClient (Play services): q() is
// getService(), the bound service's interface.
package com.google.android.gms.common.internal;

/** A client of a Play services service; this device has none bound. */
public abstract class BaseGmsClient {
    private Object service;

    protected void setService(Object service) {
        this.service = service;
    }

    /** The bound service; DeadObjectException-like failure when none is bound. */
    public Object q() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }
}
