package extras;

import viewstate.CommandStrategy;

/** View-state strategy of the commands that name it. A state: only the latest one per command is kept. */
public class HandlerD extends CommandStrategy {
    public HandlerD() {
        super(ADD_TO_END_SINGLE);
    }
}
