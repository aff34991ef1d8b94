package app.messaging.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONObject;

import app.body.JsonPayload;
import app.client.AccountsManager;
import app.failure.FailureResult;
import app.network.AuthRequest;
import app.network.TaskScheduler;
import app.reasons.FailureReason;
import auth.AuthListener;
import auth.AuthResult;
import auth.AuthState;
import auth.AuthenticationState;
import com.evdedex.infra.auth.LPAuthenticationParams;
import com.evdedex.infra.network.http.HttpException;
import crypto.EncryptionVersion;
import crypto.Encryptor;
import infra.InfraManager;
import logging.Logger;
import model.ErrorType;
import prefs.Preferences;
import storage.ConsumerManager;

/**
 * Authenticates a brand's consumer with the identity provider. An anonymous consumer first signs
 * up for a consumer token (kept for later runs), then exchanges it for an access token; a host app
 * consumer sends its JWT or code. The access token and the consumer id in it go to the consumer
 * manager and the listener.
 */
public final class AuthHandler {
    public final Context context;
    public final String brandId;
    public final AccountsManager accounts;
    public final LPAuthenticationParams authParams;
    public final AuthListener listener;
    public boolean unAuthInProgress;
    public boolean stepUpEnabled;
    public boolean stepUpInProgress;

    public AuthHandler(Context context, String brandId, AccountsManager accounts, LPAuthenticationParams authParams,
                       AuthListener listener) {
        this.context = context;
        this.brandId = brandId;
        this.accounts = accounts;
        this.authParams = authParams;
        this.listener = listener;
        this.stepUpEnabled = authParams.b == AuthState.AUTH && !TextUtils.isEmpty(getUnAuthToken());
    }

    /**
     * Starts with the step the consumer's type needs.
     */
    public final void authenticate() {
        ConsumerManager consumerManager = InfraManager.instance.consumerManager;
        if (consumerManager != null) {
            consumerManager.onAuthStarted();
        }
        if (authParams.b == AuthState.AUTH) {
            startAuth(buildRequest(AuthenticationState.AUTH));
            return;
        }
        unAuthInProgress = TextUtils.isEmpty(getUnAuthToken());
        startAuth(buildRequest(AuthenticationState.UN_AUTH));
    }

    public final String getUnAuthToken() {
        String stored = Preferences.getInstance().getString("lp_unauth_token", brandId, null);
        return stored != null ? Encryptor.decrypt(EncryptionVersion.VERSION_1, stored) : null;
    }

    public static void setUnAuthToken(AuthHandler handler, String token) {
        Preferences.getInstance().putString("lp_unauth_token", handler.brandId,
                TextUtils.isEmpty(token) ? "" : Encryptor.encrypt(EncryptionVersion.VERSION_1, token));
    }

    /**
     * The request of an authentication step: anonymous sign-up, anonymous authorization with the
     * consumer token, or the host app's credentials.
     */
    public final AuthRequest buildRequest(AuthenticationState state) {
        String idp = accounts.getServiceUrl(brandId, "idp");
        JSONObject body = new JSONObject();
        String path;
        try {
            if (state == AuthenticationState.AUTH) {
                path = "authenticate";
                if (!TextUtils.isEmpty(authParams.j)) {
                    body.put("jwt", authParams.j);
                } else {
                    body.put("code", authParams.k);
                    body.put("redirect_uri", authParams.m);
                }
            } else if (unAuthInProgress) {
                path = "anonymous/signup";
            } else {
                path = "anonymous/authorize";
                body.put("id_token", getUnAuthToken());
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        AuthRequest request = new AuthRequest(String.format("https://%s/api/account/%s/%s?v=1.0", idp, brandId, path));
        request.body = new JsonPayload(body, 1);
        request.params = accounts.getCertificatePinningKeys(brandId);
        request.callback = new ResponseHandler(this, state, request, 0);
        return request;
    }

    public final void startAuth(AuthRequest request) {
        Logger.instance.debug("AuthRequest", "requesting " + request.url);
        TaskScheduler.scheduleImmediately(request);
    }

    /**
     * The identity provider's error code in the body of an error response, or null.
     */
    public final Integer getErrorCode(HttpException exception) {
        try {
            return new JSONObject(exception.k).getInt("code");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The host app's credentials were refused after the anonymous consumer stepped up: the
     * anonymous consumer is authorized again and then the credentials are retried.
     */
    public final void handleStepUp(Exception exception) {
        Logger.instance.info("AuthRequest", "step up: refreshing the anonymous token first. " + exception);
        stepUpInProgress = true;
        startAuth(buildRequest(AuthenticationState.UN_AUTH));
    }

    /**
     * The access token came: the consumer id is read from it and the consumer is authenticated.
     */
    public static void setAuthToken(AuthHandler handler, String jwt) {
        String consumerId = consumerIdOf(jwt);
        AuthResult result = new AuthResult(handler.brandId, consumerId, jwt, handler.authParams);
        ConsumerManager consumerManager = InfraManager.instance.consumerManager;
        AuthResult previous = consumerManager != null ? consumerManager.getAuthData() : null;
        if (consumerManager != null) {
            consumerManager.onAuthenticated(result);
        }
        if (previous != null && previous.consumerId != null && !previous.consumerId.equals(consumerId)
                && TextUtils.equals(previous.brandId, handler.brandId)) {
            result.originalConsumerId = previous.consumerId;
            handler.listener.onConsumerSwitch(previous, result);
        } else {
            handler.listener.onAuthSuccess(result);
        }
    }

    /**
     * The "sub" claim of the token's payload; "" when it cannot be read.
     */
    public static String consumerIdOf(String jwt) {
        try {
            String[] parts = jwt.split("\\.");
            String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8");
            return new JSONObject(payload).optString("sub");
        } catch (Exception e) {
            return "";
        }
    }

    public final void fail(Exception exception, ErrorType errorType) {
        ConsumerManager consumerManager = InfraManager.instance.consumerManager;
        if (consumerManager != null) {
            consumerManager.onAuthFailed();
        }
        FailureReason reason;
        if (errorType == ErrorType.USER_EXPIRED) {
            reason = FailureReason.USER_EXPIRED;
        } else if (errorType == ErrorType.CLIENT) {
            reason = FailureReason.CLIENT;
        } else if (exception instanceof HttpException) {
            reason = ((HttpException) exception).j == 401 ? FailureReason.TOKEN_EXPIRED : FailureReason.UNKNOWN;
        } else {
            reason = FailureReason.NETWORK;
        }
        Integer statusCode = exception instanceof HttpException ? ((HttpException) exception).j : null;
        listener.onAuthFailed(new FailureResult(reason, exception, statusCode));
    }
}
