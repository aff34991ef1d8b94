/*
 * Enumerates the kinds of chat rows, including non-message rows such as loading, unread indicator
 * and date header. isAgentType and isConsumerType test membership in the agent and consumer
 * groups. getContentTypeForConsumer maps a file in a server message to an image, document or voice
 * type, using its extension and the originator's role.
 */
package ams.core;

import java.util.Arrays;

import app.publish.PublishMessage;
import app.publish.message.FilePublishMessage;
import logging.Logger;
import media.ViewFinder;
import participants.ParticipantRole;
import k9.ServerMessage;

public enum MessageType {
    SYSTEM_RESOLVED,
    SYSTEM_DIALOG_RESOLVED,
    SYSTEM_MASKED,
    LOADING,
    UNREAD_INDICATOR,
    CONTROLLER_SYSTEM,
    BRAND,
    CONSUMER,
    CONSUMER_URL,
    CONSUMER_FORM,
    CONSUMER_MASKED,
    CONSUMER_IMAGE,
    CONSUMER_DOCUMENT,
    CONSUMER_IMAGE_MASKED,
    CONSUMER_URL_MASKED,
    CONSUMER_VOICE,
    AGENT,
    AGENT_URL,
    AGENT_IMAGE,
    AGENT_DOCUMENT,
    AGENT_FORM,
    AGENT_STRUCTURED_CONTENT,
    AGENT_IS_TYPING_INDICATOR,
    AGENT_QUICK_REPLIES,
    AGENT_MARKDOWN_HYPERLINK,
    COBROWSE,
    DATE_HEADER;

    /**
     * Returns false for null and for any constant not listed.
     */
    public static boolean isAgentType(MessageType messageType) {
        return messageType == AGENT ||
                messageType == AGENT_URL ||
                messageType == AGENT_FORM ||
                messageType == AGENT_STRUCTURED_CONTENT ||
                messageType == AGENT_IS_TYPING_INDICATOR ||
                messageType == AGENT_DOCUMENT ||
                messageType == AGENT_IMAGE ||
                messageType == AGENT_MARKDOWN_HYPERLINK;
    }

    /**
     * LOADING counts as a consumer type here.
     */
    public static boolean isConsumerType(MessageType messageType) {
        return CONSUMER == messageType ||
                CONSUMER_MASKED == messageType ||
                LOADING == messageType ||
                CONSUMER_IMAGE == messageType ||
                CONSUMER_IMAGE_MASKED == messageType ||
                CONSUMER_URL == messageType ||
                CONSUMER_URL_MASKED == messageType ||
                CONSUMER_FORM == messageType ||
                CONSUMER_VOICE == messageType ||
                CONSUMER_DOCUMENT == messageType;
    }

    /** get message type for Consumers.*/
    public static MessageType getContentTypeForConsumer(ServerMessage messagePublish) {
        // Returns null when the content is not a file or when the extension is in none of the
        // three lists.
        ParticipantRole consumer = ParticipantRole.CONSUMER;
        MessageType type = null;
        PublishMessage contentPublish = messagePublish.body.content;
        if (contentPublish instanceof FilePublishMessage) {
            FilePublishMessage filePublish = (FilePublishMessage) contentPublish;

            String extension = "";
            // Takes the text after the last dot, lowercased. For example, "a.tar.GZ" gives "gz",
            // and a path with no dot leaves the extension empty.
            int dotPos = filePublish.relativePath.lastIndexOf('.');
            if (dotPos >= 0) {
                extension = filePublish.relativePath.substring(dotPos + 1).toLowerCase();
            }

            Logger.instance.debug("MessagingChatMessage", "getMessageContentTypeForConsumer: file extension: " + extension);

            // The lists are checked in order (image, document, voice), and the first one
            // containing the extension wins.
            if (Arrays.asList(ViewFinder.imageExtensions).contains(extension)) {
                ParticipantRole consumer2 = (ParticipantRole) messagePublish.originator.role;
                if (consumer2 == consumer) {
                    type = CONSUMER_IMAGE;
                } else {
                    type = AGENT_IMAGE;
                }
            }
            else if (Arrays.asList(ViewFinder.documentExtensions).contains(extension)) {
                if ((ParticipantRole) messagePublish.originator.role == consumer) {
                    type = CONSUMER_DOCUMENT;
                } else {
                    type = AGENT_DOCUMENT;
                }
            }
            else if (Arrays.asList(ViewFinder.voiceExtensions).contains(extension)) {
                // Voice files map to CONSUMER_VOICE whatever the originator's role.
                type = CONSUMER_VOICE;
            }
        }
        return type;
    }
}
