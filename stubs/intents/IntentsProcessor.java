// Stand-in for the library settings object whose enabled flag and payload the wiring's kind 23
// copies (DEFAULT: disabled, no payload).
package intents;

/** A switch and the data that goes with it. */
public final class IntentsProcessor {
    public static final IntentsProcessor DEFAULT = new IntentsProcessor(false, null);

    public final Boolean enabled;
    public final Object payload;

    public IntentsProcessor(boolean enabled, Object payload) {
        this.enabled = enabled;
        this.payload = payload;
    }
}
