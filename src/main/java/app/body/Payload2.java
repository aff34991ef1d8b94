/*
 * Contract for a request body: its value, its content type and whether it is empty.
 */
package app.body;

public interface Payload2 {
    boolean isEmpty();

    Object get();

    String getContentType();
}
