/*
 * Wraps one API call: it passes the token and the from and to values unchanged, then calls f with
 * Schedulers.io() and d with the main-thread scheduler on the result.
 */
package transactionsdata;

import com.evtario.sportpesa.transactionsmodule.network.api.TransactionsUserAPI;

import el.h_2;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** The user's transactions history, delivered on the main thread. */
public final class TransactionsRepository {
    public final TransactionsUserAPI api;

    public TransactionsRepository(TransactionsUserAPI api) {
        this.api = api;
    }

    public final h_2 getTransactions(String token, String from, String to) {
        return api.getTransactions(token, from, to).f(Schedulers.io()).d(AndroidSchedulers.mainThread());
    }
}
