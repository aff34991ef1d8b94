/*
 * Forwards each cash-out request to the injected API and returns its AsyncResult with two
 * scheduler calls added: it is subscribed on the IO scheduler and observed on the main scheduler.
 * Parameters pass through unchanged, and the api field is the only state the methods share.
 */
package app.cashout;

import com.evtario.sportpesa.fundsmodule.data.network.api.CashOutAPI;
import com.evtario.sportpesa.fundsmodule.data.params.cash_out.BankTransferParams;
import com.evtario.sportpesa.fundsmodule.data.params.cash_out.OtpCodeCashOut;
import com.evtario.sportpesa.fundsmodule.data.params.cash_out.OtpFnbEWalletParams;
import com.evtario.sportpesa.fundsmodule.data.repository.cash_out.CashOutRepository;

import reactive.AsyncResult;

import mainthread.MainScheduler;

import iothread.IoScheduler;

public final class CashOutRepositoryImpl implements CashOutRepository {
    /**
     * Public and not final, so it can be replaced after construction; each method reads it at call
     * time, and a null here fails on the first call.
     */
    public CashOutAPI api;

    public CashOutRepositoryImpl(CashOutAPI api) {
        this.api = api;
    }

    @Override public AsyncResult getCashOutLimitations() {
        return api.getCashOutLimitations()
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get());
    }

    @Override
    public AsyncResult fintegrateBankTransfer(final BankTransferParams params) {
        return api.fintegrateBankTransfer(params)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get());
    }

    @Override public AsyncResult getBanksList() {
        return api.getBanksList()
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get());
    }

    @Override
    public AsyncResult otpFnbEWallet(final OtpFnbEWalletParams params) {
        return api.otpFnbEWallet(params)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get());
    }

    @Override public AsyncResult otpFnbEWalletCodeCashOut(OtpCodeCashOut params) {
        return api.otpFnbEWalletCodeCashOut(params)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get());
    }
}
