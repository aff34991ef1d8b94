package balance;

import app.bootstrap.View2;

/**
 * A screen showing a balance: the amount and its currency.
 */
public interface BalanceView extends View2 {
    void setBalance(String balance, String currency);
}
