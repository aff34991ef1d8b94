package errors;

import viewstate.CommandStrategy;

/** View-state strategy kept in the presenter registry (TypeRegistry): an error title, only the latest kept. */
public class ErrorTitleHandler extends CommandStrategy {
    public ErrorTitleHandler() {
        super(ADD_TO_END_SINGLE);
    }
}
