package app.ui3;

/**
 * Takes one long value (for example the signature of an image that was loaded).
 */
public interface LongApplier {
    void apply(long value);
}
