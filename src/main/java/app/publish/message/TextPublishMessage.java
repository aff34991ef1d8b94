/*
 * Holds a trimmed text message, type code 1, whose payload is the text itself and whose preview is
 * built from it. A null text becomes an empty string.
 */
package app.publish.message;

import app.publish.PublishMessage;

public class TextPublishMessage extends PublishMessage {

    public String text;

    public TextPublishMessage(String text) {
        if(text == null)
            this.text = "";
        else
            this.text = text.trim();
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public final Object getPayload() {
        return text;
    }

    @Override
    public final String getPreview() {
        return formatPreview(text);
    }

}
