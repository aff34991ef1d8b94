// Stand-in for Event (an analytics event of the drop-in) of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_logger;

/** One event the drop-in logs: a title and a detail. */
public class Event {
    private final String title;
    private final String message;

    public Event(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
