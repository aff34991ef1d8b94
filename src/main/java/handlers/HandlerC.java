package handlers;

import viewstate.CommandStrategy;

/** View-state strategy of the commands that name it. A one-off event (a screen to open): done once. */
public class HandlerC extends CommandStrategy {
    public HandlerC() {
        super(ONE_EXECUTION);
    }
}
