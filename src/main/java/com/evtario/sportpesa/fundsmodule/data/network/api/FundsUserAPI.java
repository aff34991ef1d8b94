/*
 * Retrofit interface for the funds service; every method returns h_2 of the parsed body. It mixes
 * plain GETs with query values, form-encoded POSTs built from @Field values, and one raw POST to a
 * full URL. Paths with {version} take that segment from the caller. Authorization is an explicit
 * header parameter on some calls and absent on others, so each caller must supply it where it is
 * declared.
 */
package com.evtario.sportpesa.fundsmodule.data.network.api;

import com.evtario.sportpesa.commonmodule.data.models.BalanceResponse;
import com.evtario.sportpesa.commonmodule.data.models.basic.BasicResponse;
import com.evtario.sportpesa.commonmodule.data.models.funds.FundMethod;
import com.evtario.sportpesa.fundsmodule.data.models.DepositLimitIoM;
import com.evtario.sportpesa.fundsmodule.data.models.Network;
import com.evtario.sportpesa.fundsmodule.data.models.WithdrawConfirm;
import com.evtario.sportpesa.fundsmodule.data.models.WithdrawLimitIoM;
import com.evtario.sportpesa.fundsmodule.data.models.WithdrawMethod;
import com.evtario.sportpesa.fundsmodule.data.models.WithdrawResponse;
import com.evtario.sportpesa.fundsmodule.data.models.cash_out.Bank;
import com.evtario.sportpesa.fundsmodule.data.models.cash_out.PesalinkData;
import com.evtario.sportpesa.fundsmodule.data.params.DepositRequestIoM;
import com.evtario.sportpesa.fundsmodule.data.params.WithdrawRequest;

import java.util.List;
import java.util.Map;

import el.h_2;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The user's funds service on the app's server: deposit and withdraw methods with their limits,
 * deposits, withdraws, pending withdraws and the user's balance.
 */
public interface FundsUserAPI {

    /**
     * Returns the shared FundMethod type; the IoM variant below returns DepositLimitIoM instead.
     */
    @GET("funds/{version}/deposit/limits")
    h_2<List<FundMethod>> getDepositLimits(@Path("version") String version, @Header("Authorization") String token,
            @Query("username") String username);

    /**
     * Each returned DepositLimitIoM may have a null submethods list.
     */
    @GET("funds/iom/deposit/methods")
    h_2<List<DepositLimitIoM>> getDepositPaymentsAndLimitsIoM(@Header("Authorization") String token,
            @Query("username") String username);

    /**
     * Takes no Authorization header, only the method id.
     */
    @GET("funds/iom/deposit/networks")
    h_2<List<Network>> getNetworks(@Query("methodId") String methodId);

    /**
     * Takes no parameters and no header at all.
     */
    @GET("funds/withdraw/limits")
    h_2<List<FundMethod>> getWithdrawLimits();

    /**
     * productId is a String query here, while the POSTs send product as an int or Integer field.
     */
    @GET("funds/iom/withdraw/limits")
    h_2<List<WithdrawLimitIoM>> getProvidersWithdrawalLimits(@Query("product") String productId,
            @Header("Authorization") String token);

    /**
     * Returns WithdrawMethod objects whose limit, fee and verify fields can be filled afterwards
     * through their setters.
     */
    @GET("funds/iom/payment-methods")
    h_2<List<WithdrawMethod>> getPaymentMethodsIoM(@Header("Authorization") String token, @Query("type") String type);

    @GET("funds/iom/withdraw/banks")
    h_2<List<Bank>> getWithdrawBanksIoM(@Query("country") String country, @Query("provider") String provider,
            @Header("Authorization") String token, @Query("account") String accountId);

    /**
     * Balance for one account, on a versioned path.
     */
    @GET("funds/{version}/balance")
    h_2<BalanceResponse> getFundsData(@Path("version") String version, @Header("Authorization") String token,
            @Query("account") String accountId);

    @FormUrlEncoded
    @POST("funds/iom/withdraw")
    h_2<WithdrawResponse> requestWithdrawIoM(@Field("username") String username, @Field("user") String userId,
            @Field("keyword") String keyword, @Field("amount") String amount, @Field("account") String accountId,
            @Field("method") String methodName, @Field("methodId") String methodId,
            @Field("customer") String customerId, @Field("payId") String payId);

    /**
     * product is an Integer, so a null product is omitted from the form; the other methods declare
     * int, so their product is always sent.
     */
    @FormUrlEncoded
    @POST("funds/{version}/withdraw")
    h_2<BasicResponse> requestWithdraw(@Path("version") String version, @Field("username") String username,
            @Field("user") String userId, @Field("channel") String channel, @Field("amount") String amount,
            @Field("product") Integer product, @Field("code") String code);

    /**
     * Method-specific details travel as the single extra string field.
     */
    @FormUrlEncoded
    @POST("funds/{version}/withdraw/account")
    h_2<BasicResponse> requestWithdrawal(@Path("version") String version, @Header("Authorization") String token,
            @Field("username") String username, @Field("method") String method, @Field("amount") String amount,
            @Field("extra") String extra);

    /**
     * Returns one WithdrawRequest rather than a list; status filters which withdraws come back.
     */
    @GET("funds/withdraw/pending")
    h_2<WithdrawRequest> getPendingWithdraws(@Query("status") String query, @Header("Authorization") String token,
            @Query("user") String userId);

    /**
     * withdrawId is the value PendingWithdraw.getWithdrawId gives.
     */
    @FormUrlEncoded
    @POST("funds/withdraw/cancel")
    h_2<BasicResponse> cancelWithdraw(@Header("Authorization") String token, @Field("withdrawId") String withdrawId);

    /**
     * The answer is a WithdrawConfirm with a return code, the attempts used and a description.
     */
    @FormUrlEncoded
    @POST("funds/{version}/withdraw/confirm")
    h_2<WithdrawConfirm> confirmWithdraw(@Path("version") String version, @Field("username") String username,
            @Field("user") String userId, @Field("code") String code, @Field("amount") String amount,
            @Field("method") String methodName, @Field("product") int product);

    /**
     * Takes no Authorization header; the user is identified only by the username and id queries.
     */
    @GET("funds/withdraw/default-account")
    h_2<PesalinkData> getDefaultAccountData(@Query("username") String username, @Query("user") String userId);

    /**
     * Null values, such as a missing bonusCode, are left out of the form. The cancel and return
     * URLs go as plain fields.
     */
    @FormUrlEncoded
    @POST("funds/iom/deposit")
    h_2<DepositRequestIoM> requestDepositIoM(@Header("Authorization") String token, @Field("user") String userId,
            @Field("provider") String provider, @Field("methodId") String methodId, @Field("network") String network,
            @Field("amount") String amount, @Field("bonusCode") String bonusCode, @Field("cancelUrl") String cancelUrl,
            @Field("returnUrl") String returnUrl, @Field("tag") String tag, @Field("product") int product);

    /**
     * Sends a reference and a transaction id for a deposit.
     */
    @FormUrlEncoded
    @POST("funds/iom/deposit/sent")
    h_2<BasicResponse> requestDepositSentIoM(@Header("Authorization") String token, @Field("user") String userId,
            @Field("reference") String reference, @Field("transactionId") String transactionId);

    /**
     * The phone number to charge goes in the msisdn field.
     */
    @FormUrlEncoded
    @POST("funds/{version}/deposit")
    h_2<BasicResponse> requestDeposit(@Path("version") String version, @Header("Authorization") String token,
            @Field("user") String userId, @Field("provider") String provider, @Field("methodId") String methodId,
            @Field("msisdn") String msisdn, @Field("amount") String amount, @Field("product") int product);

    @POST
    h_2<ResponseBody> paygateCheckOut(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);
}
