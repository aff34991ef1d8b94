package d2;

import viewstate.CommandStrategy;

/** View-state strategy of the commands that name it. A dialog or a screen to open: done once. */
public class DialogStrategy extends CommandStrategy {
    public DialogStrategy() {
        super(ONE_EXECUTION);
    }
}
