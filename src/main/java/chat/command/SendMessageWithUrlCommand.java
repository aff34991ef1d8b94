/*
 * Sends a consumer message that carries a link preview: the text is wrapped into a JSON object
 * holding the preview title, description, image, site name, the URL to parse and the original
 * text, then stored and sent through the inherited SendMessageCommand flow. It overrides message
 * creation to always use a URL message type, and dialog handling so a pending dialog queues a
 * request without active dialog or consumer ids.
 */
package chat.command;

import params.MessageParams;

import text.StringUtils;

import ams.core.ActiveDialog;
import ams.core.ChatMessage;
import ams.core.MessageStatus;
import ams.core.MessageType;

import app.chat2.AppContext;
import app.dispatch.TaskDispatcher;

import logging.Logger;

import model.DialogState;

import messaging.requests.MessageRequest;

import crypto.EncryptionVersion;
import common.IdGenerator;

import app.callback.Deferred;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class SendMessageWithUrlCommand extends SendMessageCommand {

    /**
     * Preview fields set once by the constructor and written into the JSON by sendMessage.
     */
    public String description;
    public String imageUrl;
    public String originalUrl;
    public String siteName;
    public String title;

    /**
     * Skips URL detection: masked text gives CONSUMER_URL_MASKED, otherwise CONSUMER_URL.
     */
    @Override
    public final ChatMessage createChatMessage(String targetDialogId, MessageParams messageParams) {
        ChatMessage chatMessage;
        chatMessage = new ChatMessage(userId, messageParams.text, System.currentTimeMillis(), targetDialogId, eventId, messageParams.masked ? MessageType.CONSUMER_URL_MASKED : MessageType.CONSUMER_URL, MessageStatus.PENDING, EncryptionVersion.NONE);
        return chatMessage;
    }

    /**
     * Delegates to the message-mode constructor, then stores the preview fields; the ids and
     * payload are assigned again with the same values.
     */
    public SendMessageWithUrlCommand(AppContext appContext, String conversationId, String dialogId, MessageParams messageParams, String originalUrl, String title, String description, String imageUrl, String siteName) {
        super(appContext, conversationId, dialogId, messageParams);
        this.dialogId = dialogId;
        this.conversationId = conversationId;
        payload = messageParams;
        this.description = description;
        this.title = title;
        this.originalUrl = originalUrl;
        this.imageUrl = imageUrl;
        this.siteName = siteName;
    }

    /**
     * Replaces messageParams.text in place with the JSON string, so the stored message and any
     * later request built from the same params carry the JSON instead of the typed text, which is
     * kept under original_message. org.json drops keys whose value is null, so missing preview
     * fields are simply absent. The insert callback code is 4 here instead of 3.
     */
    @Override
    public final void sendMessage(String targetDialogId, MessageParams messageParams) {
        String originalMessage = messageParams.text;
        JSONObject messageJson = null;
        try {
            messageJson = new JSONObject();
            JSONObject urlDetails = new JSONObject();
            urlDetails.put("title", title);
            urlDetails.put("description", description);
            urlDetails.put("image_url", imageUrl);
            urlDetails.put("original_message", originalMessage);
            urlDetails.put("original_url_to_parse", originalUrl);
            urlDetails.put("site_name_url_to_parse", siteName);
            messageJson.put("message_with_url", urlDetails);
        } catch (JSONException e) {
            Logger.instance.error("SendMessageWithURLCommand", 213, "generateJSON exception", e);
            messageJson = null;
        }
        messageParams.text = messageJson.toString();
        eventId = IdGenerator.generate();
        Logger logger = Logger.instance;
        logger.info("SendMessageWithURLCommand", StringUtils.appendParts(StringUtils.newBuilder("addMessageWithURLToDBAndSend: mEventId = "), eventId, " conversation id = ", targetDialogId));
        ChatMessage chatMessage = createChatMessage(targetDialogId, messageParams);
        logger.info("SendMessageWithURLCommand", StringUtils.newBuilder("addMessageWithURLToDBAndSend: chatMessage.MessageType = ").append(chatMessage.messageType).append(" MessageState() = ").append(chatMessage.status).toString());
        Deferred insertTask = ((AppContext) app).messageStore.insertMessage(chatMessage, true);
        insertTask.callback = new TaskDispatcher(this, chatMessage, 4);
        insertTask.execute();
        // Masked text also stores a SYSTEM_MASKED note timestamped one millisecond after the
        // message.
        if (((MessageParams) payload).masked) {
            String systemEventId = IdGenerator.generate();
            ChatMessage systemMessage = new ChatMessage(chatMessage.originatorId, (String) messageParams.recipientId, chatMessage.timeStamp + 1L, chatMessage.dialogId, systemEventId, MessageType.SYSTEM_MASKED, MessageStatus.RECEIVED, -3, "text/plain", EncryptionVersion.NONE);
            ((AppContext) app).messageStore.insertMessage(systemMessage, true).execute();
        }
    }

    /**
     * Unlike the base version, a PENDING dialog queues a request built with null active dialog and
     * consumer ids, and other states or a missing dialog are dropped without a warning.
     */
    @Override
    public final void sendIfDialogOpen() {
        ActiveDialog activeDialog = ((AppContext) app).dialogStore.getActiveDialog();
        if (activeDialog != null) {
            MessageRequest createdRequest;
            Logger logger = Logger.instance;
            logger.debug("SendMessageWithURLCommand", StringUtils.newBuilder("sendMessageIfDialogIsOpen: ").append(activeDialog.state).toString());
            DialogState dialogState = activeDialog.state;
            if (dialogState == DialogState.OPEN) {
                createdRequest = createRequest((AppContext) app, eventId, conversationId, dialogId, activeDialog.dialogId, activeDialog.consumerId);
                sendRequestToDialog(activeDialog.dialogId, createdRequest);
            } else if (dialogState == DialogState.PENDING) {
                createdRequest = createRequest((AppContext) app, eventId, conversationId, dialogId, null, null);
                ((ArrayList) activeDialog.queue.requests).add(createdRequest);
            }
        }
    }
}
