/*
 * Holds a casino API handle together with a random UUID string created once per instance, which
 * serves as the session id.
 */
package app.casino;

import com.evtario.sportpesa.gamesmodule.data.network.CasinoAPI;

import java.util.UUID;

public final class CasinoSession implements CasinoRepository {

    public String sessionId;
    public CasinoAPI api;

    public CasinoSession(CasinoAPI api) {
        this.sessionId = UUID.randomUUID().toString();
        this.api = api;
    }
}
