package contract;

import balance.UserBalanceView;

/** A funds screen that shows the user's balance (the funds tabs and the no-funds screen). */
public interface FundsContract extends UserBalanceView {
}
