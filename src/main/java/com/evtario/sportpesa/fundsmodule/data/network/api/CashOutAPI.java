/*
 * Retrofit interface; its relative paths resolve against the base URL of the Retrofit instance
 * that creates it, and each call returns an AsyncResult of the parsed body. The eWallet withdraw
 * is split over two POSTs: the second goes to the /code subpath with an OtpCodeCashOut body. None
 * of these methods takes an Authorization header parameter.
 */
package com.evtario.sportpesa.fundsmodule.data.network.api;

import com.evtario.sportpesa.commonmodule.data.models.basic.BasicResponse;
import com.evtario.sportpesa.fundsmodule.data.models.cash_in.CashInOutLimitations;
import com.evtario.sportpesa.fundsmodule.data.models.cash_out.Bank;
import com.evtario.sportpesa.fundsmodule.data.params.cash_out.BankTransferParams;
import com.evtario.sportpesa.fundsmodule.data.params.cash_out.OtpCodeCashOut;
import com.evtario.sportpesa.fundsmodule.data.params.cash_out.OtpFnbEWalletParams;

import java.util.List;

import reactive.AsyncResult;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The cash-out service on the app's server: its limits, the banks, bank transfers and eWallet withdraws. */
public interface CashOutAPI {

    @GET("cashout/limitations")
    AsyncResult<List<CashInOutLimitations>> getCashOutLimitations();

    /**
     * Parsed Banks carry both an id and a name, unlike a Bank built from a plain label.
     */
    @GET("cashout/banks")
    AsyncResult<List<Bank>> getBanksList();

    /**
     * The params object is sent as the request body through the Retrofit converter.
     */
    @POST("cashout/bank-transfer")
    AsyncResult<BasicResponse> fintegrateBankTransfer(@Body BankTransferParams params);

    @POST("cashout/fnb-ewallet")
    AsyncResult<BasicResponse> otpFnbEWallet(@Body OtpFnbEWalletParams params);

    @POST("cashout/fnb-ewallet/code")
    AsyncResult<BasicResponse> otpFnbEWalletCodeCashOut(@Body OtpCodeCashOut params);
}
