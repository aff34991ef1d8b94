package app.handlers;

import viewstate.CommandStrategy;

/** A view-state strategy the funds registry lists (FundsWebRegistry.factoriesByClass): applied to the views attached now, never kept. */
public class ActionHandler extends CommandStrategy {
    public ActionHandler() {
        super(SKIP);
    }
}
