/*
 * Converts a server messaging event into a storable form. The content is decoded once by contentOf
 * and then shared by the channel event and the body. The sender role is copied into both
 * senderInfo and originator, but only senderInfo folds an assigned agent into a plain agent. All
 * other fields are copied straight from the event.
 */
package k9;

import androidx.appcompat.widget.s3_2;

import com.google.android.material.internal.c0_2;

import org.json.JSONArray;
import org.json.JSONObject;

import app.publish.PublishMessage;
import app.publish.message.FilePublishMessage;
import app.publish.message.FormPublishMessage;
import app.publish.message.FormSubmissionPublishMessage;
import app.publish.message.PlainTextPublishMessage;
import app.publish.message.TextPublishMessage;
import events.MessagingEvent;
import events.RawEvent;
import messaging.protocol.EventType;
import participants.ParticipantRole;

/**
 * A dialog event from the server ready to be stored: its channel event (j the event type, k the
 * content type, l the content, n the delivery status, o its sequences, p the chat state), sender
 * (senderInfo.k the role), sequence, time and metadata.
 */
public final class ServerMessage extends RawEvent {
    public final s3_2 channelEvent;
    public final int sequence;
    public final String originatorId;
    public final long timeStamp;
    public final JSONArray metadata;
    public final String dialogId;
    public final String eventId;
    public final c0_2 senderInfo;
    public final Body body;
    public final Originator originator;

    public ServerMessage(MessagingEvent event) {
        super(event.role.name(), event.metadata, event.event);
        // Decoded once, so channelEvent and body hold the same content object; it is null for
        // events that carry no message.
        PublishMessage content = contentOf(event);
        channelEvent = new s3_2(event.change.type, event.change.contentType, content, null, event.change.status,
                event.change.sequenceList, event.change.chatState);
        sequence = event.sequence;
        originatorId = event.originatorId;
        timeStamp = event.serverTimestamp;
        metadata = event.metadata;
        dialogId = event.dialogId;
        eventId = event.eventId;
        senderInfo = new c0_2(16);
        // An assigned agent is stored as AGENT here, while originator below keeps the role as
        // received, so ASSIGNED_AGENT stays ASSIGNED_AGENT there.
        senderInfo.k = event.role == ParticipantRole.ASSIGNED_AGENT ? ParticipantRole.AGENT : event.role;
        body = new Body(content);
        originator = new Originator(event.role);
    }

    /**
     * The content of a message event by its content type; null for other events.
     */
    public static PublishMessage contentOf(MessagingEvent event) {
        Object message = event.change.message;
        // Rich content is checked before the null test, so a null message becomes the text "null"
        // through String.valueOf.
        if (event.change.type == EventType.RichContentEvent) {
            return new PlainTextPublishMessage(String.valueOf(message));
        }
        if (event.change.type != EventType.ContentEvent || message == null) {
            return null;
        }
        // Reached only for content events with a message; a null contentType would make this
        // String switch throw NullPointerException.
        switch (event.change.contentType) {
            case "hosted/file":
                // File, form and form-submission types need a JSONObject message, and any other
                // shape gives null content; unlisted types fall back to plain text.
                return message instanceof JSONObject ? new FilePublishMessage((JSONObject) message) : null;
            case "forms/secure-invitation":
                return message instanceof JSONObject ? new FormPublishMessage((JSONObject) message) : null;
            case "forms/secure-submission":
                return message instanceof JSONObject ? new FormSubmissionPublishMessage((JSONObject) message) : null;
            default:
                return new TextPublishMessage(String.valueOf(message));
        }
    }

    /**
     * The event's content.
     */
    public static final class Body {
        public final PublishMessage content;

        public Body(PublishMessage content) {
            this.content = content;
        }
    }

    /**
     * Who sent the event.
     */
    public static final class Originator {
        public final ParticipantRole role;

        public Originator(ParticipantRole role) {
            this.role = role;
        }
    }
}
