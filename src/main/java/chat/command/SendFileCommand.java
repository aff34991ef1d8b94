/*
 * Base for the file-sending commands. sendMessage stores the message as QUEUED under a fresh event
 * id, and FileMessageCallback then saves the file row and links it to the upload task; a masked
 * payload also adds a SYSTEM_MASKED entry. execute checks the active dialog. A queued dialog
 * triggers a create-conversation request and moves the conversation and dialog to PENDING; an open
 * or pending dialog marks the message PENDING; a closed one marks it ERROR. sendIfDialogOpen then
 * runs on every path. Requests carry a FilePublishMessage and are encrypted when encrypted is set.
 */
package chat.command;

import bindings.AvatarBinding;
import platform.App;
import messaging.protocol.SocketRequest;
import crypto.EncryptionVersion;
import common.IdGenerator;
import app.chat2.AppContext;
import ams.core.ActiveDialog;
import ams.core.ChatMessage;
import ams.core.Conversation;
import ams.core.ConversationStore;
import ams.core.DialogStore;
import ams.core.MessageStatus;
import ams.core.MessageType;
import app.callback.Deferred;
import encryption.EncryptedSendTask;
import logging.Logger;
import model.ConversationState;
import model.DialogState;
import params.MessageParams;
import payload.JsonPayload;
import app.publish.message.FilePublishMessage;
import messaging.requests.ConversationRequest;
import requests.FileMessageRequest;
import messaging.requests.MessageRequest;
import socket.SocketManager;
import text.StringUtils;

public abstract class SendFileCommand extends SendMessageCommand {
    public final String contentType;
    public String thumbnailPath;
    public String localPath;
    public final String fileName;
    /**
     * Row id of the stored chat message. It stays -1 until FileMessageCallback sets it, and every
     * status update by id uses it.
     */
    public long dbRowId;
    public String mediaUrl;
    public String mediaName;
    /**
     * Built by setData in the form data:<type>;base64,<data> and sent in the publish message.
     */
    public String dataUrl;
    /**
     * When true, sendRequestToDialog passes the request to EncryptedSendTask with encryptionKey
     * instead of the inherited send.
     */
    public boolean encrypted;
    public AvatarBinding encryptionKey;
    /**
     * A holder whose value is a BaseUploadTask; FileMessageCallback reads it and skips the upload
     * steps when it is null.
     */
    public JsonPayload uploadTask;
    public String messageText;

    public SendFileCommand(AppContext context, String conversationId, String dialogId, String contentType, String thumbnailPath, String localPath, String fileName, MessageParams payload) {
        super(context, conversationId, dialogId, payload);
        dbRowId = -1L;
        this.contentType = contentType;
        this.thumbnailPath = thumbnailPath;
        this.localPath = localPath;
        this.payload = payload;
        // payload.text becomes the caption text sent with the file.
        this.messageText = (String) payload.text;
        this.fileName = fileName;
    }

    @Override public void sendMessage(String dialogId, MessageParams payload) {
        // A new event id is made on each call; the queued subclasses override this method and keep
        // the id they were given.
        eventId = IdGenerator.generate();
        Logger logger = Logger.logger;
        StringUtils.logDebug(StringUtils.newBuilder("addMessageToDBAndSend, createNewChatMessage, ContentType: "), contentType, logger, "SendFileCommand");
        ChatMessage message = createChatMessage(dialogId, payload);
        message.contentType = contentType;
        Deferred query = ((AppContext) app).messageStore.insertMessage(message, true);
        // FileMessageCallback kind 0 receives the insert's row id, or -1 when an existing row was
        // updated instead.
        query.listener = new FileMessageCallback(this, 0);
        query.start();
        // The masked entry is stamped 1 ms after the file message, uses the payload's recipientId
        // as its text and gets its own event id; the result of its insert is not handled.
        if (((MessageParams) this.payload).masked) {
            // companion system entry shown in place of the masked content
            message = new ChatMessage(message.originatorId, (String) payload.recipientId, message.timeStamp + 1L, message.dialogId, IdGenerator.generate(), MessageType.SYSTEM_MASKED, MessageStatus.RECEIVED, -3, "text/plain", EncryptionVersion.NONE);
            ((AppContext) app).messageStore.insertMessage(message, true).start();
        }

    }

    @Override public final void execute() {
        Logger logger = Logger.logger;
        logger.info("SendFileCommand", "Sending file message. creating new conversation if there is no open one.");
        userId = ((AppContext) app).getSenderId(conversationId);
        ActiveDialog dialog = ((AppContext) app).dialogStore.getActiveDialog();
        userId = ((AppContext) app).getSenderId(conversationId);
        boolean resendMessage = false;
        // With no active dialog the message is stored under TEMP_DIALOG and a temp conversation is
        // queued; sendIfDialogOpen still runs afterwards.
        if (dialog == null) {
            logger.error("SendFileCommand", 176, "SHOULD NEVER HAPPEN!!");
            sendMessage("TEMP_DIALOG", (MessageParams) payload);
            enqueue(addTempConversation());
        } else {
            logger.info("SendFileCommand", StringUtils.newBuilder("checking current dialog, state - ").append(dialog.state).toString());
            // Matched by ordinal, following the labels on the cases; any other ordinal changes
            // nothing before sendIfDialogOpen.
            switch (dialog.state.ordinal()) {
                case 4: //queued
                    logger.info("SendFileCommand", "Dialog is queued and waiting to be created...");
                    setPendingState();
                    String newConversationId = dialog.conversationId;
                    String newDialogId = dialog.dialogId;
                    // The dialog's requestId is used as the create timestamp in the new
                    // conversation request.
                    long createTimestamp = dialog.requestId;
                    logger.info("SendFileCommand", "Sending request to create new conversation. conversation id = " + newConversationId);
                    ConversationRequest request = createConversation(newConversationId, newDialogId, createTimestamp);
                    ConversationStore conversations = ((AppContext) app).conversationStore;
                    String targetId = this.conversationId;
                    ConversationState conversationState = ConversationState.PENDING;
                    // The in-memory conversation and dialog move to PENDING at once, and their
                    // stored records are updated through App.runAsync. A missing conversation or
                    // dialog only skips the in-memory step.
                    Conversation conversation = conversations.getConversationByTarget(targetId);
                    if (conversation != null) {
                        logger.debug("AmsConversations", "update conversation state, new state = " + conversationState);
                        conversation.state = conversationState;
                    }
                    App.runAsync(new androidx.emoji2.text.n_2(conversations, newConversationId, conversationState, 9));
                    DialogStore dialogs = ((AppContext) app).dialogStore;
                    DialogState dialogState = DialogState.PENDING;
                    ActiveDialog activeDialog = dialogs.getActiveDialog();
                    if (activeDialog != null) {
                        logger.debug("AmsDialogs", "update dialog state, new state = " + dialogState);
                        activeDialog.setState(dialogState);
                    }
                    App.runAsync(new androidx.emoji2.text.n_2(dialogs, newDialogId, dialogState, 13));
                    // The create request is sent only after both states have been marked PENDING.
                    SocketManager.getInstance().sendRequest(request);
                    // Only the queued branch sets this, so sendWelcomeMetadata runs only when a
                    // new conversation was just requested.
                    resendMessage = true;
                    break;
                case 2: //open
                case 3: //pending
                    logger.info("SendFileCommand", "Dialog is open/pending. Sending message");
                    setPendingState();
                    break;
                case 0: //closed
                    logger.info("SendFileCommand", "Dialog is closed. Fail the file message");
                    // The closed branch fails the message through the row at dbRowId.
                    logger.info("SendFileCommand", "Changing message state to Error.");
                    ((AppContext) app).messageStore.updateStatusById(dbRowId, MessageStatus.ERROR);
            }
        }
        if (resendMessage) {
            sendWelcomeMetadata(dialogId);
        }

        // Runs on every path, including closed and missing dialogs; whether anything goes out is
        // up to that method.
        sendIfDialogOpen();
    }

    @Override public final MessageRequest createRequest(AppContext context, String conversationId, String dialogId, String userId, String eventId, String senderId) {
        MessageRequest request = new FileMessageRequest(context, conversationId, dialogId, userId, eventId, senderId);
        // messageText is the payload text captured at construction; mediaUrl, mediaName and
        // dataUrl come from setData.
        request.publishMessage = new FilePublishMessage(this.messageText, this.mediaUrl, this.mediaName, this.dataUrl);
        request.setMetadata(metadata);
        return request;
    }

    @Override public final void sendRequestToDialog(String dialogId, MessageRequest request) {
        if (encrypted) {
            new EncryptedSendTask(encryptionKey, request).execute();
        } else {
            super.sendRequestToDialog(dialogId, request);
        }
    }

    /**
     * Subclasses choose the stored message type, for example masked or plain image.
     */
    public abstract MessageType getContentType(MessageParams payload);

    public void setData(String mediaUrl, String mediaName, String base64Data) {
        this.mediaUrl = mediaUrl;
        this.mediaName = mediaName;
        // For content type image/jpeg and data xyz this gives data:image/jpeg;base64,xyz.
        this.dataUrl = StringUtils.concat(StringUtils.newBuilder("data:"), this.contentType, ";base64,", base64Data);
    }

    @Override public final ChatMessage createChatMessage(String dialogId, MessageParams payload) {
        // The sender id is looked up for this conversation. eventId must already be set, which
        // sendMessage does before calling this.
        return new ChatMessage(((AppContext) app).getSenderId(conversationId), payload.text, System.currentTimeMillis(), dialogId, eventId, getContentType(payload), MessageStatus.QUEUED, EncryptionVersion.NONE);
    }

    /**
     * Returns the active dialog's id when its state is not closed, and TEMP_DIALOG otherwise. With
     * no dialog it creates a temp conversation and dialog, both QUEUED; with a closed dialog it
     * queues a temp conversation instead.
     */
    public final String resolveDialogId() {
        ActiveDialog activeDialog = ((AppContext) app).dialogStore.getActiveDialog();
        userId = ((AppContext) app).getSenderId(conversationId);
        String activeDialogId = "TEMP_DIALOG";
        if (activeDialog == null) {
            Logger.logger.info("SendFileCommand", "updateMessageWithCurrentDialog: creating new temp dialog and conversation, there is no open one.");
            // The next socket request id serves as the timestamp, so the temp conversation and
            // dialog carry the same value.
            long currentTimestamp = SocketRequest.nextId.getAndIncrement();
            ((AppContext) app).conversationStore.createTempConversation(conversationId, dialogId, ConversationState.QUEUED, currentTimestamp);
            ((AppContext) app).dialogStore.createTempDialog(conversationId, dialogId, DialogState.QUEUED, currentTimestamp);
        } else if (activeDialog.state.ordinal() != 0) {
            // Any state other than ordinal 0 (closed) counts as usable here, including queued.
            activeDialogId = activeDialog.dialogId;
            Logger logger = Logger.logger;
            StringBuilder stringBuilder = StringUtils.newBuilder("updateMessageWithCurrentDialog: getting current dialog ID: ");
            stringBuilder.append(activeDialogId);
            stringBuilder.append(", state: ");
            stringBuilder.append(activeDialog.state);
            logger.info("SendFileCommand", stringBuilder.toString());
        } else {
            Logger.logger.info("SendFileCommand", "updateMessageWithCurrentDialog: creating new temp dialog and conversation, they are closed.");
            enqueue(addTempConversation());
        }

        // In both temp cases the caller gets TEMP_DIALOG, not the id of any new dialog.
        return activeDialogId;
    }

    /**
     * Sets the stored message to PENDING through dbRowId, so it depends on the row id already
     * having been recorded.
     */
    public final void setPendingState() {
        Logger.logger.info("SendFileCommand", "Changing message state to pending.. waiting to be send...");
        ((AppContext) app).messageStore.updateStatusById(dbRowId, MessageStatus.PENDING);
    }

}
