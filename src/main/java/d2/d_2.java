package d2;

import viewstate.CommandStrategy;

/** View-state strategy under its obfuscated name (ONE_EXECUTION): keeps the command until one view got it. */
public class d_2 extends CommandStrategy {
    public d_2() {
        super(ONE_EXECUTION);
    }
}
