/*
 * INSTANCE is implicitly public static final, created once when the interface initializes.
 */
package app.result;

public interface EmptyPayloadHolder {
    EmptyPayload INSTANCE = new EmptyPayload();
}
