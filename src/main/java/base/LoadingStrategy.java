package base;

import viewstate.CommandStrategy;

/** View-state strategy of the commands that name it. The loading state: only the latest one is kept. */
public class LoadingStrategy extends CommandStrategy {
    public LoadingStrategy() {
        super(ADD_TO_END_SINGLE);
    }
}
