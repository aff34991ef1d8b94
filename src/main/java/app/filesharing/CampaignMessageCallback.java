/*
 * Handles the result of one of two asynchronous lookups, and the kind set by the constructor picks
 * which. With kind 0 the result is an agent profile. A system text is formatted with the agent's
 * nickname, the dialog id of stored messages is updated, and CoBrowseMessageCallback then decides
 * whether to save that text. With kind 1 the result is a dialog id, and an outbound campaign
 * welcome message is created, saved, replaced or dropped depending on that id and on the push
 * message. Both constructors fill the same generic fields, so what each field means depends on
 * kind.
 */
package app.filesharing;

import android.text.TextUtils;

import ams.core.ChatMessage;
import ams.core.ConversationRepository;
import ams.core.MessageDialogIdUpdater;
import ams.core.MessageType;
import ams.core.UserProfile2;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import analytics.AnalyticsEventType;
import analytics.AnalyticsParam;

import com.evdedex.infra.auth.LPAuthenticationParams;
import com.evdedex.infra.model.PushMessage;

import common.LanguageProvider;

import app.callback.Deferred;
import app.callback.ResultListener;

import app.monitoring.EventManagerService;

import checks.Preconditions2;

import infra.InfraManager;

import logging.Logger;

import app.chat2.AppContext;
import app.chat2.ChatDispatcher;

import response.DialogInfo;


import text.StringUtils;

import app.dispatch.TaskDispatcher;

import tracking.AnalyticsTracker;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The generic fields serve both modes. The casts in onResult must match the constructor that set
 * kind, or a ClassCastException follows.
 */
public final class CampaignMessageCallback implements ResultListener {
    public final Object owner;
    public final String brandId;
    public final String targetId;
    public final Object payload;
    public final Object extra;
    public final String transactionId;
    public final int kind;

    @Override
    public final void onResult(Object result) {
        DialogInfo dialogInfo;
        // Only the constructor taking a format string sets kind 0. Every other value, including
        // the 1 set by the repository constructor, takes the default branch.
        switch (this.kind) {
            case 0: {
                dialogInfo = (DialogInfo) this.payload;
                String messageFormat = this.brandId;
                DialogInfo conversationInfo = (DialogInfo) this.owner;
                String targetId = this.targetId;
                String transactionId = this.transactionId;
                AtomicBoolean handled = (AtomicBoolean) this.extra;
                UserProfile2 agent = (UserProfile2) result;
                // Without an agent nothing is stored and handled keeps its value, so the caller
                // can tell that no message was queued here.
                if (agent != null) {
                    // In this mode brandId holds a format string. The nickname fills its single
                    // placeholder.
                    String format = String.format(messageFormat, new Object[]{agent.nickname});
                    AppContext controller = (AppContext) ChatDispatcher.getInstance().owner;
                    String dialogId = conversationInfo.dialogId;
                    long timeStamp = dialogInfo.startTimestamp;
                    ConversationRepository messageStore = controller.messageStore;
                    Objects.requireNonNull(messageStore);
                    // The update is keyed by the dialog's start time and the conversation's dialog
                    // id. Its result goes to CoBrowseMessageCallback, which saves the formatted
                    // text only when that result is false.
                    Deferred database = new Deferred(new MessageDialogIdUpdater(messageStore, timeStamp, dialogId));
                    database.listener = new CoBrowseMessageCallback(targetId, format, timeStamp, dialogId, transactionId, controller);
                    database.execute();
                    // This is set right after execute() returns, not by the listener. It marks
                    // that the update was started, not that a message was saved.
                    handled.set(true);
                } else {
                    Logger.instance.debug("CoBrowseManager", "CoBrowseLogic Agent NOT available, showing system message");
                }
                break;
            }
            default: {
                ConversationRepository conversationRepository = (ConversationRepository) this.owner;
                String brandId = this.brandId;
                String targetId = this.targetId;
                MessageType messageType = (MessageType) this.payload;
                PushMessage pushMessage = (PushMessage) this.extra;
                String transactionId = this.transactionId;
                String dialogId = (String) result;
                // The cache is cleared for every dialog id, including an id equal to targetId,
                // where nothing else happens.
                conversationRepository.conversationCache.clear();
                // A null or empty id means the welcome message is new. A different non-empty id
                // means an existing welcome message is replaced. An id equal to targetId leaves
                // everything as it is.
                if (TextUtils.isEmpty(dialogId)) {
                    // The message is built before the expiry check, so the load task runs whether
                    // or not the message is saved.
                    ChatMessage message = conversationRepository.createMessage(brandId, System.currentTimeMillis(), targetId, -5, messageType);
                    conversationRepository.conversations.messageStore.createLoadTask().execute();
                    // A missing push message counts the same as one whose a() returns true. The
                    // log calls this expired: the message is not saved and the event is not
                    // logged.
                    if (pushMessage == null || pushMessage.a()) {
                        Logger.instance.debug("ConversationUtils", "displayOutboundCampaignMessage: message expired, skipped");
                        return;
                    }
                    Logger.instance.debug("ConversationUtils", "displayOutboundCampaignMessage: Adding new outbound campaign welcome message.");
                    // The message is saved with the flag true only after the expiry check passes.
                    // The event is logged once the save has been started.
                    conversationRepository.conversations.messageStore.createSaveTask(message, true).execute();
                    Objects.requireNonNull(conversationRepository.conversations);
                    InfraManager instance = InfraManager.instance;
                    EventManagerService eventManager = instance.getContentManager();
                    Objects.requireNonNull(conversationRepository.conversations);
                    eventManager.logEvent(brandId, transactionId, true, 2, null, null, instance.appContext);
                } else if (!targetId.equals(dialogId)) {
                    ChatMessage message = conversationRepository.createMessage(brandId, System.currentTimeMillis(), targetId, -5, messageType);
                    Objects.requireNonNull(conversationRepository.conversations);
                    InfraManager instance = InfraManager.instance;
                    EventManagerService eventManager = instance.getContentManager();
                    Objects.requireNonNull(conversationRepository.conversations);
                    // Unlike the empty-id path, the event is logged before the expiry check. It is
                    // recorded even when the old message is then removed.
                    eventManager.logEvent(brandId, transactionId, true, 2, null, null, instance.appContext);
                    if (pushMessage == null || pushMessage.a()) {
                        Logger.instance.debug("ConversationUtils", "displayOutboundCampaignMessage: Removing existing outbound welcome message");
                        // Only a load task runs here. The new message is neither saved nor
                        // dispatched.
                        conversationRepository.conversations.messageStore.createLoadTask().execute();
                        return;
                    }
                    Logger.instance.debug("ConversationUtils", "displayOutboundCampaignMessage: Updating existing outbound campaign welcome message with new one.");
                    ConversationRepository messageStore = conversationRepository.conversations.messageStore;
                    Objects.requireNonNull(messageStore);
                    // The replacing message is handed to a TaskDispatcher on the store. The
                    // analytics event below follows only when auth params exist for the brand.
                    new Deferred(new TaskDispatcher(messageStore, message, 11)).execute();
                    LPAuthenticationParams authParams = conversationRepository.conversations.accountsManager.getLPAuthenticationParams(brandId);
                    if (authParams != null) {
                        AnalyticsTracker tracker = Analytics.tracker;
                        Object authType = authParams.b;
                        String language = LanguageProvider.getInstance().getLanguage();
                        // richContent is true only for AGENT_STRUCTURED_CONTENT. Every other
                        // message type reports false.
                        boolean richContent = messageType == MessageType.AGENT_STRUCTURED_CONTENT;
                        Objects.requireNonNull(tracker);
                        Preconditions2.checkNotNull(language, "language");
                        tracker.dispatcher.dispatch(new AnalyticsEvent(AnalyticsEventType.SHOW_PROACTIVE_MESSAGE_IN_CONVERSATION,
                                new AnalyticsParam("auth_type", authType), new AnalyticsParam("language", language),
                                new AnalyticsParam("richContent", richContent), new AnalyticsParam("transaction_id", transactionId)));
                        return;
                    }
                    // This is reached only when the brand has no auth params. The message was
                    // already dispatched, so only the analytics event is skipped.
                    StringUtils.debugLog("getLPAuthenticationParams: getLPAuthenticationParams returns null for brand with id: ", brandId, Logger.instance, "ConversationUtils");
                }
                break;
            }
        }
    }

    /**
     * Sets kind 1, which onResult treats as the default branch. owner is the repository, payload
     * the message type and extra the push message.
     */
    public CampaignMessageCallback(ConversationRepository conversationRepository, String brandId, String targetId, MessageType messageType, PushMessage pushMessage, String transactionId) {
        this.kind = 1;
        this.owner = conversationRepository;
        this.brandId = brandId;
        this.targetId = targetId;
        this.payload = messageType;
        this.extra = pushMessage;
        this.transactionId = transactionId;
    }

    /**
     * Sets kind 0. brandId receives the message format, owner the conversation whose dialog id is
     * used, payload the dialog whose start time is used, and extra the flag set when an agent is
     * found.
     */
    public CampaignMessageCallback(String messageFormat, DialogInfo conversationInfo, DialogInfo dialogInfo, String targetId, String transactionId, AtomicBoolean handled) {
        this.kind = 0;
        this.brandId = messageFormat;
        this.owner = conversationInfo;
        this.payload = dialogInfo;
        this.targetId = targetId;
        this.extra = handled;
        this.transactionId = transactionId;
    }
}
