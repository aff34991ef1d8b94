// Stand-in for Firebase datatransport (Transformer: turns a value into the bytes sent).
package transform;

/** Turns a value into what is sent (its bytes). */
public interface Transformer {
    Object encodeToBytes(Object value);
}
