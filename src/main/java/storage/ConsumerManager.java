/*
 * Tracks the chat consumer's authentication through three transitions. onAuthStarted and
 * onAuthFailed change only the state and keep the current result, while onAuthenticated stores the
 * new result in the auth preferences and then replaces the current one. Every transition goes
 * through changeState, which swaps state, result and token together under this object's lock and
 * then calls each registered observer with the old and new values.
 */
package storage;

import android.content.Context;

import java.util.ArrayList;

import app.logs.AuthPreferences;
import auth.AuthResult;
import auth.AuthStateObserver;

/**
 * The consumer of the chat: its authentication state and result (id and token), kept in the auth
 * preferences, and the observers told when the state changes.
 */
public final class ConsumerManager {
    public final String initialConsumerId;
    public final AuthPreferences authPreferences;
    public AuthState authState = AuthState.NOT_AUTHENTICATED;
    public AuthResult authResult;
    public String token;
    /**
     * Guarded by this object's lock; addListener skips an observer already present, so registering
     * twice still gives one callback per change.
     */
    public final ArrayList<AuthStateObserver> listeners = new ArrayList<>();

    public ConsumerManager(Context context, String consumerId) {
        this.initialConsumerId = consumerId;
        this.authPreferences = new AuthPreferences(context);
    }

    public final synchronized void addListener(AuthStateObserver observer) {
        if (!listeners.contains(observer)) {
            listeners.add(observer);
        }
    }

    public final void registerListener(AuthStateObserver observer) {
        addListener(observer);
    }

    public final synchronized void unregisterListener(AuthStateObserver observer) {
        listeners.remove(observer);
    }

    public final synchronized AuthResult getAuthData() {
        return authResult;
    }

    public final AuthResult getCurrentConsumer() {
        return getAuthData();
    }

    /**
     * Returns null for a null result instead of throwing, so it can be used before any
     * authentication.
     */
    public static String getToken(AuthResult result) {
        return result != null ? result.token : null;
    }

    public final void onAuthStarted() {
        changeState(AuthState.AUTH_IN_PROGRESS, authResult);
    }

    /**
     * The consumer authenticated: the result is kept (and stored for the brand) and observers are
     * told.
     */
    public final void onAuthenticated(AuthResult result) {
        // result must not be null: its brandId is read before the state changes, so a null result
        // throws and leaves state and observers untouched.
        authPreferences.updateAuth(result.brandId, result);
        changeState(AuthState.AUTHENTICATED, result);
    }

    public final void onAuthFailed() {
        changeState(AuthState.AUTH_FAILED, authResult);
    }

    private void changeState(AuthState newState, AuthResult newResult) {
        AuthState oldState;
        AuthResult oldResult;
        ArrayList<AuthStateObserver> observers;
        synchronized (this) {
            oldState = authState;
            oldResult = authResult;
            authState = newState;
            authResult = newResult;
            token = newResult != null ? newResult.token : null;
            // The observers are copied while the lock is held and called after it is released, so
            // a callback may register or unregister observers without disturbing this loop, and a
            // slow observer does not hold the lock.
            observers = new ArrayList<>(listeners);
        }
        for (AuthStateObserver observer : observers) {
            observer.onAuthStateChanged(oldState, newState, oldResult, newResult);
        }
    }
}
