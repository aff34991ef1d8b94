package app.casino;

/** Where the casino screens get their casino service session from (a {@link CasinoSession}). */
public interface CasinoSessionSource {
}
