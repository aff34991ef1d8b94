package funds.casino;

import rx.Observable;

/** The user's wallets on the casino service: the balance, and moving money between sports and casino. */
public interface AccountRepository {
    Observable getBalance(String token, String sessionUser, String currency);
}
