/*
 * Retrofit interface for the casino wallet. Each call takes the Authorization value exactly as the
 * caller passes it, so the caller builds the bearer string. Three of the four methods also send an
 * X-Request-Id header. The debit-info GET reports amount, tax and balance for a given amount, and
 * the transfer POST carries an amount in TransferParams.
 */
package com.evtario.sportpesa.fundsmodule.data.network.api;

import com.evtario.sportpesa.commonmodule.data.models.BalanceResponse;
import com.evtario.sportpesa.fundsmodule.data.models.casino.TransferParams;
import com.evtario.sportpesa.fundsmodule.data.models.casino.TransferResponse;
import com.evtario.sportpesa.fundsmodule.data.models.casino.WalletDebitInfoResponse;

import el.h_2;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The casino wallet service on the app's server: the main and chips balances, what moving chips back to the
 * sports wallet costs, and the transfer between the two wallets.
 */
public interface FundsCasinoAPI {

    @GET("casino/wallet/balance")
    h_2<BalanceResponse> getBalance(@Header("Authorization") String bearer, @Header("X-Request-Id") String requestId,
            @Query("user") String user, @Query("currency") String currency);

    /**
     * The only call here with a {version} path segment and no X-Request-Id header; the user goes
     * in the query.
     */
    @GET("casino/{version}/chips")
    h_2<BalanceResponse> getChips(@retrofit2.http.Path("version") String version,
            @Header("Authorization") String token, @Query("user") String user);

    /**
     * The amount is sent as a String query, so the caller formats the number.
     */
    @GET("casino/wallet/debit-info")
    h_2<WalletDebitInfoResponse> getWalletDebitInfo(@Header("Authorization") String bearer,
            @Header("X-Request-Id") String requestId, @Query("currency") String currency, @Query("amount") String amount);

    /**
     * The currency goes in the query, while the amount and direction go in the body.
     * TransferParams.toCasino chooses which way the money moves, whatever this method's name says.
     */
    @POST("casino/wallet/transfer")
    h_2<TransferResponse> transferChipsToMoney(@Header("Authorization") String bearer,
            @Header("X-Request-Id") String requestId, @Query("currency") String currency, @Body TransferParams params);
}
