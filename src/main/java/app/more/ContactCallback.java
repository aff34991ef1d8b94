package app.more;

/**
 * What a tapped contact row of the support screen opens; OnClickRouter reads the kind and the
 * owning screen from it.
 */
public interface ContactCallback {
}
