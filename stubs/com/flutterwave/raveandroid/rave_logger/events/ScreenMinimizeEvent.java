// Stand-in for ScreenMinimizeEvent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_logger.events;

import com.flutterwave.raveandroid.rave_logger.Event;

/** A drop-in screen was left. */
public class ScreenMinimizeEvent {
    private final String screen;

    public ScreenMinimizeEvent(String screen) {
        this.screen = screen;
    }

    public Event getEvent() {
        return new Event("Screen minimized", screen);
    }
}
