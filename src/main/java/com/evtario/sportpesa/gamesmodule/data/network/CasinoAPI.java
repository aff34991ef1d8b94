/*
 * Retrofit declaration that POSTs a DraveNorCasinoParams body to "casino/history", resolved
 * against the client's base URL, and returns a DraveNorCasinoBets page wrapped in ApiCall.
 */
package com.evtario.sportpesa.gamesmodule.data.network;

import com.evtario.sportpesa.gamesmodule.data.models.DraveNorCasinoBets;
import com.evtario.sportpesa.gamesmodule.data.params.DraveNorCasinoParams;

import network.ApiCall;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface CasinoAPI {
    String MODULE_CASINO = "casino";

    /**
     * The authorization value and the trace id are supplied per call and sent as headers, not
     * inside the body.
     */
    @POST(MODULE_CASINO + "/history")
    ApiCall<DraveNorCasinoBets> getHistory(
            @Header("authorization") String auth,
            @Header("X-TRACE-ID") String traceId,
            @Body DraveNorCasinoParams params);
}
