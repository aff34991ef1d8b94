// Stand-in for the chat vendor SDK (the error of a conversation history record it cannot read).
package errors;

/** A conversation history record lacks a field it must have. */
public class IncaParseException extends Exception {
    public IncaParseException(String message) {
        super(message);
    }
}
