// Stand-in for RequeryCancelledEvent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.data.events;

import com.flutterwave.raveandroid.rave_logger.Event;

/** The user stopped waiting for a transfer to arrive. */
public class RequeryCancelledEvent {
    public Event getEvent() {
        return new Event("Requery cancelled", null);
    }
}
