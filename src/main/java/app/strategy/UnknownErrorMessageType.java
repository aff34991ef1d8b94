package app.strategy;

import viewstate.CommandStrategy;

/** View-state strategy of the commands that name it. An unknown-error message: shown once. */
public class UnknownErrorMessageType extends CommandStrategy {
    public UnknownErrorMessageType() {
        super(ONE_EXECUTION);
    }
}
