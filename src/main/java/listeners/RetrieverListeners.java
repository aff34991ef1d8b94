package listeners;

import app.registration.ResultCallback2;

/**
 * The listeners the withdraw confirmation adds to the SMS retriever's start task: they only note
 * that listening started or failed (the SMS itself comes through the receiver).
 */
public final class RetrieverListeners {
    public static final ResultCallback2 SUCCESS_LISTENER = ResultCallback2.MODE_FOURTH;
    public static final ResultCallback2 FAILURE_LISTENER = ResultCallback2.MODE_FIFTH;

    private RetrieverListeners() {
    }
}
