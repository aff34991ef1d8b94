package di.auth;

import app.auth.AuthRepository;

import com.evtario.sportpesa.authmodule.network.api.AuthUserAPI;

/**
 * Dependency module of the account screens: AuthUserApiProvider builds the user-service API for
 * it, and the repository wrapping that API comes from here.
 */
public final class AuthModule {

    public final AuthRepository provideAuthRepository(AuthUserAPI api) {
        return new AuthRepository(api);
    }
}
