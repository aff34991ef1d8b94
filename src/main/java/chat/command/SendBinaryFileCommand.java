/*
 * File command for documents and voice notes, told apart by kind: 0 means document and any other
 * value means voice. Both kinds build the data URL from the given MIME type instead of the content
 * type.
 */
package chat.command;

import app.chat2.AppContext;
import ams.core.MessageType;
import params.MessageParams;
import text.StringUtils;

public class SendBinaryFileCommand extends SendFileCommand {
    public final int kind;
    public String mimeType;

    public SendBinaryFileCommand(AppContext context, String conversationId, String dialogId, String contentType, String thumbnailPath, String localPath, String fileName, MessageParams payload, String mimeType, int kind) {
        super(context, conversationId, dialogId, contentType, thumbnailPath, localPath, fileName, payload);
        this.kind = kind;
        this.mimeType = mimeType;
    }

    /**
     * Kind 0 gives CONSUMER_DOCUMENT; every other kind, including the 1 used for voice, gives
     * CONSUMER_VOICE.
     */
    @Override public final MessageType getContentType(MessageParams payload) {
        switch (kind) {
            default:
                return MessageType.CONSUMER_VOICE;
            case 0:
                return MessageType.CONSUMER_DOCUMENT;
        }
    }

    @Override public final void setData(String mediaUrl, String fileName, String base64Data) {
        switch (kind) {
            default:
                super.setData(mediaUrl, fileName, base64Data);
                // Overwrites the data URL that super just built, using mimeType; for example,
                // audio/mp4 with data xyz gives data:audio/mp4;base64,xyz.
                dataUrl = StringUtils.concat(StringUtils.newBuilder("data:"), mimeType, ";base64,", base64Data);
                break;
            case 0:
                super.setData(mediaUrl, fileName, base64Data);
                dataUrl = StringUtils.concat(StringUtils.newBuilder("data:"), mimeType, ";base64,", base64Data);
        }
    }

}
