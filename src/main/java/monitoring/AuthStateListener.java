package monitoring;

import app.monitoring.EventManagerService;
import auth.AuthResult;
import auth.AuthState;
import auth.AuthStateObserver;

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
        if (newState == AuthState.AUTH && newResult != null && newResult.token != null) {
            service.initialize(newResult.brandId, newResult.token, newResult.consumerId);
        }
    }
}
