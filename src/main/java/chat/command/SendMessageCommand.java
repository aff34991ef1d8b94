/*
 * Builds and sends a consumer chat command in one of two modes chosen by state: mode 0 stores an
 * outgoing text message locally and sends it, first creating a temporary conversation and dialog
 * when no open conversation exists, and mode 1 sends a delivery status update for a list of
 * sequences. The fields carry different things per mode: app holds the AppContext in mode 0 but
 * the sequence List in mode 1, and payload holds the MessageParams or a session.MessageStatus. In
 * mode 0, execute picks the route and sendMessage writes the message to the store with a
 * TaskDispatcher callback. sendIfDialogOpen then either sends a MessageRequest or queues it,
 * depending on the active dialog's state.
 */
package chat.command;

import params.MessageParams;

import text.StringUtils;

import ams.core.ActiveDialog;
import ams.core.ChatMessage;
import ams.core.Conversation;
import ams.core.MessageStatus;
import ams.core.MessageType;

import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import app.dispatch.TaskDispatcher;
import app.messaging.request.ActionCallback;
import app.publish.message.TextPublishMessage;

import logging.Logger;

import prefs.Preferences;

import detection.MarkdownDetector;

import infra.Registry;
import infra.StateMode;
import infra.Task;

import model.ConversationState;
import model.DialogState;

import messaging.protocol.SocketRequest;

import messaging.requests.ConversationRequest;
import messaging.requests.DeliveryStatusRequest;
import messaging.requests.MessageRequest;

import crypto.EncryptionVersion;
import common.IdGenerator;

import payload.JsonPayload;

import crypto.Encryptor;

import socket.SocketManager;

import app.callback.Deferred;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendMessageCommand implements Task {

    /**
     * Extra JSON attached to requests; sendWelcomeMetadata may create it or append to its array,
     * and sendMessage copies its value onto the stored message.
     */
    public JsonPayload metadata;
    /**
     * Holds the AppContext for commands built by the AppContext constructors and the sequence List
     * for status updates; every cast of app relies on this pairing with the constructor used.
     */
    public Object app;
    public String conversationId;
    public String dialogId;
    /**
     * Regenerated by each sendMessage call, so the stored message, the request and the sender
     * registration share one id; in status mode it is the id passed in.
     */
    public String eventId;
    /**
     * A MessageParams in message mode; a session.MessageStatus in status mode, where a null value
     * is replaced during execute.
     */
    public Object payload;
    // 0 sends a message, 1 sends a delivery status update
    public int state;
    /**
     * In message mode execute sets this from getSenderId before any message is created, so
     * createChatMessage depends on execute having run first.
     */
    public String userId;

    /**
     * Stores the message under targetDialogId with a fresh event id; the insert's callback is a
     * TaskDispatcher with code 3 holding this command and the message. For masked text a
     * SYSTEM_MASKED message is stored as well.
     */
    public void sendMessage(String targetDialogId, MessageParams messageToSend) {
        eventId = IdGenerator.generate();
        Logger.instance.info("SendMessageCommand", StringUtils.appendParts(StringUtils.newBuilder("addMessageToDBAndSend: mEventId = "), eventId, " dialog ID = ", targetDialogId));
        ChatMessage newChatMessage = createChatMessage(targetDialogId, messageToSend);
        if (metadata != null && metadata.value != null) {
            newChatMessage.metadata = metadata.value.toString();
        }
        Deferred insertTask = ((AppContext) app).messageStore.insertMessage(newChatMessage, true);
        insertTask.callback = new TaskDispatcher(this, newChatMessage, 3);
        insertTask.execute();
        if (((MessageParams) payload).masked) {
            String systemEventId = IdGenerator.generate();
            // The system note takes the user message's timestamp plus one, e.g. 1000 gives 1001,
            // in the same dialog and from the same originator.
            ChatMessage systemMessage = new ChatMessage(newChatMessage.originatorId, (String) messageToSend.recipientId, newChatMessage.timeStamp + 1L, newChatMessage.dialogId, systemEventId, MessageType.SYSTEM_MASKED, MessageStatus.RECEIVED, -3, "text/plain", EncryptionVersion.NONE);
            ((AppContext) app).messageStore.insertMessage(systemMessage, true).execute();
        }
    }

    public MessageRequest createRequest(AppContext appContext, String requestEventId, String requestConversationId, String requestDialogId, String activeDialogId, String activeUserId) {
        MessageRequest messageRequest = new MessageRequest(appContext, requestEventId, requestConversationId, requestDialogId, activeDialogId, activeUserId);
        // The publish message is built from the params' publishId, not from the text.
        messageRequest.publishMessage = new TextPublishMessage((String) ((MessageParams) payload).publishId);
        messageRequest.setMetadata(metadata);
        return messageRequest;
    }

    /**
     * Picks the type from two flags: masked text with a URL gives CONSUMER_URL_MASKED, masked only
     * CONSUMER_MASKED, URL only CONSUMER_URL, neither CONSUMER; status always starts as PENDING.
     */
    public ChatMessage createChatMessage(String targetDialogId, MessageParams messageParams) {
        return new ChatMessage(userId, messageParams.text, System.currentTimeMillis(), targetDialogId, eventId, messageParams.masked ? MarkdownDetector.containsUrl(messageParams.text) ? MessageType.CONSUMER_URL_MASKED : MessageType.CONSUMER_MASKED : MarkdownDetector.containsUrl(messageParams.text) ? MessageType.CONSUMER_URL : MessageType.CONSUMER, MessageStatus.PENDING, EncryptionVersion.NONE);
    }

    /**
     * Builds a request that opens a conversation linked to the temp ids and records its tempId in
     * the conversation store's temp-request list; a non-null requestId replaces the request's own
     * tempId.
     */
    public final ConversationRequest createConversation(String tempConversationId, String tempDialogId, Long requestId) {
        ConversationRequest conversationRequest = new ConversationRequest((AppContext) app, conversationId, dialogId, tempConversationId, tempDialogId);
        if (requestId != null) {
            conversationRequest.tempId = requestId;
        }
        Long tempId = conversationRequest.tempId;
        ((LinkedList) ((AppContext) app).conversationStore.tempRequests.ids).add(tempId);
        return conversationRequest;
    }

    public final void enqueue(SocketRequest conversationEntry) {
        SocketManager.getInstance().sendRequest(conversationEntry);
    }

    /**
     * Creates the conversation request plus PENDING conversation and dialog records keyed by the
     * same tempId, so local state exists before sendOnNewConversation enqueues the request.
     */
    public final SocketRequest addTempConversation() {
        SocketRequest tempConversation = createConversation("TEMP_CONVERSATION", "TEMP_DIALOG", null);
        ((AppContext) app).conversationStore.createTempConversation(conversationId, dialogId, ConversationState.PENDING, tempConversation.tempId);
        ((AppContext) app).dialogStore.createTempDialog(conversationId, dialogId, DialogState.PENDING, tempConversation.tempId);
        return tempConversation;
    }

    @Override
    public void execute() {
        switch (state) {
            case 0:
                Logger.instance.debug("SendMessageCommand", "execute");
                ActiveDialog activeDialog = ((AppContext) app).dialogStore.getActiveDialog();
                Conversation conversationByTarget = ((AppContext) app).conversationStore.getConversationByTarget(conversationId);
                // Only an existing conversation in state OPEN counts; a missing one is handled
                // like a closed one and starts a new conversation.
                boolean conversationOpen = conversationByTarget != null && conversationByTarget.state == ConversationState.OPEN;
                userId = ((AppContext) app).getSenderId(conversationId);
                // Welcome metadata is merged first because sendOnNewConversation stores the
                // message, and sendMessage copies metadata onto it.
                if (!conversationOpen) {
                    sendWelcomeMetadata(dialogId);
                    sendOnNewConversation();
                    return;
                } else if (activeDialog == null) {
                    Logger.instance.warning("SendMessageCommand", "'Zombie Conversation' state occurred (One conversation is open without open dialogs) while the consumer is trying to send a message! Closing this conversation and open a new one....");
                    ResolveConversationCommand resolveConversationCommand = new ResolveConversationCommand(((AppContext) app).conversationStore, conversationId, ((AppContext) app).dialogLookup.findConversationId(dialogId));
                    resolveConversationCommand.callback = new ActionCallback(this, 10);
                    resolveConversationCommand.execute();
                    return;
                } else {
                    Logger.instance.debug("SendMessageCommand", StringUtils.newBuilder("Send message - dialog = ").append(activeDialog.dialogId).append(", ").append(activeDialog.state).toString());
                    // Ordinal 0 starts a new conversation, ordinals 2 to 4 send on the active
                    // dialog, and any other ordinal sends nothing.
                    switch (activeDialog.state.ordinal()) {
                        case 0:
                            sendOnNewConversation();
                            return;
                        case 2:
                        case 3:
                        case 4:
                            sendMessage(activeDialog.dialogId, (MessageParams) payload);
                            return;
                        default:
                            return;
                    }
                }
            // Status-update mode: nothing is sent while the app state mode is CLOSE.
            default:
                if (((AppContext) ChatDispatcher.getInstance().owner).appState.mode == StateMode.CLOSE) {
                    return;
                }
                session.MessageStatus messageStatus = (session.MessageStatus) payload;
                // A null status is resolved from the dialog: with no dialog id, or a dialog absent
                // from the registry's pending names, it becomes ACCEPT and the method returns
                // without sending; a pending dialog gets READ and the request is sent.
                if (messageStatus == null) {
                    if (dialogId == null) {
                        payload = session.MessageStatus.ACCEPT;
                        return;
                    }
                    Registry registry = Registry.getInstance();
                    String pendingDialogId = dialogId;
                    if (!registry.pendingNames.contains(pendingDialogId)) {
                        payload = session.MessageStatus.ACCEPT;
                        return;
                    }
                    payload = session.MessageStatus.READ;
                }
                // The sequence list held in app goes with the request, and metadata rides along as
                // extra.
                DeliveryStatusRequest deliveryStatusRequest = new DeliveryStatusRequest(conversationId, userId, eventId, (session.MessageStatus) payload, (List) app);
                deliveryStatusRequest.extra = metadata;
                Logger.instance.debug("DeliveryStatusUpdateCommand", String.format("Sending status update request to the agent. Sequence: %s, Status: %s", app, payload));
                SocketManager.getInstance().sendRequest(deliveryStatusRequest);
                return;
        }
    }

    /**
     * Status-update constructor for one sequence number, wrapped in a one-element list.
     */
    public SendMessageCommand(String conversationId, String dialogId, String userId, String eventId, int sequence, session.MessageStatus messageStatus) {
        this(conversationId, dialogId, userId, eventId, Arrays.asList(new Integer[]{Integer.valueOf(sequence)}));
        payload = messageStatus;
    }

    /**
     * Sends status ACTION with the given JSON as extra data.
     */
    public SendMessageCommand(String conversationId, String dialogId, String userId, String eventId, int sequence, JsonPayload jsonPayload) {
        this(conversationId, dialogId, userId, eventId, sequence, session.MessageStatus.ACTION);
        metadata = jsonPayload;
    }

    /**
     * Message-mode constructor; userId and eventId are filled in later by execute and sendMessage.
     */
    public SendMessageCommand(AppContext appContext, String conversationId, String dialogId, MessageParams messageParams) {
        app = appContext;
        this.dialogId = dialogId;
        this.conversationId = conversationId;
        payload = messageParams;
        state = 0;
    }

    public SendMessageCommand(AppContext appContext, String conversationId, String dialogId, MessageParams messageParams, JsonPayload jsonPayload) {
        this(appContext, conversationId, dialogId, messageParams);
        metadata = jsonPayload;
    }

    /**
     * Base status-update constructor: the sequence list is kept in app and state is 1, so execute
     * takes the default branch.
     */
    public SendMessageCommand(String conversationId, String dialogId, String userId, String eventId, List list) {
        this.conversationId = conversationId;
        this.dialogId = dialogId;
        this.userId = userId;
        this.eventId = eventId;
        app = list;
        state = 1;
    }

    /**
     * Merges welcome metadata saved for this dialog into metadata: the stored string is decrypted,
     * parsed as a JSON object, and either wrapped in a new array payload or appended to the
     * existing array. Absent or empty data changes nothing; a parse failure is logged and the
     * message still goes out without it.
     */
    public final void sendWelcomeMetadata(String targetDialog) {
        try {
            Objects.requireNonNull((AppContext) app);
            String storedMetadata = Preferences.getInstance().getString("KEY_WELCOME_MESSAGE_METADATA", targetDialog, null);
            String decryptedMetadata = storedMetadata != null ? Encryptor.decrypt(EncryptionVersion.VERSION_1, storedMetadata) : null;
            if (decryptedMetadata != null && decryptedMetadata.length() > 0) {
                Logger.instance.debug("SendMessageCommand", "formMetadataOnNewConversation");
                JSONObject welcomeMetadata = new JSONObject(decryptedMetadata);
                if (metadata == null || metadata.value == null) {
                    metadata = new JsonPayload(new JSONArray().put(welcomeMetadata), 21);
                } else {
                    ((JSONArray) metadata.value).put(welcomeMetadata);
                }
                ((AppContext) app).applyWelcomeMetadata(null, targetDialog);
            }
        } catch (JSONException e) {
            Logger.instance.error("SendMessageCommand", 363, "Failed to form metadata of welcome message", e);
        }
    }

    /**
     * Sends the request on the socket, then registers its requestId with the store's sender
     * together with the command's dialog id, the target dialog and the event id.
     */
    public void sendRequestToDialog(String targetDialog, MessageRequest messageRequest) {
        SocketManager.getInstance().sendRequest(messageRequest);
        ((AppContext) app).messageStore.sender.send((int) messageRequest.requestId, dialogId, targetDialog, eventId);
    }

    /**
     * An OPEN active dialog gets the request now and a PENDING one keeps it in its request queue;
     * any other state, or no active dialog, only logs a warning.
     */
    public void sendIfDialogOpen() {
        ActiveDialog activeDialog = ((AppContext) app).dialogStore.getActiveDialog();
        if (activeDialog != null) {
            Logger logger = Logger.instance;
            logger.debug("SendMessageCommand", StringUtils.newBuilder("sendMessageIfDialogIsOpen: ").append(activeDialog.state).toString());
            DialogState dialogState = activeDialog.state;
            if (dialogState == DialogState.OPEN) {
                sendRequestToDialog(activeDialog.dialogId, createRequest((AppContext) app, eventId, conversationId, dialogId, activeDialog.dialogId, activeDialog.consumerId));
            } else if (dialogState == DialogState.PENDING) {
                ((ArrayList) activeDialog.queue.requests).add(createRequest((AppContext) app, eventId, conversationId, dialogId, activeDialog.dialogId, activeDialog.consumerId));
            } else {
                logger.warn("SendMessageCommand", 169, StringUtils.newBuilder("sendMessageIfDialogIsOpen: unhandled dialog state:").append(activeDialog.state).toString());
            }
        } else {
            Logger.instance.warn("SendMessageCommand", 170, "sendMessageIfDialogIsOpen: Failed to find an active dialog!");
        }
    }

    /**
     * Enqueues the temp conversation request before storing the message, which is filed under
     * TEMP_DIALOG so it matches the temp dialog record made by addTempConversation.
     */
    public final void sendOnNewConversation() {
        enqueue(addTempConversation());
        sendMessage("TEMP_DIALOG", (MessageParams) payload);
        Logger logger = Logger.instance;
        logger.debug("SendMessageCommand", StringUtils.newBuilder("sendOnNewConversation: ").append(logger.describe(((MessageParams) payload).text)).toString());
    }
}
