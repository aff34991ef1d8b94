package extras;

import viewstate.CommandStrategy;

/** View-state strategy kept in the presenter registry (TypeRegistry): every call kept, in order. */
public class ExtraHandler extends CommandStrategy {
    public ExtraHandler() {
        super(ADD_TO_END);
    }
}
