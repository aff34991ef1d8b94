package params;

/**
 * A consumer message on its way out: the text kept and shown in the conversation (text), the
 * text sent to the agent (publishId), whether the text was masked before sending, and the system
 * note shown after a masked message (recipientId).
 */
public final class MessageParams {
    public String text;
    public String publishId;
    public boolean masked;
    public String recipientId;

    public MessageParams(String text) {
        this.text = text;
        this.publishId = text;
    }
}
