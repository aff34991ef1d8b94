package app.handlers;

import viewstate.CommandStrategy;

/** A view-state strategy the funds registry lists (FundsWebRegistry.factoriesByClass): applied once, not replayed. */
public class EventHandler extends CommandStrategy {
    public EventHandler() {
        super(ONE_EXECUTION);
    }
}
