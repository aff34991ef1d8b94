package chips;

import com.evtario.sportpesa.commonmodule.data.models.BalanceResponse;

import el.h_2;
import funds.casino.CasinoFundsRepository;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** The user's casino chips balance, read from the casino wallet service. */
public final class ChipsRepository {
    public final CasinoFundsRepository casino;

    public ChipsRepository(CasinoFundsRepository casino) {
        this.casino = casino;
    }

    /** The chips balance, delivered on the main thread. */
    public final h_2<BalanceResponse> getChipsBalance(String version, String userId, String token) {
        return casino.api.getChips(version, token, userId)
                .f(Schedulers.io())
                .d(AndroidSchedulers.mainThread());
    }

    /** The chips balance as a call that success and error actions can be hooked to. */
    public final ChipsCall<BalanceResponse> fetchChips(String version, String token, String userId) {
        return new ChipsCall<BalanceResponse>(getChipsBalance(version, userId, token));
    }
}
