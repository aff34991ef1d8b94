package app.presenter;

import viewstate.CommandStrategy;

/** View-state strategy of the commands that name it. The loading state: only the latest one is kept. */
public class LoadingMessageType extends CommandStrategy {
    public LoadingMessageType() {
        super(ADD_TO_END_SINGLE);
    }
}
