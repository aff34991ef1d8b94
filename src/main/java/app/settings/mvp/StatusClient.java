/*
 * Wraps the auth API's documents-status call in a StatusRequest, which subscribes to it only in
 * onComplete.
 */
package app.settings.mvp;

import com.evtario.sportpesa.authmodule.network.api.AuthUserAPI;

/**
 * Requests the account's verification state for the settings screen.
 */
public final class StatusClient {
    public final AuthUserAPI api;

    public StatusClient(AuthUserAPI api) {
        this.api = api;
    }

    public StatusRequest request(String version, String token, String userId) {
        return new StatusRequest(api.getDocumentsStatus(version, token, userId).f(sl.a_2.a()).d(gl.a_2.a()));
    }
}
