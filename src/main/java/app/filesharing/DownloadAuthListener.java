/*
 * Waits for re-authentication and retries a file download's URL request once the consumer has a
 * new token. It stays registered through other state changes. It unregisters itself after the
 * retry or after authentication fails.
 */
package app.filesharing;

import android.text.TextUtils;

import storage.ConsumerManager;
import storage.AuthState;

import auth.AuthStateObserver;

import auth.AuthResult;

public final class DownloadAuthListener implements AuthStateObserver {
    public final FileDownloadTask request;
    public final boolean fromSwift;
    public final ConsumerManager authManager;

    @Override
    public final void onAuthStateChanged(AuthState oldState, AuthState newState, AuthResult oldResult, AuthResult newResult) {
        // A retry happens only on AUTH_IN_PROGRESS to AUTHENTICATED, when the old token exists and
        // differs from the new one. The non-short-circuit & evaluates every getToken call. An
        // unchanged token leaves the listener waiting.
        boolean shouldRetry = oldState.equals(AuthState.AUTH_IN_PROGRESS) & newState.equals(AuthState.AUTHENTICATED) & (ConsumerManager.getToken(oldResult) != null) & !TextUtils.equals(ConsumerManager.getToken(oldResult), ConsumerManager.getToken(newResult));
        boolean authFailed = newState.equals(AuthState.AUTH_FAILED);
        if (shouldRetry) {
            request.requestDownloadUrl(fromSwift);
            // Unregistering after the retry keeps a later state change from requesting the URL
            // again.
            authManager.unregisterListener(this);
        } else if (authFailed) {
            authManager.unregisterListener(this);
        }
    }

    public DownloadAuthListener(FileDownloadTask fileDownloadTask, boolean fromSwift, ConsumerManager authManager) {
        request = fileDownloadTask;
        this.fromSwift = fromSwift;
        this.authManager = authManager;
    }
}
