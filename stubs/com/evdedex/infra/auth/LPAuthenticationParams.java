// Stand-in for the chat vendor SDK's LPAuthenticationParams: how the consumer authenticates.
package com.evdedex.infra.auth;

import java.util.ArrayList;
import java.util.List;

import auth.AuthState;

/**
 * How the consumer authenticates to the chat: the type (b), the host app's JWT (j), an
 * authentication code (k), the issuer of the connector to use (l), the redirect URI (m) and the
 * certificate pins of the chat servers (o).
 */
public final class LPAuthenticationParams {
    public AuthState b;
    public String j;
    public String k;
    public String l;
    public String m;
    public List<String> o = new ArrayList<>();

    public LPAuthenticationParams(AuthState type) {
        this.b = type;
    }

    public LPAuthenticationParams() {
        this(AuthState.SIGN_UP);
    }

    public final LPAuthenticationParams setHostAppJwt(String jwt) {
        this.j = jwt;
        return this;
    }

    public final LPAuthenticationParams setAuthKey(String authKey) {
        this.k = authKey;
        return this;
    }

    public final LPAuthenticationParams addCertificatePinningKey(String key) {
        this.o.add(key);
        return this;
    }
}
