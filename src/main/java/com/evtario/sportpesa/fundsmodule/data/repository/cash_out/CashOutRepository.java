/*
 * Declares the cash-out operations: withdrawal limits, the bank list, a bank transfer and two OTP
 * steps, each returning an Observable. Only the limits call carries a Retrofit GET mapping, to the
 * relative path "limitations"; the others declare no HTTP annotation here.
 */
package com.evtario.sportpesa.fundsmodule.data.repository.cash_out;

import com.evtario.sportpesa.fundsmodule.data.models.cash_in.CashInOutLimitations;
import com.evtario.sportpesa.fundsmodule.data.params.cash_out.BankTransferParams;
import com.evtario.sportpesa.fundsmodule.data.params.cash_out.OtpCodeCashOut;
import com.evtario.sportpesa.fundsmodule.data.params.cash_out.OtpFnbEWalletParams;

import reactive.Observable;

import java.util.List;

import retrofit2.http.GET;

public interface CashOutRepository {

    @GET("limitations")
    Observable<List<CashInOutLimitations>> getCashOutLimitations();

    Observable getBanksList();

    Observable fintegrateBankTransfer(BankTransferParams params);

    Observable otpFnbEWallet(OtpFnbEWalletParams params);

    Observable otpFnbEWalletCodeCashOut(OtpCodeCashOut params);

}
