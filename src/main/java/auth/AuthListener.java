package auth;

import app.failure.FailureResult;

/**
 * Told how authenticating the consumer ended: success, success as another consumer than before,
 * or failure.
 */
public interface AuthListener {
    void onAuthSuccess(AuthResult authResult);

    void onConsumerSwitch(AuthResult oldResult, AuthResult newResult);

    void onAuthFailed(FailureResult failureResult);
}
