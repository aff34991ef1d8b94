package strategy;

import viewstate.CommandStrategy;

/** View-state strategy of the commands that name it. An error: shown once. */
public class ErrorStrategy extends CommandStrategy {
    public ErrorStrategy() {
        super(ONE_EXECUTION);
    }
}
