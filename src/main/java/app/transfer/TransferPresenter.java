package app.transfer;

import com.evtario.sportpesa.casino.CasinoApplication;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.fundsmodule.data.models.casino.TransferParams;
import com.evtario.sportpesa.fundsmodule.data.models.casino.WalletDebitInfoResponse;

import app.flows.CallbackSubscriber;
import funds.casino.CasinoFundsRepository;
import funds.repo.FundsModule;
import mvp.BasePresenter;
import navigation.Navigator;
import rx.functions.Action0;

/**
 * Moves chips back from the casino wallet to the sports wallet once the user has seen what it
 * costs (the confirmation screen, the taxes dialog, or straight away where no tax applies). The
 * outcome reaches the screen through CallbackSubscriber kind 6: onTransferSuccess or
 * onTransferFailed.
 */
public class TransferPresenter extends BasePresenter<TaxConfirmListener> {
    public AppPreferences preferences;
    public CasinoFundsRepository repository;
    public Navigator analytics;

    public TransferPresenter() {
        CasinoApplication app = CasinoApplication.getInstance();
        preferences = app.preferences;
        repository = FundsModule.casinoRepository();
        analytics = new Navigator(app);
    }

    /** The taxes dialog's confirm button. */
    public final void submitTransfer(WalletDebitInfoResponse info) {
        transferToSports(info);
    }

    /** The confirmation screen's transfer button. */
    public final void confirmTransfer(WalletDebitInfoResponse info) {
        transferToSports(info);
    }

    /** Where no tax applies the cost needs no confirmation: the transfer is made at once. */
    public final void showDebitInfo(WalletDebitInfoResponse info) {
        transferToSports(info);
    }

    final void transferToSports(WalletDebitInfoResponse info) {
        if (info == null) {
            return;
        }
        TransferParams params = new TransferParams(info.getAmount(), false);
        subscriptions.add(repository.transferChips(preferences.getToken(), preferences.getCurrency(), params)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.setProgressVisible(true);
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        view.setProgressVisible(false);
                    }
                })
                .subscribe(new CallbackSubscriber(this, params, 6)));
    }
}
