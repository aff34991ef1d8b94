package auth;

import com.evdedex.infra.auth.LPAuthenticationParams;

/**
 * The outcome of authenticating the consumer of a brand: the consumer's id (and the one it had
 * before a change), the access token and how the consumer authenticated.
 */
public final class AuthResult {
    public String brandId;
    public String consumerId;
    public String originalConsumerId;
    public String token;
    public LPAuthenticationParams authParams;

    public AuthResult(String brandId, String consumerId, String token, LPAuthenticationParams authParams) {
        this.brandId = brandId;
        this.consumerId = consumerId;
        this.originalConsumerId = consumerId;
        this.token = token;
        this.authParams = authParams;
    }

    @Override
    public String toString() {
        return "AuthResult{brandId='" + brandId + "', consumerId='" + consumerId + "'}";
    }
}
