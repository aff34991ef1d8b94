/*
 * Reports progress as a task name with milliseconds, then delivers a final socket state.
 */
package app.callback;

import socket.SocketState;

public interface ResultCallback2 {
    void onProgress(String currentTask, int millis);
    void onResult( SocketState result);
}
