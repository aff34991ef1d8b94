package app.handlers;

import viewstate.CommandStrategy;

/** A view-state strategy the funds registry lists (FundsWebRegistry.factoriesByClass): kept in order and replayed. */
public class CommandHandler extends CommandStrategy {
    public CommandHandler() {
        super(ADD_TO_END);
    }
}
