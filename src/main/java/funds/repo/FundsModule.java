/*
 * Creates each funds repository or service once, on first request, from a client made by the
 * application's ApiProvider, and returns that same instance to every later caller. The getters are
 * static synchronized and share the class lock, so concurrent first calls still make only one
 * instance. The chips repository is built through the casino repository getter, so both share one
 * CasinoFundsRepository.
 */
package funds.repo;

import com.evtario.sportpesa.casino.CasinoApplication;
import com.evtario.sportpesa.fundsmodule.data.network.api.CashOutAPI;
import com.evtario.sportpesa.fundsmodule.data.network.api.FundsCasinoAPI;
import com.evtario.sportpesa.fundsmodule.data.network.api.FundsUserAPI;
import com.evtario.sportpesa.fundsmodule.data.repository.cash_out.CashOutRepository;

import api.ApiProvider;
import app.cashout.CashOutRepositoryImpl;
import chips.ChipsRepository;
import funds.cashin.CashInAPI;
import funds.cashin.CashInService;
import funds.casino.CasinoFundsRepository;

/**
 * Makes the funds repositories once, on the app server's client, for the presenters of the funds,
 * balance, chips and transactions screens.
 */
public final class FundsModule {
    /**
     * A null field means the object is not made yet; only its getter sets it, and nothing clears
     * it.
     */
    private static FundsRepository fundsRepository;
    private static CasinoFundsRepository casinoRepository;
    private static CashOutRepository cashOutRepository;
    private static CashInService cashInService;
    private static ChipsRepository chipsRepository;

    private FundsModule() {
    }

    /**
     * This is called only while a field is still null, so the application's ApiProvider must be
     * ready by the first call of each getter.
     */
    static ApiProvider api() {
        return CasinoApplication.getInstance().api;
    }

    public static synchronized FundsRepository fundsRepository() {
        if (fundsRepository == null) {
            fundsRepository = new FundsRepository(api().create(FundsUserAPI.class));
        }
        return fundsRepository;
    }

    public static synchronized CasinoFundsRepository casinoRepository() {
        if (casinoRepository == null) {
            casinoRepository = new CasinoFundsRepository(api().create(FundsCasinoAPI.class));
        }
        return casinoRepository;
    }

    public static synchronized CashOutRepository cashOutRepository() {
        if (cashOutRepository == null) {
            cashOutRepository = new CashOutRepositoryImpl(api().create(CashOutAPI.class));
        }
        return cashOutRepository;
    }

    public static synchronized CashInService cashInService() {
        if (cashInService == null) {
            cashInService = new CashInService(api().create(CashInAPI.class));
        }
        return cashInService;
    }

    public static synchronized ChipsRepository chipsRepository() {
        if (chipsRepository == null) {
            // Java monitors are reentrant, so this nested synchronized call works, and it makes
            // the casino repository first if that is still needed.
            chipsRepository = new ChipsRepository(casinoRepository());
        }
        return chipsRepository;
    }
}
