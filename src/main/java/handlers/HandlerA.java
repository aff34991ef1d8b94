package handlers;

import viewstate.CommandStrategy;

/** View-state strategy of the commands that name it. Every command is kept and replayed, in order. */
public class HandlerA extends CommandStrategy {
    public HandlerA() {
        super(ADD_TO_END);
    }
}
