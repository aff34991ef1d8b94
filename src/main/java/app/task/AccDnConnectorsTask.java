/*
 * Finds the auth connector id for the task's brand and saves it in Preferences under
 * KEY_AUTH_CONNECTOR_ID. execute reads the brand's account to set stepUpEnabled. It succeeds at
 * once when step up is off and no connector id is configured. Otherwise it starts a connectors
 * request to the brand's acCdnDomain service with the pinning keys and a TaskCallback2 tagged 1.
 * parseConnectors and onConnectorsError are static and take the task as an argument, reading its
 * JSON key fields, brandId, stepUpEnabled and listener, so parseConnectors depends on execute
 * having set stepUpEnabled first.
 */
package app.task;

import ams.core.AmsAccount;
import app.client.AccountsManager;
import app.chat2.CertificateErrorCode;
import app.chat2.ErrorCode;
import com.evdedex.infra.auth.LPAuthenticationParams;
import logging.Logger;
import text.StringUtils;
import prefs.Preferences;

import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Task that runs the AccDnConnectors task{@link #getTaskName()}.<br>
 * This task retrieves the connectors of the account and stores the matching auth connector id.
 */
public final class AccDnConnectorsTask extends ChatTask {
    /**
     * Source of the account, the authentication params, the certificate pinning keys and the
     * service URL for the task's brand.
     */
    public final AccountsManager accountsController;
    public final String taskName;
    /**
     * JSON key names used by parseConnectors. A connector needs both configKey and idKey to be
     * examined, typeKey is read from the connector itself, and the other keys are read from its
     * configuration object.
     */
    public final String configKey;
    public final String idKey;
    public final String jsMethodKey;
    public final String jsContextKey;
    public final String typeKey;
    public final String issuerDisplayNameKey;
    /**
     * Starts as FALSE. execute replaces it with the account's unAuthenticated flag, or with null
     * when the brand has no account, so every check compares it with Objects.equals rather than
     * unboxing it.
     */
    public Boolean stepUpEnabled;

    public AccDnConnectorsTask(final AccountsManager accountsController) {
        super();
        this.accountsController = accountsController;
        this.taskName = "ACCDNConnectorsTask";
        this.configKey = "configuration";
        this.idKey = "id";
        this.jsMethodKey = "jsMethodName";
        this.jsContextKey = "jsContext";
        this.typeKey = "type";
        this.issuerDisplayNameKey = "issuerDisplayName";
        this.stepUpEnabled = Boolean.FALSE;
    }

    /**
     * Looks for a valid auth connector in the given connectors and stores its id.
     */
    public static final void parseConnectors(final AccDnConnectorsTask task, final JSONArray array) throws JSONException {
        // issuer is the configured connector id. Together with stepUpEnabled it picks one of three
        // paths: both set, exactly one set, or neither set, in which case no connector is examined
        // and only the warning is logged.
        final String issuer = task.getConnectorId();
        // When both are set, only a connector whose issuerDisplayName matches the issuer
        // qualifies, and the type-based fallback is never tried.
        if (issuer != null && Objects.equals(task.stepUpEnabled, Boolean.TRUE)) {
            final int length = array.length();
            for (int i = 0; i < length; i++) {
                final JSONObject connector = array.getJSONObject(i);
                if (connector.has(task.idKey) && connector.has(task.configKey)) {
                    final JSONObject configuration = connector.getJSONObject(task.configKey);
                    if (configuration.has(task.issuerDisplayNameKey)
                            && StringUtils.equals(issuer, configuration.getString(task.issuerDisplayNameKey), true)) {
                        final String connectorId = connector.get(task.idKey).toString();
                        Logger.defaultLogger.info(task.taskName, "Found valid connector id of " + issuer + ": " + connectorId);
                        Preferences.getInstance().putString("KEY_AUTH_CONNECTOR_ID", task.brandId, connectorId);
                        return;
                    }
                }
            }
        } else if (issuer != null || Objects.equals(task.stepUpEnabled, Boolean.TRUE)) {
            final int length = array.length();
            for (int i = 0; i < length; i++) {
                final JSONObject connector = array.getJSONObject(i);
                final LPAuthenticationParams params = task.accountsController.getLPAuthenticationParams(task.brandId);
                final String primaryValue = params != null ? params.j : null;
                // The connector type expected for the available authentication values.
                final int expectedType;
                // expectedType is 2 when params.j is non-empty, else 1 when params.k is non-empty,
                // else -1. Example: with j empty and k equal to abc it is 1, so only a connector
                // of type 1 can pass the fallback.
                if (primaryValue != null && primaryValue.length() != 0) {
                    expectedType = 2;
                } else {
                    final String secondaryValue = params != null ? params.k : null;
                    expectedType = secondaryValue != null && secondaryValue.length() != 0 ? 1 : -1;
                }
                if (connector.has(task.idKey) && connector.has(task.configKey)) {
                    final JSONObject configuration = connector.getJSONObject(task.configKey);
                    if (issuer != null && configuration.has(task.issuerDisplayNameKey)
                            && StringUtils.equals(issuer, configuration.getString(task.issuerDisplayNameKey), true)) {
                        final String connectorId = connector.get(task.idKey).toString();
                        Logger.defaultLogger.info(task.taskName, "Found valid connector id of " + issuer + ": " + connectorId);
                        Preferences.getInstance().putString("KEY_AUTH_CONNECTOR_ID", task.brandId, connectorId);
                        return;
                    }
                    // Fallback test: neither jsMethodName nor jsContext may equal the
                    // unauthenticated messaging values, and a missing key counts as different. The
                    // connector's type must also equal expectedType, and getInt throws a
                    // JSONException when type is missing or not numeric.
                    if (Objects.equals(task.stepUpEnabled, Boolean.TRUE) && (!configuration.has(task.jsMethodKey)
                            || !configuration.getString(task.jsMethodKey).equals("lpTag.taglets.unAuthMessaging.lpUnauthFunction"))
                            && (!configuration.has(task.jsContextKey)
                            || !configuration.getString(task.jsContextKey).equals("lpTag.taglets.unAuthMessaging"))
                            && connector.getInt(task.typeKey) == expectedType) {
                        final String connectorId = connector.get(task.idKey).toString();
                        Logger.defaultLogger.info(task.taskName, "Found valid connector id: " + connectorId);
                        Preferences.getInstance().putString("KEY_AUTH_CONNECTOR_ID", task.brandId, connectorId);
                        return;
                    }
                }
            }
        }
        // Reached when no connector qualified, when the array is empty, or when neither an issuer
        // nor step up is set.
        Logger.defaultLogger.warn(task.taskName, "Valid auth connector id not found.");
    }

    /**
     * Reports a failure to get the connectors.
     */
    public static final void onConnectorsError(final AccDnConnectorsTask task, final Exception e) {
        Logger.defaultLogger.error(task.taskName, 356, "Failed to get connector information: " + e);
        task.listener.onError(ErrorCode.ACCDN_CONNECTORS, CertificateErrorCode.UNKNOWN, e);
    }

    @Override public final String getTaskName() {
        return this.taskName;
    }

    @Override public final void execute() {
        final AmsAccount account = this.accountsController.getAccount(this.brandId);
        this.stepUpEnabled = account != null ? account.unAuthenticated : null;

        // With step up off and no configured connector id there is nothing to look up, so the task
        // succeeds without a network call. A missing account leaves stepUpEnabled null, which does
        // not take this shortcut.
        if (Objects.equals(this.stepUpEnabled, Boolean.FALSE) && this.getConnectorId() == null) {
            this.listener.onSuccess();
            return;
        }

        final List<String> accountCertificates = this.accountsController.getCertificatePinningKeys(this.brandId);
        final String serviceUrl = this.accountsController.getServiceUrl(this.brandId, "acCdnDomain");

        Logger.defaultLogger.info(this.taskName, "Starting ACCDNConnectors Task....");
        new androidx.appcompat.widget.w_2(serviceUrl, this.brandId, accountCertificates, new TaskCallback2(this, 1)).execute();
    }

    public final String getConnectorId() {
        String connId;
        final LPAuthenticationParams params = this.accountsController.getLPAuthenticationParams(this.brandId);
        // Returns params.l only when it is non-null and not blank. Otherwise it returns null,
        // which execute and parseConnectors treat as having no issuer.
        if (params != null && (connId = params.l) != null && !StringUtils.isBlank(connId)) {
            return connId;
        }
        return null;
    }

}
