// Stand-in for RedirectEvent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_logger.events;

import com.flutterwave.raveandroid.rave_logger.Event;

/** The payment web page moved to another address. */
public class RedirectEvent {
    private final String url;

    public RedirectEvent(String url) {
        this.url = url;
    }

    public Event getEvent() {
        return new Event("Redirected", url);
    }
}
