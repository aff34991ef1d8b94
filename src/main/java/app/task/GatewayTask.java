/*
 * When executed, picks an inner connection task by kind, gives it this task's brand id and a
 * listener that forwards every callback unchanged to this task's listener, then runs it. The
 * connection flow thus sees one task whose name carries the kind. The accounts manager is either
 * given or, when null, fetched from the current chat owner on each use.
 */
package app.task;

import ams.core.UserStore;
import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import app.chat2.CertificateErrorCode;
import app.chat2.ErrorCode;
import app.client.AccountsManager;
import app.credentials.Credentials;
import infra.InfraManager;

/**
 * A connection step that runs another task in the connection's place, chosen by kind: 0 the LPTag
 * configuration, 1 the SDK configuration check, 2 the identity step (IDP), 3 the service lookup.
 * The inner task reports through this task's listener.
 */
public final class GatewayTask extends ChatTask {
    public final AccountsManager accounts;
    public final int kind;

    public GatewayTask(AccountsManager accounts, int kind) {
        this.accounts = accounts;
        this.kind = kind;
    }

    public GatewayTask(String brandId, int kind) {
        this.accounts = null;
        this.kind = kind;
        this.brandId = brandId;
    }

    /**
     * Falls back to the dispatcher's owner, which must be an AppContext at that moment or the cast
     * fails.
     */
    public final AccountsManager accounts() {
        return accounts != null ? accounts : ((AppContext) ChatDispatcher.getInstance().owner).accountsManager;
    }

    @Override
    public final String getTaskName() {
        return "GatewayTask" + kind;
    }

    @Override
    public final void execute() {
        ChatTask inner;
        switch (kind) {
            case 0:
                inner = new LptagTask(accounts());
                break;
            case 1: {
                UserStore userStore = ((AppContext) ChatDispatcher.getInstance().owner).userStore;
                inner = new LookupTask(accounts(), userStore, InfraManager.instance.sdkVersion);
                break;
            }
            case 2: {
                UserStore userStore = ((AppContext) ChatDispatcher.getInstance().owner).userStore;
                inner = new ChatState(accounts(), userStore);
                break;
            }
            // Any kind other than 0, 1 and 2, not only 3, runs the service lookup.
            default:
                inner = new ConnectTask(InfraManager.instance.appContext, accounts(), brandId);
                break;
        }
        // Set before execute, since the inner tasks read brandId when they run, for example to
        // pick the account or build the lookup address.
        inner.brandId = brandId;
        // The listener is captured now: replacing this task's listener after execute does not
        // redirect the inner task's reports.
        final TaskCallback outer = listener;
        inner.listener = new TaskCallback() {
            @Override
            public void onSuccess() {
                outer.onSuccess();
            }

            @Override
            public void onFailure(Credentials credentials, Exception e) {
                outer.onFailure(credentials, e);
            }

            @Override
            public void onStateChanged(boolean success) {
                outer.onStateChanged(success);
            }

            @Override
            public void onError(ErrorCode errorCode, CertificateErrorCode certificateErrorCode, Exception e) {
                outer.onError(errorCode, certificateErrorCode, e);
            }
        };
        inner.execute();
    }
}
