/*
 * Wraps the casino funds API so that each request carries a bearer authorization value built from
 * the caller's token, plus this instance's request id. The API runs the request on the RxJava io
 * scheduler, and the result is delivered on the Android main thread. Each method returns that
 * scheduled Observable unsubscribed, so nothing is sent until a caller subscribes.
 */
package funds.casino;

import com.evtario.sportpesa.fundsmodule.data.models.casino.TransferParams;
import com.evtario.sportpesa.fundsmodule.data.network.api.FundsCasinoAPI;

import java.util.UUID;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import text.StringUtils;

public final class CasinoFundsRepository implements AccountRepository {

    /**
     * Generated once per repository instance, so every call made through the same instance sends
     * the same id.
     */
    public final String requestId =  UUID.randomUUID().toString();
    public FundsCasinoAPI api;

    public CasinoFundsRepository(FundsCasinoAPI api){
        this.api = api;
    }

    public final Observable getBalance(String token, String sessionUser, String currency) {
        // A token of "abc" becomes "Bearer abc". subscribeOn moves the network work off the
        // caller's thread, and observeOn hands the result back for UI updates.
        return api.getBalance(StringUtils.concat("Bearer ",token),
                requestId,sessionUser,currency).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable transferChips(String token, String currency, TransferParams transferParams) {
        return api.transferChipsToMoney(StringUtils.concat("Bearer ",token),
                requestId,currency,transferParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** What moving amount out of the casino wallet would cost. */
    public final Observable getDebitInfo(String token, String currency, String amount) {
        return api.getWalletDebitInfo(StringUtils.concat("Bearer ",token),
                requestId,currency,amount).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
