package app.casino;

/** The casino service: its API and the trace id of this app session (see {@link CasinoSession}). */
public interface CasinoRepository extends CasinoSessionSource {
}
