package balance;

import mvp.MessageView;

/** A screen that shows the user's balance: the formatted amount and its currency. */
public interface UserBalanceView extends MessageView {
    void updateBalance(String balance, String currency);
}
