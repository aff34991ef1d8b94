package smscallbacks;

import app.registration.ResultCallback2;

/**
 * The listeners South Africa's registration gives the SMS retriever's start: the merged SMS
 * callbacks (ResultCallback2), which need do nothing about the start itself.
 */
public final class SmsRetrieverCallbacks {
    public static final ResultCallback2 SUCCESS_LISTENER = ResultCallback2.MODE_DEFAULT;
    public static final ResultCallback2 FAILURE_LISTENER = ResultCallback2.MODE_DEFAULT;

    private SmsRetrieverCallbacks() {
    }
}
