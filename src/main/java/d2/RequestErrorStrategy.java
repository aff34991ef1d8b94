package d2;

import viewstate.CommandStrategy;

/** View-state strategy of the commands that name it. A request error: shown once. */
public class RequestErrorStrategy extends CommandStrategy {
    public RequestErrorStrategy() {
        super(ONE_EXECUTION);
    }
}
