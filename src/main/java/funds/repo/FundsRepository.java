/*
 * Thin repository over FundsUserAPI for limits, payment methods, pending withdrawals, withdraw
 * requests and cancels. Every method forwards its arguments to one API call, chains f(sl.a_2.a())
 * and then d(gl.a_2.a()) on the result, and returns that h_2 to the caller. The class holds no
 * state beyond the api field, so its methods can be called in any order.
 */
package funds.repo;

import com.evtario.sportpesa.fundsmodule.data.network.api.FundsUserAPI;

import app.config3.CountryConfig;
import el.h_2;

public final class FundsRepository {
    public FundsUserAPI api;

    public FundsRepository(FundsUserAPI api) {
        this.api = api;
    }

    public final h_2 loadDepositLimits(String methodId, String country) {
        return api.getDepositLimits("v2",
                methodId, country).f(sl.a_2.a())
                .d(gl.a_2.a());
    }

    public final h_2 requestWithdrawIoM(String amount, String method,
            String id, String account, String currency,
            String bonusCode, String providerId, String customerId,
            String payId) {
        // The API takes the arguments in a different order from this method: bonusCode goes third
        // and id goes sixth, so keep this mapping if either signature changes.
        return api.requestWithdrawIoM(amount, method, bonusCode, account, currency,
                id, providerId, customerId,
                payId).f(sl.a_2.a()).d(gl.a_2.a());
    }

    public final h_2 loadPendingWithdraws(String query, String loginToken, String clientToken) {
        return api.getPendingWithdraws(query, loginToken, clientToken)
                .f(sl.a_2.a()).d(gl.a_2.a());
    }

    public final h_2 requestWithdraw(String amount,
            String id, String account, String currency, String from, String payId) {

        // Tanzania or Kenya sends 24 for casino and 22 otherwise, and any other country sends
        // null; for example, Kenya with casino gives 24.
        Integer value = CountryConfig.isTanzania() || CountryConfig.isKenya()
                ? CountryConfig.isCasino() ? 24 : 22 : null;
        return api.requestWithdraw(amount, id, account, currency, from,
                value, payId).f(sl.a_2.a())
                .d(gl.a_2.a());
    }

    public final h_2 loadProviderLimits(String productId, String key) {
        return api.getProvidersWithdrawalLimits(
                productId, key).f(sl.a_2.a()).d(gl.a_2.a());
    }

    public final h_2 loadPaymentMethods(String productId, String type) {
        return api.getPaymentMethodsIoM(productId, type).f(sl.a_2.a()).d(gl.a_2.a());
    }

    /**
     * Makes the same call with the same "v2" version as loadDepositLimits; only the parameter
     * names differ.
     */
    public final h_2 getDepositLimits(String token, String username) {
        return api.getDepositLimits("v2", token, username).f(sl.a_2.a()).d(gl.a_2.a());
    }

    /**
     * username is not sent; the product key from CountryConfig and the token go to the providers'
     * limits call.
     */
    public final h_2 getWithdrawLimitsIoM(String token, String username) {
        return api.getProvidersWithdrawalLimits(CountryConfig.productKey(), token).f(sl.a_2.a()).d(gl.a_2.a());
    }

    public final h_2 getFundsData(String version, String token, String accountId) {
        return api.getFundsData(version, token, accountId).f(sl.a_2.a()).d(gl.a_2.a());
    }

    public final h_2 requestWithdrawal(String version, String token, String username, String method,
            String amount, String extra) {
        return api.requestWithdrawal(version, token, username, method, amount, extra).f(sl.a_2.a()).d(gl.a_2.a());
    }

    public final h_2 cancelWithdraw(String token, String withdrawId) {
        return api.cancelWithdraw(token, withdrawId).f(sl.a_2.a()).d(gl.a_2.a());
    }
}
