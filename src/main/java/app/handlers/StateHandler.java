package app.handlers;

import viewstate.CommandStrategy;

/** A view-state strategy the funds registry lists (FundsWebRegistry.factoriesByClass): only the latest one of its kind kept. */
public class StateHandler extends CommandStrategy {
    public StateHandler() {
        super(ADD_TO_END_SINGLE);
    }
}
