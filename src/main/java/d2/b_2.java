package d2;

import viewstate.CommandStrategy;

/** View-state strategy under its obfuscated name (ADD_TO_END_SINGLE): keeps only the latest command of its tag. */
public class b_2 extends CommandStrategy {
    public b_2() {
        super(ADD_TO_END_SINGLE);
    }
}
