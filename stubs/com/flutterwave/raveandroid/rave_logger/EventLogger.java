// Stand-in for EventLogger of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_logger;

import android.util.Log;

/** Logs the drop-in's events (to the device log; no event service is called). */
public class EventLogger {
    public static final String RAVE_LOGGER_TAG = "RaveEventLogger";

    public void logEvent(Event event, String publicKey) {
        Log.d(RAVE_LOGGER_TAG, event.getTitle() + (event.getMessage() != null ? ": " + event.getMessage() : ""));
    }
}
