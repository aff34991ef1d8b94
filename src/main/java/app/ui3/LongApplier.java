package app.ui3;

/**
 * Takes one long value (for example the signature of an image that was loaded); as the owner of
 * an image load (ImageLoadTask) it gets the time until which the loaded image is kept.
 */
public interface LongApplier extends SpanClickListener {
    void apply(long value);
}
