/*
 * Loads the signed-in user's balance and, when that gives nothing, the chips balance, and pushes
 * amounts and progress to an AmountListener view. requestChipsBalance sends the main balance
 * request, and ChipsBalanceSubscriber then either reports the amounts or calls fetchChipsBalance.
 * fetchChipsBalance's DraveNorSubscriber in mode 0 reports the chips result. Both requests are
 * added to the presenter's subscriptions.
 */
package app.balance;

import com.evtario.sportpesa.commonmodule.data.network.ApiVersionDetector;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.commonmodule.data.preferences.Preferences;

import app.di3.DependencyGraph;
import chips.ChipsRepository;
import app.core.Logger;
import funds.casino.AccountRepository;
import funds.casino.CasinoFundsRepository;
import rx.Subscription;
import mvp.BasePresenter;

public final class ChipsBalancePresenter
extends BasePresenter {

    public Preferences preferences;
    public AccountRepository accountRepository;
    public ChipsRepository chipsRepository;

    /**
     * Dependencies come from the graph stored in Logger.component, so that graph must be set
     * before this presenter is built; the first balance request then starts at once with
     * includeBonus true and loadMore false.
     */
    public ChipsBalancePresenter() {
        DependencyGraph component = Logger.component;
        this.preferences = (Preferences)component.preferences.get();
        this.accountRepository = (AccountRepository)component.accountRepository.get();
        this.chipsRepository = (ChipsRepository)component.chipsRepository.get();
        this.requestChipsBalance(true, false);
    }

    /**
     * The flags are handed to mode 0 of DraveNorSubscriber as bl2, bl, bl3, so the first two
     * swap places.
     */
    public static void fetchChipsBalance(ChipsBalancePresenter chipsBalancePresenter, boolean bl, boolean bl2, boolean bl3) {
        Subscription apiCall = chipsBalancePresenter.chipsRepository.getChipsBalance(ApiVersionDetector.getApiVersion(), ((AppPreferences)chipsBalancePresenter.preferences).getUserId(), ((AppPreferences)chipsBalancePresenter.preferences).getToken()).doOnSubscribe(new BalanceAction(chipsBalancePresenter, 2)).doOnTerminate(new BalanceAction(chipsBalancePresenter, 3)).subscribe(new DraveNorSubscriber(chipsBalancePresenter, bl2, bl, bl3, 0));
        chipsBalancePresenter.subscriptions.add(apiCall);
    }

    public final void requestChipsBalance(boolean bl, boolean bl2) {
        // With no logged-in user nothing is requested and the progress indicator is left
        // untouched.
        if (!((AppPreferences)this.preferences).isLoggedIn()) {
            return;
        }
        // A null country makes the request use the literal "iom" code instead; actions 0 and 1
        // show and hide progress around the call.
        this.subscriptions.add(((CasinoFundsRepository)this.accountRepository).getBalance(((AppPreferences)this.preferences).getToken(), ((AppPreferences)this.preferences).getUserId(), ((AppPreferences)this.preferences).getCountry() != null ? ((AppPreferences)this.preferences).getCountry().getCountryISO() : "iom").doOnSubscribe(new BalanceAction(this, 0)).doOnTerminate(new BalanceAction(this, 1)).subscribe(new ChipsBalanceSubscriber(this, bl, bl2)));
    }

    /** Shows the progress of the chips request on the screen. */
    public final void showProgress(boolean visible, boolean refreshing, boolean more) {
        ((AmountListener) this.view).setProgressVisible(visible);
    }
}
