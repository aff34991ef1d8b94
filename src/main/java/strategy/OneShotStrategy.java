package strategy;

import viewstate.CommandStrategy;

/** View-state strategy of the commands that name it. A one-off event: applied once. */
public class OneShotStrategy extends CommandStrategy {
    public OneShotStrategy() {
        super(ONE_EXECUTION);
    }
}
