package errors;

import viewstate.CommandStrategy;

/** View-state strategy kept in the presenter registry (TypeRegistry): an error message, shown once. */
public class ErrorMessageHandler extends CommandStrategy {
    public ErrorMessageHandler() {
        super(ONE_EXECUTION);
    }
}
