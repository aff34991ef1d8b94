package handlers;

import viewstate.CommandStrategy;

/** View-state strategy of the commands that name it. An unknown-error message: shown once. */
public class HandlerB extends CommandStrategy {
    public HandlerB() {
        super(ONE_EXECUTION);
    }
}
