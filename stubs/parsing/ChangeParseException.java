// Stand-in for the chat vendor SDK (a conversation change notification it cannot read).
package parsing;

/** A change of a conversation change notification lacks what it must have. */
public class ChangeParseException extends Exception {
    public ChangeParseException(String message) {
        super(message);
    }
}
