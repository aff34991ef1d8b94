package d2;

import viewstate.CommandStrategy;

/** View-state strategy under its obfuscated name (SKIP): keeps nothing for views that attach later. */
public class c_2 extends CommandStrategy {
    public c_2() {
        super(SKIP);
    }
}
