package app.strategy;

import viewstate.CommandStrategy;

/** View-state strategy of the commands that name it. An error message: shown once. */
public class ErrorMessageType extends CommandStrategy {
    public ErrorMessageType() {
        super(ONE_EXECUTION);
    }
}
