package app.result;

/** Marker of a result handed back to a caller (see ActivityResult). */
public interface ResultBase {
}
