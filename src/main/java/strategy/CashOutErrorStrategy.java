package strategy;

import viewstate.CommandStrategy;

/** View-state strategy of the commands that name it. A cash-out error: shown once. */
public class CashOutErrorStrategy extends CommandStrategy {
    public CashOutErrorStrategy() {
        super(ONE_EXECUTION);
    }
}
