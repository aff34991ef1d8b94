/*
 * Same trimmed text message as its parent, but reported with type code 6 instead of 1.
 */
package app.publish.message;

public final class PlainTextPublishMessage extends TextPublishMessage {

    public PlainTextPublishMessage(String text) {
        super(text);
    }

    @Override
    public final int getType() {
        return 6;
    }
}
