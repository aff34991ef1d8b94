// Stand-in for Firebase encoders (EncoderConfig: where object encoders are registered).
package encoding;

/** Takes the encoder to use for values of a class. */
public interface EncoderConfig {
    EncoderConfig register(Class<?> type, ObjectEncoder encoder);
}
