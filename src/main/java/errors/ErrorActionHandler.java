package errors;

import viewstate.CommandStrategy;

/** View-state strategy kept in the presenter registry (TypeRegistry): an action after an error, never kept. */
public class ErrorActionHandler extends CommandStrategy {
    public ErrorActionHandler() {
        super(SKIP);
    }
}
