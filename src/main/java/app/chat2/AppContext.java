package app.chat2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import ams.core.ActiveDialog;
import ams.core.AmsAccount;
import ams.core.AmsConnection;
import ams.core.ChatMessage;
import ams.core.Conversation;
import ams.core.ConversationRepository;
import ams.core.ConversationStore;
import ams.core.DialogStore;
import ams.core.FileRepository;
import ams.core.FormRegistry;
import ams.core.MessageStatus;
import ams.core.MessageType;
import ams.core.UserStore;
import app.client.AccountsManager;
import app.client.ClientProperties;
import app.events.ConnectEvent;
import app.events.ServiceStateEvent;
import app.task.SubscriptionManager;
import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.auth.LPAuthenticationParams;
import infra.InfraManager;
import logging.Logger;
import model.ConversationState;
import model.DialogState;
import platform.App;
import reading.ReadController;
import socket.SocketHandler;
import socket.SocketManager;

/**
 * The messaging core of the app: the stores of conversations, dialogs, messages, users and files,
 * the brand accounts and their connections, and the callbacks to the host app. Built once by the
 * launcher; reachable as ChatDispatcher.getInstance().owner.
 */
public final class AppContext {
    public String userId;
    public String brandId;
    public String appId;
    public boolean initialized;
    public final AppState appState = new AppState();

    /** The client properties sent with every socket connection. */
    public ClientProperties clientProperties;
    /** The brands' connections (AmsConnection by brand id). */
    public ClientProperties clientSettings;
    /** The brands' accounts (AmsAccount by brand id). */
    public AccountsManager accountsManager;
    public AccountsManager accountsController;

    public ConversationRepository messageStore;
    public ConversationStore conversationStore;
    public DialogStore dialogStore;
    public UserStore userStore;
    public FileRepository fileRepository;
    /** The messages looked at last (set at start by infra.InitTask). */
    public cache.MessageCache messageCache;
    public SubscriptionManager subscriptionManager;
    public final FormRegistry formRegistry = new FormRegistry(0);
    public final ClockOffsets clockOffsets = new ClockOffsets();
    public final ReadController readController = new ReadController(this);
    public final RequestQueue requests = new RequestQueue();
    public final ChatState chatState = new ChatState();
    public ConversationViewParams viewParams = new ConversationViewParams();

    public boolean uploadPhotoUsingService;
    public boolean enableStructuredContent;
    public int maxStoredImages;
    public int maxStoredVoiceFiles;
    public int maxStoredDocuments;

    /**
     * The host app's callbacks; the default one logs and broadcasts.
     */
    public MessagingListener listener = new MessagingListener.Broadcasting();

    /**
     * This object in its controller role (the connections report to it).
     */
    public final AppContext controller = this;

    public AppContext() {
        ChatDispatcher.getInstance().owner = this;
    }

    public final Context getContext() {
        return InfraManager.instance.appContext;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    /**
     * Creates the brand's account and connection on first use.
     */
    public final synchronized void registerBrand(String brandId, LPAuthenticationParams authParams) {
        this.brandId = brandId;
        HashMap accounts = (HashMap) accountsManager.accounts;
        AmsAccount account = (AmsAccount) accounts.get(brandId);
        if (account == null) {
            account = new AmsAccount(brandId);
            accounts.put(brandId, account);
        }
        if (authParams != null) {
            account.authParams = authParams;
        }
        HashMap brands = (HashMap) clientSettings.brands;
        if (brands.get(brandId) == null) {
            AmsConnection connection = new AmsConnection(this, brandId);
            brands.put(brandId, connection);
            ((HashMap) clientSettings.brandIds).put(brandId, brandId);
        }
    }

    public final boolean isBrandRegistered(String brandId) {
        return clientSettings != null && clientSettings.getBrand(brandId) != null;
    }

    /**
     * Registers the brand (when needed) and starts connecting it.
     */
    public final void connectBrand(String brandId, LPAuthenticationParams authParams, ConversationViewParams viewParams) {
        registerBrand(brandId, authParams);
        if (viewParams != null) {
            this.viewParams = viewParams;
        }
        AmsConnection connection = clientSettings.getBrand(brandId);
        Logger.instance.info("Messaging", "connectBrand " + brandId);
        connection.stateMachine.postEvent(new ConnectEvent());
    }

    /**
     * Closes the brand's connection after the delay (the app went to the background).
     */
    public final void closeSocket(String brandId, long delayMillis) {
        AmsConnection connection = clientSettings.getBrand(brandId);
        if (connection == null) {
            return;
        }
        connection.stateMachine.postEvent(new ServiceStateEvent(ServiceStateEvent.BACKGROUND));
        connection.stateMachine.postDelayed(() -> {
            if (connection.stateMachine.currentState == connection.stateMachine.connectedBackgroundState) {
                connection.stateMachine.postEvent(new ServiceStateEvent(ServiceStateEvent.BACKGROUND_TIMEOUT));
            }
        }, delayMillis);
    }

    public final String getConsumerId(String brandId) {
        return userStore.getConsumerId(brandId);
    }

    /**
     * The consumer's own originator id for the brand.
     */
    public final String getOriginatorId(String brandId) {
        return userStore.getConsumerId(brandId);
    }

    /**
     * The consumer id messages in the conversation's brand are sent as.
     */
    public final String getSenderId(String targetId) {
        String consumerId = userStore.getConsumerId(targetId);
        return consumerId != null ? consumerId : "";
    }

    /**
     * The subscription id of the brand's conversations (the consumer id once known).
     */
    public final String getSubscriptionId(String brandId) {
        return userStore.getConsumerId(brandId);
    }

    /**
     * Maps a target id to its brand; every target here is a brand.
     */
    public final String resolveBrand(String targetId) {
        return TextUtils.isEmpty(targetId) ? brandId : targetId;
    }

    public final boolean isConversationClosed(String targetId) {
        Conversation conversation = conversationStore.getConversationByTarget(targetId);
        return conversation == null || conversation.state == ConversationState.CLOSE;
    }

    public final boolean isDialogClosed(String dialogId) {
        ActiveDialog dialog = dialogStore.getDialog(dialogId);
        return dialog == null || dialog.state == DialogState.CLOSE;
    }

    /**
     * Sends the metadata of a welcome message with the next message of the brand; it is kept
     * until then.
     */
    public final void sendMetadata(String metadata, String brandId) {
        prefs.Preferences.getInstance().putString("KEY_WELCOME_MESSAGE_METADATA", brandId,
                crypto.Encryptor.encrypt(crypto.EncryptionVersion.VERSION_1, metadata));
    }

    /** Keeps the welcome message's metadata for the brand's next message; null drops it (it went out). */
    public final void applyWelcomeMetadata(String metadata, String brandId) {
        if (metadata == null) {
            prefs.Preferences.getInstance().remove("KEY_WELCOME_MESSAGE_METADATA", brandId);
        } else {
            sendMetadata(metadata, brandId);
        }
    }

    /** Finds the conversation ids of dialogs and brands (findConversationId). */
    public final AppContext dialogLookup = this;

    /** The id of the brand's (or target's) stored conversation, null when none. */
    public final String findConversationId(String targetId) {
        Conversation conversation = conversationStore.getConversationByTarget(resolveBrand(targetId));
        return conversation != null ? conversation.conversationId : null;
    }

    /**
     * Sends again a message that failed or was queued while offline.
     */
    public final void resendMessage(String eventId, String dialogId, long fileRowId, MessageType messageType) {
        ChatMessage message = (ChatMessage) messageStore.getByEventId(eventId).await();
        if (message == null) {
            Logger.instance.warn("Messaging", "resendMessage: no message with eventId " + eventId);
            return;
        }
        messageStore.updateStatusByEventId(eventId, MessageStatus.PENDING);
        if (fileRowId != -1L) {
            // A file goes up again and out as a file message, under its stored event id.
            ams.core.AttachmentInfo attachment = fileRepository.findAttachmentByRowId(fileRowId);
            files.FileSharingType type = files.FileSharingType.fromName(attachment.localUrl);
            int requestId = app.filesharing.FileSharingManager.requestCounter;
            new app.filesharing.FileSharingMessageCallback(fileSharingManager, brandId, brandId, eventId, message.timeStamp, fileRowId, type, message.text,
                    new app.filesharing.SendFileListener(fileSharingManager, dispatcher, String.valueOf(requestId), type, 0)).onResult(attachment);
            return;
        }
        params.MessageParams params = new params.MessageParams(message.text);
        if (messageType == MessageType.CONSUMER_URL || messageType == MessageType.CONSUMER_URL_MASKED) {
            new chat.command.ResendUrlMessageCommand(this, eventId, brandId, brandId, params).execute();
        } else {
            new chat.command.ResendMessageCommand(this, eventId, brandId, brandId, params).execute();
        }
    }

    /**
     * Row ids of the messages whose files are uploading now, comma separated (their messages are
     * not resent); none while no upload runs.
     */
    public final String inProgressUploadRowIds() {
        ArrayList<String> rowIds = new ArrayList<>();
        for (Object upload : new ArrayList<>(fileSharingManager.uploads)) {
            uploads.BaseUploadTask task = (uploads.BaseUploadTask) upload;
            if (task.messageRowId != -1L && task.status != app.attachment.LoadStatus.COMPLETED && task.status != app.attachment.LoadStatus.FAILED) {
                rowIds.add(String.valueOf(task.messageRowId));
            }
        }
        return TextUtils.join(",", rowIds);
    }

    /**
     * An agent's details arrived: the conversation screen shows them.
     */
    public final void onAgentDetailsChanged(ams.core.UserProfile2 user, boolean isDialogOpen) {
        messageStore.notifyConversationUpdated(user);
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_KEY_AGENT_SERVER_ID", user.originatorId);
        bundle.putString("EXTRA_KEY_AGENT_NICKNAME", user.nickname);
        bundle.putBoolean("EXTRA_KEY_DIALOG_OPEN", isDialogOpen);
        App.sendBroadcast("BROADCAST_AGENT_DETAILS_CHANGED", bundle);
    }

    /**
     * Deletes the brand's closed conversations and their messages (the open one stays).
     */
    public final void clearHistory(String brandId) {
        app.callback.Deferred deferred = new app.callback.Deferred(new ams.core.MessageDbTask(messageStore, brandId, 2));
        deferred.listener = result -> {
            new ams.core.DialogDeleteTask(dialogStore, brandId, 0).call();
            conversationStore.database.delete("target_id=? AND state=?", new String[]{brandId, String.valueOf(ConversationState.CLOSE.ordinal())});
        };
        deferred.execute();
    }

    // The conversation screen's side of the messaging core (CHATUI).

    /** The host app's chat callbacks (ChatActions), handed each chat event on the main thread. */
    public ChatDispatcher dispatcher = new ChatDispatcher(new callbacks.EmptyCallback());
    public welcome.WelcomeMessageStore welcomeMessageStore;
    public app.filesharing.FileSharingManager fileSharingManager;
    public playback.VoicePlayer audioPlayer = new playback.VoicePlayer();
    /** The conversation screen's display settings (the view params) as the list reads them. */
    public final AppContext conversationSettings = this;
    /** Loads what the conversation screen shows about a dialog (createDeferred). */
    public final AppContext deferredLoader = this;
    /** The system notes shown after a masked message, set by the conversation screen. */
    public String realTimeMaskedMessage;
    public String clientOnlyMaskedMessage;
    public String cachedMaskedMessage;

    /** Sends the consumer's text (with optional metadata) in the brand's conversation. */
    public final void sendMessage(String brandId, String targetId, String text, payload.JsonPayload metadata) {
        final params.MessageParams messageParams = new params.MessageParams(text);
        if (metadata == null && detection.MarkdownDetector.containsUrl(text)) {
            // A link goes out with its preview (title, description, picture, site) once read;
            // when the page cannot be read it goes out as a plain message.
            new linkpreview.UrlParser().parse((preview, failed) -> {
                if (failed) {
                    new chat.command.SendMessageCommand(this, targetId, brandId, messageParams).execute();
                } else {
                    new chat.command.SendMessageWithUrlCommand(this, targetId, brandId, messageParams, preview.originalUrl,
                            preview.title, preview.description, preview.imageUrl, preview.siteName).execute();
                }
            }, text);
            return;
        }
        new chat.command.SendMessageCommand(this, targetId, brandId, messageParams, metadata).execute();
    }

    /**
     * A tap on a failed message's error mark: without a connection to the brand nothing is sent
     * and the toast to show is returned; otherwise the message is sent again and -1 comes back.
     */
    public final int resolveSendError(String eventId, String dialogId, long fileRowId, MessageType messageType) {
        if (clientSettings == null || !clientSettings.isConnected(brandId)) {
            return com.evtario.sportpesa.casino.iom.R.string.lp_no_network_toast_message;
        }
        resendMessage(eventId, dialogId, fileRowId, messageType);
        return -1;
    }

    /** Fetches a shared file of the conversation (a voice message, an image) into the app's files. */
    public final void downloadFile(files.FileSharingType type, String brandId, String targetId, String relativePath,
                                   long messageTimestamp, long fileRowId, String conversationId) {
        fileSharingManager.downloadFile(type, brandId, targetId, relativePath, messageTimestamp, fileRowId, conversationId);
    }

    /** True when the screen shows the open conversation only, so a closed one leaves the list. */
    public final boolean shouldClearHistory(String brandId) {
        return viewParams != null && viewParams.k == infra.StateMode.OPEN;
    }

    /**
     * Loads the stored profile (ams.core.UserProfile2) of the agent assigned to the dialog; the
     * result is null when the dialog has no agent or the agent is not stored.
     */
    public final app.callback.Deferred createDeferred(final String dialogId) {
        return new app.callback.Deferred(() -> {
            ActiveDialog dialog = dialogStore.getDialog(dialogId);
            return dialog == null || TextUtils.isEmpty(dialog.agentId) ? null : readUser(dialog.agentId);
        });
    }

    /** Loads the stored profile (ams.core.UserProfile2) of a user by originator id; null when unknown. */
    public final app.callback.Deferred loadUser(final String originatorId) {
        return new app.callback.Deferred(() -> readUser(originatorId));
    }

    private ams.core.UserProfile2 readUser(String originatorId) {
        android.database.Cursor cursor = userStore.database.query(null, "originatorId=?", new String[]{originatorId});
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? userStore.fromCursor(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /** Takes the conversation screen's view settings (which history it shows). */
    public final void applyViewParams(ConversationViewParams viewParams) {
        if (viewParams != null) {
            this.viewParams = viewParams;
        }
    }

    /**
     * Forgets the brand's account, so the next connection authenticates again. Its socket is closed
     * first: the socket's address is made from the account.
     */
    public final void clearAccount(String brandId) {
        if (accountsManager != null && accountsManager.accounts != null) {
            String socketUrl = accountsManager.getAccount(brandId) != null ? accountsManager.getConnectionUrl(brandId) : null;
            SocketHandler handler = socketUrl != null ? SocketManager.getInstance().getOrCreateSocket(socketUrl) : null;
            if (handler != null) {
                handler.disconnect();
            }
            ((HashMap) accountsManager.accounts).remove(brandId);
        }
    }

    /** Tells the agent the consumer's chat state (for example ACTIVE when the screen shows). */
    public final void setConversationState(String brandId, String targetId, model.ChatState state) {
        Conversation conversation = conversationStore.getConversationByTarget(targetId);
        if (conversation == null || conversation.state != ConversationState.OPEN) {
            return;
        }
        String socketUrl = accountsManager.getConnectionUrl(brandId);
        SocketManager.getInstance().sendRequest(new messaging.requests.ConversationUpdateRequest(socketUrl,
                "ChatStateEvent", conversation.conversationId, state));
    }

    /** Whether the brand is one this messaging core knows (registered). */
    public final boolean isBrandSupported(String brandId) {
        return isBrandRegistered(brandId);
    }

    /**
     * Shows a secure form's state on the message that carries it (found by the form's event id).
     */
    public final void updateFormStatus(ams.core.Form form, MessageStatus status) {
        if (form != null && messageStore != null) {
            messageStore.updateStatusByEventId(form.eventId, status);
        }
    }

    /** Drops the masked-message note cached for the closed dialog. */
    public final void clearState() {
        cachedMaskedMessage = null;
    }

    public final void onTokenExpired() {
        listener.onTokenExpired();
    }

    public final void onConnectionError(ErrorCode errorCode, String message) {
        listener.onConnectionError(errorCode, message);
    }

    public final void onCertificateError(CertificateErrorCode errorCode, String message) {
        listener.onCertificateError(errorCode, message);
    }

    public final void onConnectionChanged(boolean connected) {
        listener.onConnectionChanged(connected);
    }

    public final void onCloseDialogSuccess() {
        App.sendBroadcast("BROADCAST_CLOSE_DIALOG_SUCCESS");
    }

    /** The satisfaction survey was skipped (feedback.FeedbackClickListener): the app is told. */
    public final void G() {
        App.sendBroadcast("BROADCAST_CSAT_SKIPPED");
    }

    /**
     * The consumer's state of the app (open or closing the chat).
     */
    public static final class AppState {
        public infra.StateMode mode = infra.StateMode.OPEN;
    }

    /**
     * The server clock's offset from the local clock, per user; 0 until the server told it.
     */
    public static final class ClockOffsets {
        public final HashMap<String, Long> offsets = new HashMap<>();

        public final synchronized long getOffset(String userId) {
            Long offset = offsets.get(userId);
            return offset == null ? 0L : offset;
        }

        public final synchronized void setOffset(String userId, long offset) {
            offsets.put(userId, offset);
        }
    }

    /**
     * Requests waiting for a connection.
     */
    public static final class RequestQueue {
        public final ArrayList pending = new ArrayList();
    }

    /**
     * What the conversation screen shows about the brand (the off-hours banner).
     */
    public static final class ChatState {
        public infra.StateMode mode = infra.StateMode.OPEN;
        public boolean offHoursBanner;

        public final void setOffHoursBanner(boolean show) {
            offHoursBanner = show;
            Bundle bundle = new Bundle();
            bundle.putBoolean("SHOW_OFF_HOURS_BANNER", show);
            App.sendBroadcast("BROADCAST_OFF_HOURS_BANNER", bundle);
        }
    }
}
