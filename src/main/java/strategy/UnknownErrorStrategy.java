package strategy;

import viewstate.CommandStrategy;

/** View-state strategy of the commands that name it. An unknown-error message: shown once. */
public class UnknownErrorStrategy extends CommandStrategy {
    public UnknownErrorStrategy() {
        super(ONE_EXECUTION);
    }
}
