package strategy;

import viewstate.CommandStrategy;

/** View-state strategy of the commands that name it. Every call is kept and replayed in order. */
public class DefaultStrategy extends CommandStrategy {
    public DefaultStrategy() {
        super(ADD_TO_END);
    }
}
