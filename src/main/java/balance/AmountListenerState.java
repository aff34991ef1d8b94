package balance;

import app.balance.AmountListener;
import viewstate.ViewState;

/**
 * The view state of the balance listener screens: it keeps the commands for its views and applies them.
 */
public class AmountListenerState extends ViewState<AmountListener> {
}
