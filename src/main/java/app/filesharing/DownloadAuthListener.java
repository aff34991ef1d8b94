package app.filesharing;

import android.text.TextUtils;

import authentication.AuthManager;
import authentication.AuthState;

import authstate.AuthStateListener;

import tokens.AuthResult;

public final class DownloadAuthListener implements AuthStateListener {
    public final FileDownloadTask request;
    public final boolean fromSwift;
    public final AuthManager authManager;

    @Override
    public final void onStateChanged(AuthState oldState, AuthState newState, AuthResult oldResult, AuthResult newResult) {
        // Retries only after AUTH_IN_PROGRESS moves to AUTHENTICATED with a non-null old token
        // replaced by a different one. The single & evaluates every part.
        boolean shouldRetry = oldState.equals(AuthState.AUTH_IN_PROGRESS) & newState.equals(AuthState.AUTHENTICATED) & (AuthManager.getToken(oldResult) != null) & !TextUtils.equals(AuthManager.getToken(oldResult), AuthManager.getToken(newResult));
        boolean authFailed = newState.equals(AuthState.AUTH_FAILED);
        if (shouldRetry) {
            request.requestDownloadUrl(fromSwift);
            // Unregistered after a retry or a failure; any other transition keeps it listening.
            authManager.unregisterListener(this);
        } else if (authFailed) {
            authManager.unregisterListener(this);
        }
    }

    public DownloadAuthListener(FileDownloadTask fileDownloadTask, boolean fromSwift, AuthManager authManager) {
        request = fileDownloadTask;
        this.fromSwift = fromSwift;
        this.authManager = authManager;
    }
}
