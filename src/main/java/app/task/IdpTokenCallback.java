/*
 * Handles the engagement response for the task it holds. The first engagement detail's connectorId
 * is stored on the brand's account and, encrypted with VERSION_1, in the account's secure store
 * under account_connector_id_enc, after which the task listener gets onSuccess. Request errors and
 * NullPointerExceptions thrown while reading the result are reported as ErrorCode.IDP with
 * CertificateErrorCode.IDP.
 */
package app.task;

import app.chat2.CertificateErrorCode;
import app.chat2.ErrorCode;
import app.engagement.EngagementSnapshot;
import app.monitoring.EngagementDetails;
import app.client.AccountsManager;
import crypto.EncryptionVersion;
import crypto.Encryptor;
import prefs.Preferences;
import ams.core.AmsAccount;
import app.callbacks.EngagementCallback;
import app.callbacks.RequestError;

import java.util.List;

/**
 * Stores the connector id received for the IDP task's brand and reports the result.
 */
public final class IdpTokenCallback implements EngagementCallback {
    public final ChatState task;

    public IdpTokenCallback(ChatState idpTask) {
        this.task = idpTask;
    }

    @Override public final void onError(RequestError error, Exception e) {
        task.listener.onError(ErrorCode.IDP, CertificateErrorCode.IDP, e);
    }

    @Override public final void onError(RequestError error, Throwable cause) {
        // The Throwable overload casts the cause to Exception and reuses the other onError.
        onError(error, (Exception) cause);
    }

    @Override public final void onResult(EngagementSnapshot result) {
        try {
            final List<EngagementDetails> details = result.engagementDetails;
            // Only the first detail is used. An empty list or a missing account stores nothing but
            // still ends in onSuccess.
            if (!details.isEmpty()) {
                final EngagementDetails engagementDetails = details.get(0);
                final String connectorId = engagementDetails.connectorId;
                ChatState idpTask = this.task;
                AccountsManager accountsController = (AccountsManager) idpTask.accountsController;
                String brandId = idpTask.brandId;
                AmsAccount account = accountsController.getAccount(brandId);
                if (account != null) {
                    account.connectorId = connectorId;
                    final String encrypted = Encryptor.encrypt(EncryptionVersion.VERSION_1, connectorId);
                    Preferences store = account.secureStore;
                    store.putString("account_connector_id_enc", account.brandId, encrypted);
                }
            }
            task.listener.onSuccess();
        } catch (final NullPointerException e) {
            task.listener.onError(ErrorCode.IDP, CertificateErrorCode.IDP, e);
        }
    }

}
