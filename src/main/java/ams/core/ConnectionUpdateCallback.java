package ams.core;

import infra.ResultCallback2;
import logging.Logger;

/**
 * Told when the data of a freshly opened connection is up to date (kind 0): the connection is
 * then updated and ready; a failure is treated as a socket problem.
 */
public final class ConnectionUpdateCallback implements ResultCallback2 {
    public final AmsConnection connection;
    public final int kind;

    public ConnectionUpdateCallback(AmsConnection connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        Logger.instance.info("AmsConnection", connection.brandId + ": connection data updated");
        connection.lastUpdateTime = System.currentTimeMillis();
        connection.setIsUpdated(true);
        new AmsCallback(connection, 0).onSuccess(result);
    }

    @Override
    public final void onError(Throwable error) {
        new AmsCallback(connection, 0).onError(error);
    }
}
