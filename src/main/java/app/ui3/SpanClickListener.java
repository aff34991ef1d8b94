package app.ui3;

/**
 * The owner of an image load (see ImageLoadTask): told when the image is in. app.more's
 * PreferenceSaver is one (it stores the time until which the image is kept).
 */
public interface SpanClickListener {
}
