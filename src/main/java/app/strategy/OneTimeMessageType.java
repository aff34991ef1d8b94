package app.strategy;

import viewstate.CommandStrategy;

/** View-state strategy of the commands that name it. A message: shown once. */
public class OneTimeMessageType extends CommandStrategy {
    public OneTimeMessageType() {
        super(ONE_EXECUTION);
    }
}
