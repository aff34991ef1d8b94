package d2;

import viewstate.CommandStrategy;

/** View-state strategy under its obfuscated name (ADD_TO_END): keeps every command, in order. */
public class a_2 extends CommandStrategy {
    public a_2() {
        super(ADD_TO_END);
    }
}
