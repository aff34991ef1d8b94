package signup;

import session.events.VerifyIdView;
import viewstate.ViewState;

/**
 * The view state of the ID verification step: it keeps the commands for its views and applies them.
 */
public class VerifyIdViewState extends ViewState<VerifyIdView> {
}
