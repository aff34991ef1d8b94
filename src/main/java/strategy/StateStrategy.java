package strategy;

import viewstate.CommandStrategy;

/** View-state strategy of the commands that name it. A screen state: only the latest one per command is kept. */
public class StateStrategy extends CommandStrategy {
    public StateStrategy() {
        super(ADD_TO_END_SINGLE);
    }
}
