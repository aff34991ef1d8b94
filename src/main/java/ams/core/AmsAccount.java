/*
 * Holds the per-brand account state used by the connection code. The constructor loads and
 * decrypts a stored connector id and builds the brand's ConnectionParams. It also takes the
 * ConsumerManager from the InfraManager singleton, which the auth methods share. Service domains
 * are looked up by string key from those params, and the token comes from the consumer manager's
 * auth data. Auth state is reset under a lock on that manager, and the unAuthenticated flag is
 * worked out from the auth type stored per brand.
 */
package ams.core;

import android.content.SharedPreferences;
import android.text.TextUtils;

import crypto.EncryptionVersion;
import app.connection.ConnectionParams;
import logging.Logger;
import app.logs.AuthPreferences;
import crypto.Encryptor;
import storage.ConsumerManager;
import prefs.Preferences;
import com.evdedex.infra.auth.LPAuthenticationParams;
import infra.InfraManager;

import java.util.Objects;

public final class AmsAccount {
    public Preferences secureStore;
    public String brandId;
    public String connectorId;
    public ConsumerManager consumerManager;
    /**
     * Built once per brand in the constructor; getServiceUrl reads every domain from this object.
     */
    public ConnectionParams serviceUrls;
    public LPAuthenticationParams authParams;
    /**
     * Set only by refreshUnAuthState; it stays false until that method is called.
     */
    public boolean unAuthenticated;

    public AmsAccount(String brandId) {
        secureStore = Preferences.getInstance();
        this.brandId = brandId;
        // The reference is copied from the singleton once, so a later change to
        // InfraManager.instance.consumerManager is not seen by this account.
        consumerManager = InfraManager.instance.consumerManager;
        String encryptedConnectorId = secureStore.getString("account_connector_id_enc", this.brandId, null);
        // connectorId stays null when nothing is stored for this brand or the stored value is
        // empty; only a non-empty value is decrypted with VERSION_1.
        if (!TextUtils.isEmpty(encryptedConnectorId)) {
            connectorId = Encryptor.decrypt(EncryptionVersion.VERSION_1, encryptedConnectorId);
        }

        serviceUrls = new ConnectionParams(this.brandId);
        // The restore details are logged only when auth data exists, and each value goes through
        // toLogString rather than being written raw.
        if (consumerManager.getAuthData() != null) {
            Logger logger = Logger.instance;
            logger.debug("AmsAccount", new StringBuilder().append("restoring mOriginalConsumerId = ").append(logger.toLogString(consumerManager.getAuthData().consumerId)).append(", mConnectorId = ").append(logger.toLogString(connectorId)).toString());
            logger.debug("AmsAccount", "restoring data: mToken = " + logger.toLogString(consumerManager.getAuthData().token));
        }
    }

    /**
     * Returns null in two cases: the params are not valid, or the key is not one of the ten cases.
     * For example, "idp" gives idpDomain and "IDP" gives null, because the match is exact and
     * case-sensitive. A null key throws NullPointerException, because Java's switch on a String
     * does so.
     */
    public final String getServiceUrl(String service) {
        String serviceUrl = null;
        if (!serviceUrls.isValid()) {
            return null;
        } else {
            switch (service) {
                case "fenratec":
                    serviceUrl = serviceUrls.fenratecDomain;
                    break;
                case "pusher":
                    serviceUrl = serviceUrls.pusherDomain;
                    break;
                case "leCdnDomain":
                    serviceUrl = serviceUrls.leCdnDomain;
                    break;
                case "idp":
                    serviceUrl = serviceUrls.idpDomain;
                    break;
                case "swift":
                    serviceUrl = serviceUrls.swiftDomain;
                    break;
                case "tokenizer":
                    serviceUrl = serviceUrls.tokenizerDomain;
                    break;
                case "msgHist":
                    serviceUrl = serviceUrls.msgHistDomain;
                    break;
                case "eventManager":
                    serviceUrl = serviceUrls.eventManagerDomain;
                    break;
                case "asyncMessagingEnt":
                    serviceUrl = serviceUrls.asyncMessagingDomain;
                    break;
                case "acCdnDomain":
                    serviceUrl = serviceUrls.acCdnDomain;
                    break;
            }

            return serviceUrl;
        }
    }

    /**
     * Returns an empty string, not null, when there is no auth data, so callers can append the
     * result without a null check.
     */
    public final String getToken() {
        return consumerManager.getAuthData() != null ? consumerManager.getAuthData().token : "";
    }

    /**
     * Locking on consumerManager makes this write take turns with any other code that synchronizes
     * on the same manager. If the manager is missing, the call only logs an error.
     */
    public final void resetAuthState() {
        if (consumerManager != null) {
            synchronized (consumerManager) {
                consumerManager.authState = storage.AuthState.NOT_AUTHENTICATED;
            }
        } else {
            Logger.instance.error("AmsAccount", "resetConsumerAuthState: Consumer manager is not initialized");
        }

    }

    /**
     * When reference data is not supported, the flag is cleared at once. Otherwise it is true only
     * when the int stored under the brand's "current_auth_type" key maps to UN_AUTH. A missing
     * SharedPreferences or a missing key reads as 0. An id not present in stateById gives null,
     * which also clears the flag.
     */
    public final void refreshUnAuthState(boolean isReferenceDataSupported) {
        if (isReferenceDataSupported) {
            ConsumerManager consumerManager = this.consumerManager;
            String brandId = this.brandId;
            // Both requireNonNull checks throw before any preference is read if the manager or its
            // AuthPreferences is absent.
            Objects.requireNonNull(consumerManager);
            AuthPreferences authPreferences = consumerManager.authPreferences;
            Objects.requireNonNull(authPreferences);
            SharedPreferences preferences = authPreferences.prefs;
            int storedValue;
            if (preferences != null) {
                String authTypeKey = authPreferences.buildKey("current_auth_type", brandId);
                storedValue = preferences.getInt(authTypeKey, 0);
            } else {
                storedValue = 0;
            }

            auth.AuthState authState = (auth.AuthState) auth.AuthState.stateById.get(storedValue);
            if (authState != null && authState.equals(auth.AuthState.UN_AUTH)) {
                unAuthenticated = true;
                return;
            }
        }

        unAuthenticated = false;
    }
}
