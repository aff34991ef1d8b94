/*
 * Reacts to authentication changes by handing a fresh token to the shared EventManagerService and
 * flushing the events it cached for the brand. Only a change into AUTHENTICATED with a non-null
 * brand id and token has any effect; other states, including leaving AUTHENTICATED, leave the
 * service's token untouched.
 */
package app.monitoring;

import auth.AuthStateObserver;

import com.evdedex.infra.auth.LPAuthenticationParams;

import storage.AuthState;

import java.util.ArrayList;

import auth.AuthResult;

public final class AuthStateListener implements AuthStateObserver {
    public final EventManagerService manager;

    @Override
    public final void onAuthStateChanged(AuthState oldState, AuthState newState, AuthResult oldAuthResult, AuthResult newAuthResult) {
        if (newState == AuthState.AUTHENTICATED) {
            // Stays null when the result carries no auth params, and that null is stored and
            // forwarded as is.
            ArrayList list = null;
            if ((newAuthResult != null ? newAuthResult.brandId : null) != null) {
                String token = newAuthResult.token;
                if (token != null) {
                    EventManagerService eventManagerService = manager;
                    eventManagerService.token = token;
                    LPAuthenticationParams lPAuthenticationParams = newAuthResult.authParams;
                    if (lPAuthenticationParams != null) {
                        list = lPAuthenticationParams.o;
                    }
                    eventManagerService.authParamValues = list;
                    eventManagerService.sendCachedLogs(newAuthResult.brandId, token, list);
                }
            }
        }
    }

    public AuthStateListener(EventManagerService eventManagerService) {
        manager = eventManagerService;
    }
}
