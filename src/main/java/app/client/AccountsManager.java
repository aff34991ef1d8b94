/*
 * Looks up per-brand account data in a map from brand ID to AmsAccount and exposes tokens, service
 * URLs, certificate pinning keys and auth state from it. Most queries go through getAccount; when
 * the brand has no account they log an error and return null, false or an empty list, and
 * otherwise they read the account's fields. getConnectionUrl and getConnectionUrlForLogs build the
 * consumer WebSocket address from the asyncMessagingEnt service host, and both also require a
 * token.
 */
package app.client;

import android.net.Uri;
import android.text.TextUtils;

import com.evdedex.infra.auth.LPAuthenticationParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ams.core.AmsAccount;
import app.chat2.AppContext;
import app.connection.ConnectionParams;
import auth.AuthState;
import logging.Logger;

public final class AccountsManager {
    /**
     * Holds the AppContext or ClientProperties passed to whichever constructor ran.
     */
    public Object source;
    /**
     * Map from brand ID to AmsAccount. Only the ClientProperties constructor creates it, starting
     * empty, and getAccount casts it to Map on each call.
     */
    public Object accounts;

    public AccountsManager(AppContext source) {
        this.source = source;
    }

    public AccountsManager(ClientProperties source) {
        this.accounts = new HashMap<>();
        this.source = source;
    }

    public final String getToken(String brandId) {
        AmsAccount account = getAccount(brandId);
        if (account == null) {
            Logger.instance.logError("AccountsController", 354, "getToken: getAccount returns null for brand with id: " + brandId);
            return null;
        }
        return account.getToken();
    }

    /**
     * Falls back in order: the account's own auth params, then the current consumer's auth params,
     * then a new empty list. A missing account instead yields the immutable
     * Collections.emptyList().
     */
    public final List getCertificatePinningKeys(String brandId) {
        AmsAccount account = getAccount(brandId);
        if (account == null) {
            Logger.instance.logError("AccountsController", 354, "getCertificatePinningKeys: getAccount returns null for brand with id: " + brandId);
            return Collections.emptyList();
        }
        LPAuthenticationParams lpAuthenticationParams = account.authParams;
        if (lpAuthenticationParams != null) {
            return lpAuthenticationParams.o;
        }
        if (account.consumerManager.getCurrentConsumer() != null) {
            LPAuthenticationParams consumerAuthParams = account.consumerManager.getCurrentConsumer().authParams;
            if (consumerAuthParams != null) {
                return consumerAuthParams.o;
            }
        }
        return new ArrayList<>();
    }

    public final ConnectionParams getConnectionParamsCache(String brandId) {
        AmsAccount account = getAccount(brandId);
        if (account == null) {
            Logger.instance.logError("AccountsController", 354, "getConnectionParamsCache: getAccount returns null for brand with id: " + brandId);
            return null;
        }
        return account.serviceUrls;
    }

    public final String getConnectionUrl(String brandId) {
        AmsAccount account = getAccount(brandId);
        if (account == null) {
            Logger.instance.logError("AccountsController", 354, "getConnectionUrl: getAccount returns null for brand with id: " + brandId);
            return null;
        }
        // Both the service host and a token are required; if either is null or empty, the method
        // returns null without building a URL.
        String asyncMessagingEnt = account.getServiceUrl("asyncMessagingEnt");
        String token = account.getToken();
        if (TextUtils.isEmpty(asyncMessagingEnt) || TextUtils.isEmpty(token)) {
            return null;
        }
        // For brand 123 the path becomes /ws_api/account/123/messaging/consumer on the service
        // host, and the Uri builder appends the query v=3.
        Uri build = Uri.parse(String.format("wss://%1$s/ws_api/account/%2$s/messaging/consumer", asyncMessagingEnt, brandId)).buildUpon().appendQueryParameter("v", String.valueOf(3)).build();
        return build.toString();
    }

    public final String getConnectionUrlForLogs(String brandId) {
        AmsAccount account = getAccount(brandId);
        if (account == null) {
            Logger.instance.logError("AccountsController", 354, "getConnectionUrlForLogs: getAccount returns null for brand with id: " + brandId);
            return null;
        }
        String asyncMessagingEnt = account.getServiceUrl("asyncMessagingEnt");
        String token = account.getToken();
        if (TextUtils.isEmpty(asyncMessagingEnt) || TextUtils.isEmpty(token)) {
            return null;
        }
        // Same address as getConnectionUrl, but without the v query parameter.
        return String.format("wss://%1$s/ws_api/account/%2$s/messaging/consumer", asyncMessagingEnt, brandId);
    }

    public final LPAuthenticationParams getLPAuthenticationParams(String brandId) {
        AmsAccount account = getAccount(brandId);
        if (account == null) {
            Logger.instance.logError("AccountsController", 354, "getLPAuthenticationParams: getAccount returns null for brand with id: " + brandId);
            return null;
        }
        return account.authParams;
    }

    public final String getServiceUrl(String brandId, String serviceName) {
        AmsAccount account = getAccount(brandId);
        if (account == null) {
            Logger.instance.logError("AccountsController", 354, "getServiceUrl: getAccount returns null for brand with id: " + brandId);
            return null;
        }
        return account.getServiceUrl(serviceName);
    }

    public final boolean isAutoMessagesEnabled(String brandId) {
        AmsAccount account = getAccount(brandId);
        if (account == null) {
            Logger.instance.logError("AccountsController", 354, "isAutoMessagesEnabled: getAccount returns null for brand with id: " + brandId);
            return false;
        }
        // Read from the cached service URLs object, so an existing account must have serviceUrls
        // set.
        return account.serviceUrls.autoMessagesEnabled;
    }

    public final boolean isInUnAuthMode(String brandId) {
        AmsAccount account = getAccount(brandId);
        if (account == null) {
            Logger.instance.logError("AccountsController", 354, "isInUnAuthMode: getAccount returns null for brand with id: " + brandId);
            return false;
        }
        // Requires authParams to be set on the account; its auth state is compared with UN_AUTH.
        return account.authParams.b == AuthState.UN_AUTH;
    }

    public final AmsAccount getAccount(String brandId) {
        // Returns null for an unknown brand ID, and every caller above treats that as the
        // no-account case.
        return (AmsAccount) ((Map) accounts).get(brandId);
    }

    /** True while the brand's account holds a token (the consumer can be connected). */
    public final boolean isAccountActive(String brandId) {
        return !isInvalid(brandId);
    }

    /** True when the brand has no account yet or its account holds no token. */
    public final boolean isInvalid(String brandId) {
        AmsAccount account = getAccount(brandId);
        // The null check runs first, so getToken is never called on a missing account. An empty
        // token counts the same as none.
        return account == null || TextUtils.isEmpty(account.getToken());
    }
}
