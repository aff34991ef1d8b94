/*
 * Wraps an AmsConnection and exposes two objects from its host app: the accounts manager and the
 * user store.
 */
package ams.core;

import app.client.AccountsManager;

public final class ConnectionAccess {
    public final AmsConnection connection;

    public ConnectionAccess(AmsConnection connection) {
        this.connection = connection;
    }

    public final AccountsManager getSyncConfig() {
        return connection.hostApp.accountsManager;
    }

    public final UserStore getDialogStore() {
        return connection.hostApp.userStore;
    }
}
