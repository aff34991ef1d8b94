package monitoring;

import app.monitoring.EventManagerService;
import auth.AuthResult;
import auth.AuthStateObserver;
import storage.AuthState;

/**
 * Hands the consumer's brand, token and id to the event logging service once the consumer is
 * authenticated, so the events cached until then are sent.
 */
public final class AuthStateListener implements AuthStateObserver {
    public final EventManagerService service;

    public AuthStateListener(EventManagerService service) {
        this.service = service;
    }

    @Override
    public void onAuthStateChanged(AuthState oldState, AuthState newState, AuthResult oldResult, AuthResult newResult) {
        if (newState == AuthState.AUTHENTICATED && newResult != null && newResult.token != null) {
            service.initialize(newResult.brandId, newResult.token, newResult.consumerId);
        }
    }
}
