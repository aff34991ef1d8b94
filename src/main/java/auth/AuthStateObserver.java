package auth;

import storage.AuthState;

/**
 * Told when the consumer's authentication state changes.
 */
public interface AuthStateObserver {
    void onAuthStateChanged(AuthState oldState, AuthState newState, AuthResult oldResult, AuthResult newResult);
}
