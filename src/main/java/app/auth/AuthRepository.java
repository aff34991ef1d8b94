/*
 * Thin layer over an AuthUserAPI for registration, logout, profile and session keep-alive
 * requests. Each method passes its arguments unchanged to one API call and returns that call's h_2
 * after chaining .f(sl.a_2.a()) and then .d(gl.a_2.a()). Every method builds its result the same
 * way, and the only state is the api field.
 */
package app.auth;

import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;
import com.evtario.sportpesa.authmodule.data.params.RegistrationZaParams;
import com.evtario.sportpesa.authmodule.network.api.AuthUserAPI;

import el.h_2;

public final class AuthRepository {

    /**
     * Public and not final, so code holding this repository can swap the API; every method reads
     * it at call time.
     */
    public AuthUserAPI api;

    public AuthRepository(AuthUserAPI api) {
        this.api = api;
    }

    public final h_2 registerStep1(String hash, RegistrationParams params) {
        return api.registerStep1(hash, params)
                .f(sl.a_2.a())
                .d(gl.a_2.a());
    }

    public final h_2 resendRegistrationCode(String user, String hash) {
        return api.resendRegaCode(user, hash)
                .f(sl.a_2.a())
                .d(gl.a_2.a());
    }

    public final h_2 registerStep2(String user, String hash) {
        return api.registerStep2(user, hash)
                .f(sl.a_2.a())
                .d(gl.a_2.a());
    }

    public final h_2 registerStep2Za(RegistrationZaParams params) {
        return api.registerStep2Za(params)
                .f(sl.a_2.a())
                .d(gl.a_2.a());
    }

    public final h_2 registerStep3Za(String user, String hash) {
        return api.registerStep3Za(user, hash)
                .f(sl.a_2.a())
                .d(gl.a_2.a());
    }

    public final h_2 logoutUser(String session, String agentId, String id) {
        return api.logout(session, agentId, id)
                .f(sl.a_2.a())
                .d(gl.a_2.a());
    }

    /**
     * All sixteen arguments are Strings passed by position to setProfile, so the compiler cannot
     * catch two swapped values; keep this order matching the API's parameters.
     */
    public final h_2 updateProfile(
            String session, String id, String agentId, String userId, String lang, String bet, String credit,
            String deposit, String firstname, String middle, String last, String phone,
            String alt, String nationalId, String nationality, String pin
    ) {
        return api.setProfile(
                session, id, agentId, userId, lang, bet, credit, deposit,
                firstname, middle, last, phone, alt, nationalId, nationality, pin
        )
                .f(sl.a_2.a())
                .d(gl.a_2.a());
    }

    public final h_2 fetchProfile(String session, String id, String agengId) {
        return api.getProfile(session, id, agengId)
                .f(sl.a_2.a())
                .d(gl.a_2.a());
    }

    /**
     * Argument order here is user, session, agentId, unlike logoutUser and fetchProfile, which
     * take the session first.
     */
    public final h_2 keepSessionAlive(String user, String session, String agentId) {
        return api.keepAlive(user, session, agentId)
                .f(sl.a_2.a())
                .d(gl.a_2.a());
    }
}
