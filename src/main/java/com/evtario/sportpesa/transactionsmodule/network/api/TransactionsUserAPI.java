package com.evtario.sportpesa.transactionsmodule.network.api;

import com.evtario.sportpesa.transactionsmodule.data.models.TransactionResponse;

import java.util.List;

import el.h_2;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/** The transactions history service on the app's server: the user's transactions between two days. */
public interface TransactionsUserAPI {

    /** The transactions from the start of day from (yyyy-MM-dd) to the end of day to, newest first. */
    @GET("transactions")
    h_2<List<TransactionResponse>> getTransactions(@Header("Authorization") String token,
            @Query("from") String from, @Query("to") String to);
}
