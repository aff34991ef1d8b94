package app.result;

import com.google.android.gms.common.api.Status;

/*
    A provider for status object -> provides the status object
 */
public interface StatusProvider {

    /**
     * This is the only method, so a lambda can supply the Status.
     */
    Status getStatus();
}
