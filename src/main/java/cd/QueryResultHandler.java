/*
 * Turns one batch of server messages for a single dialog into database commands, listener
 * notifications and a read acknowledgement. call() walks the batch in order. Status events become
 * chunked status updates, or a highest READ or RECEIVED sequence kept for later. Content events
 * become insert, update or upsert commands through addOrUpdateMessage, and a sequence-0 content
 * event may also store a welcome or proactive message through addWelcomeMessage. The collected
 * rows are sorted and pushed to the repository's listener under the repository lock, then every
 * queued command runs in one SQLite transaction. Locals such as lastAgentMsgSequence and the
 * controller-sequence set carry state from earlier items to later ones, so batch order matters.
 */
package cd;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.appcompat.widget.s3_2;

import com.google.android.material.internal.c0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;
import text.StringUtils;
import platform.App;
import app.publish.PublishMessage;
import f0.ContentTypeUtils;
import app.publish.message.FormPublishMessage;
import app.publish.message.FormSubmissionPublishMessage;
import app.publish.message.PlainTextPublishMessage;
import app.publish.message.TextPublishMessage;
import views.ViewFinder;
import k9.ServerMessage;
import messaging.protocol.EventType;
import participants.ParticipantRole;
import ams.core.ActiveDialog;
import ams.core.AmsAccount;
import ams.core.ChatMessage;
import ams.core.Conversation;
import ams.core.ConversationRepository;
import ams.core.Form;
import ams.core.FormRegistry;
import ams.core.FullMessageRow;
import ams.core.MessageStatus;
import ams.core.MessageType;
import ams.core.PreviewInsertCallback;
import ams.core.StateOverride;
import ams.core.UserProfile2;
import n0.MessageComparators;
import infra.StateMode;
import crypto.EncryptionVersion;
import qb.IdentifierBuilder;
import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import sj.SqlBuilder;
import app.callback.Database;
import app.callback.ResultHandler;
import xc.CertificateErrorHandler;
import xc.ReadAckTask;
import app.task.ReadAckCallback;
import y9.DbCommand;
import y9.InsertCommand;
import y9.UpdateCommand;
import y9.UpsertCommand;
import features.FeatureFlags;
import g4.MarkdownDetector;
import rb.UrlPatterns;
import t.ContentKinds;

/**
 * Runs as a ResultHandler task. Every input is fixed at construction, and call() does the whole
 * job once for the batch it was given.
 */
public final class QueryResultHandler implements ResultHandler {
    /**
     * Source of the database, the listener, the form registry, the conversation and dialog stores,
     * and the monitor held while the listener is notified.
     */
    public final ConversationRepository repository;
    /**
     * Raw batch items, each cast to ServerMessage in call(). A null list makes call() return at
     * once without touching the database or the listener.
     */
    public final ArrayList commands;
    /**
     * Added to every server timestamp before it is stored: a server time of 1000 with a diff of
     * 250 is stored as 1250.
     */
    public final long clockDiff;
    public final String dialogId;
    /**
     * Compared with each message's originatorId to tell the user's own messages from everyone
     * else's.
     */
    public final String userId;
    public final String accountId;
    public final String channelId;
    /**
     * When true, no rows are pushed through onMessagesLoaded. Instead the listener gets a
     * first/last timestamp range after the transaction.
     */
    public final boolean isQueryResult;
    /**
     * Decides in call() which sort order and which notification branch applies to a live batch.
     */
    public final ActiveDialog dialogConfig;
    /**
     * Chooses which of the two range notifications is sent after the database write.
     */
    public final boolean firstNotification;
    public final String brandName;

    /**
     * Registers or completes a form, depending on the published event's type. Type 4 adds a Form,
     * keyed by invitation id, to the registry's map. Type 5 looks that form up and queues a status
     * update into list, the same command list call() executes. Other types change nothing. Callers
     * invoke this just before adding the message's own command, so a submission's status update
     * runs before that message's command in the transaction.
     */
    public final void handleFormEvent(PublishMessage serverEvent, ChatMessage chatMessage, String brandId, ArrayList list) {
        if (serverEvent.getType() == 4) {
            FormPublishMessage formPublishMessage = (FormPublishMessage) serverEvent;
            Logger logger = Logger.debug;
            logger.debug("AmsMessages", StringUtils.startBuilder("onResult: new form obj to DB getMessage ").append(logger.toDisplay(formPublishMessage.json)).toString());
            AppContext controller = this.repository.conversations;
            FormRegistry formsManager = controller.formRegistry;
            String invitationId = formPublishMessage.invitationId;
            String formDialogId = chatMessage.dialogId;
            String formBrandName = this.brandName;
            String formId = formPublishMessage.formId;
            String title = formPublishMessage.title;
            // The tokenizer URL comes from the account for the brand id passed in; callers pass
            // channelId here. A missing account is logged, and the Form is still built with a null
            // URL.
            AmsAccount account = controller.accountsManager.getAccount(brandId);
            String tokenizerUrl;
            if (account == null) {
                logger.warn("AccountsController", 354, "getTokenizerUrl: getAccount returns null for brand with id: " + brandId);
                tokenizerUrl = null;
            } else {
                tokenizerUrl = account.getServiceUrl("tokenizer");
            }
            int serverSequence = chatMessage.serverSequence;
            String eventId = chatMessage.eventId;
            // The Form keeps the message's dialog, server sequence and eventId. A later submission
            // event uses that eventId to find the stored row.
            Form form = new Form(formDialogId, formBrandName, invitationId, formId, title, tokenizerUrl, brandId, serverSequence, eventId);
            logger.debug("FormRegistry", "form add with id: " + invitationId + " map size: " + ((Map) formsManager.forms).size());
            Map forms = (Map) formsManager.forms;
            // With no map, the form is not registered, and a later submission for it queues
            // nothing.
            if (forms != null) {
                forms.put(invitationId, form);
            }
        }
        if (serverEvent.getType() == 5) {
            FormSubmissionPublishMessage formSubmissionPublishMessage = (FormSubmissionPublishMessage) serverEvent;
            // A submission for an invitation not in the registry gets null here and is ignored.
            Form form = this.repository.conversations.formRegistry.getForm(formSubmissionPublishMessage.invitationId);
            if (form != null) {
                // The registry records the submission id before the row status change is queued.
                this.repository.conversations.formRegistry.updateForm(formSubmissionPublishMessage.invitationId, formSubmissionPublishMessage.submissionId);
                Logger.debug.debug("AmsMessages", "Updating message: This message need to be update with message: ");
                ContentValues contentValues = new ContentValues();
                contentValues.put("status", Integer.valueOf(MessageStatus.SUBMITTED.ordinal()));
                // The update targets the row of the original form message by its eventId, not the
                // submission message itself.
                String[] selectionArgs = {String.valueOf(form.eventId)};
                list.add(new UpdateCommand(contentValues, "eventId=?", selectionArgs));
            }
        }
    }

    /**
     * Only type-2 published events get a PreviewInsertCallback. It is stored on the command, and
     * call() passes the row id to onExecuted once an insert or upsert has run in the transaction.
     * Update commands can also carry the callback, but call() never calls onExecuted for them.
     */
    public final void setupCallback(PublishMessage serverEvent, DbCommand dbCommand, String eventId) {
        if (serverEvent.getType() == 2) {
            String callbackAccountId = accountId;
            dbCommand.callback = new PreviewInsertCallback(this, dbCommand, eventId, serverEvent, callbackAccountId);
        }
    }

    @Override
    public final Object call() {
        if (this.commands == null) {
            return null;
        }
        Logger.debug.debug("AmsMessages", StringUtils.startBuilder("Start addMultipleMessages. num of commands = ").append(this.commands.size()).toString());
        // rows collects every FullMessageRow for the listener. statusUpdates collects
        // StateOverride entries that are later applied to those rows. dbCommands runs in this
        // order inside one transaction.
        ArrayList rows = new ArrayList<>();
        ArrayList statusUpdates = new ArrayList<>();
        ArrayList<DbCommand> dbCommands = new ArrayList<>(this.commands.size());
        // Sequences of displayed controller messages seen earlier in this batch. Status events
        // naming them neither query the database for them nor count them as new.
        HashSet<Integer> controllerSequences = new HashSet<>();
        // A value of -1 means nothing is recorded yet. lastSequence and firstSequence bound the
        // range reported after the write. The two max values hold READ and RECEIVED updates back
        // for a single command after the loop.
        int lastSequence = -1;
        int maxAcceptStatusSequence = -1;
        int lastAgentMsgSequence = -1;
        int firstSequence = -1;
        int maxReadStatusSequence = -1;
        for (int index = 0; index < this.commands.size(); index++) {
            ServerMessage serverMessage = (ServerMessage) this.commands.get(index);
            s3_2 channelEvent = serverMessage.channelEvent;
            // Items with no channel event are logged and skipped. They neither count toward the
            // sequence range nor stop the batch.
            if (channelEvent == null) {
                Logger.debug.warn("AmsMessages", 121, "received message with empty event! continuing to next message.. ");
                continue;
            }
            // The EventType ordinal selects the branch: 0 is handled as a status event, 2 as
            // content with file types and welcome handling, 3 as structured content. Any other
            // ordinal is passed over without logging.
            int ordinal = ((EventType) channelEvent.j).ordinal();
            if (ordinal == 0) {
                // A null mapped status is only logged, so that status event changes nothing.
                MessageStatus messageState = ConversationRepository.mapEventToStatus(this.repository, (session.MessageStatus) serverMessage.channelEvent.n);
                int[] sequences = (int[]) serverMessage.channelEvent.o;
                if (messageState == null) {
                    Logger.debug.warn("AmsMessages", 124, StringUtils.startBuilder("messageState is null :| shouldn't happen! original status: ").append((session.MessageStatus) serverMessage.channelEvent.n).append(", dialogId = ").append(this.dialogId).append(" , sequence = ").append(Arrays.toString(sequences)).toString());
                } else {
                    ServerMessage previousMessage = null;
                    if (index - 1 >= 0) {
                        previousMessage = (ServerMessage) this.commands.get(index - 1);
                    }
                    // A status event that only refers to the controller message right before it is skipped
                    if (previousMessage == null || !ConversationRepository.shouldDisplayControllerEvent(previousMessage) || sequences.length != 1 || sequences[0] != previousMessage.sequence) {
                        // A status event not sent by the user, whose first sequence equals the
                        // last agent message seen earlier in this batch, is dropped. It can only
                        // match when that agent message came before it in the batch.
                        if (!TextUtils.equals(this.userId, serverMessage.originatorId) && sequences[0] == lastAgentMsgSequence) {
                            ContentTypeUtils.debugWithValue("AcceptStatusEvent received from agent for agent message. we ignore this event. lastAgentMsgSequence = ", lastAgentMsgSequence, Logger.debug, "AmsMessages");
                        } else {
                            // newSequences keeps the listed sequences that are neither controller
                            // messages from this batch nor already stored for the dialog. The
                            // database lookup runs at most once per status event, and only if some
                            // sequence is not a controller one. Example: sequences {5,6}, with 6
                            // already stored and no controller messages, gives newSequences [5].
                            ArrayList newSequences = new ArrayList<>();
                            if (sequences != null) {
                                List dbSequences = null;
                                for (int sequence : sequences) {
                                    if (!controllerSequences.contains(sequence)) {
                                        if (dbSequences == null) {
                                            dbSequences = ConversationRepository.findServerSequences(this.repository, this.dialogId, sequences);
                                        }
                                        Logger.debug.verbose("AmsMessages", "DB SEQUENCE " + dbSequences);
                                        if (!dbSequences.contains(sequence)) {
                                            newSequences.add(Integer.valueOf(sequence));
                                        }
                                    }
                                }
                            }
                            if (sequences != null && sequences.length > 0) {
                                // The first and last entries are taken as the range ends, whatever
                                // order the array uses. {9,4} gives high 9 and low 4, and {4,9} is
                                // swapped to the same result. Entries between them are not
                                // inspected.
                                int length = sequences.length;
                                int highSequence = sequences[0];
                                int lowSequence = sequences[length - 1];
                                if (highSequence <= lowSequence) {
                                    int swap = lowSequence;
                                    lowSequence = highSequence;
                                    highSequence = swap;
                                }
                                // A READ or RECEIVED event whose highest sequence is new and above
                                // the running maximum is not written now. Only the maximum is
                                // kept, and one update is built after the loop. Any other case,
                                // such as a READ whose highest sequence is already stored, is
                                // written directly below.
                                if (messageState == MessageStatus.READ && maxReadStatusSequence < highSequence && newSequences.contains(highSequence)) {
                                    maxReadStatusSequence = highSequence;
                                } else if (messageState == MessageStatus.RECEIVED && (maxAcceptStatusSequence < highSequence && newSequences.contains(highSequence))) {
                                    maxAcceptStatusSequence = highSequence;
                                } else {
                                    // Updates are split into chunks to stay below SQLite's bound-argument limit
                                    for (int start = 0; start < length; start += 996) {
                                        int count = length - start;
                                        if (count > 996) {
                                            count = 996;
                                        }
                                        int[] chunk;
                                        // A single chunk covering the whole array reuses that
                                        // array. Otherwise the slice is copied, and only the first
                                        // count entries are read.
                                        if (count == length) {
                                            chunk = sequences;
                                        } else {
                                            chunk = new int[997];
                                            System.arraycopy(sequences, start, chunk, 0, count);
                                        }
                                        ContentValues contentValues = new ContentValues();
                                        StringBuilder selection = new StringBuilder();
                                        // The two leading arguments are the dialog id and the
                                        // status ordinal, then one per sequence in the chunk, so
                                        // 996 sequences need 998 arguments.
                                        String[] selectionArgs = new String[count + 2];
                                        String updateDialogId = this.dialogId;
                                        // The selection only touches rows of this dialog whose
                                        // status ordinal is below the new one, so a row's status
                                        // ordinal never moves down through this update.
                                        contentValues.put("status", Integer.valueOf(messageState.ordinal()));
                                        selectionArgs[0] = String.valueOf(updateDialogId);
                                        selectionArgs[1] = String.valueOf(messageState.ordinal());
                                        SqlBuilder.appendPairs(selection, "dialogId", " =? AND ", "status", " <?  AND ");
                                        selection.append("serverSequence");
                                        selection.append(" in (");
                                        // changedSequences lists only this chunk's new sequences.
                                        // Its StateOverride passes -1 as the last argument,
                                        // whereas the overrides built after the loop pass an empty
                                        // set and a maximum sequence.
                                        TreeSet changedSequences = new TreeSet<>();
                                        for (int position = 0; position < count; position++) {
                                            selectionArgs[position + 2] = String.valueOf(chunk[position]);
                                            selection.append("?");
                                            if (newSequences.contains(chunk[position])) {
                                                changedSequences.add(chunk[position]);
                                            }
                                            if (position != count - 1) {
                                                selection.append(",");
                                            }
                                        }
                                        StringBuilder fullSelection = selection.append(")");
                                        statusUpdates.add(new StateOverride(updateDialogId, changedSequences, messageState, -1));
                                        // Each chunk becomes its own UpdateCommand and its own
                                        // StateOverride, queued in the order the chunks are built.
                                        dbCommands.add(new UpdateCommand(contentValues, fullSelection.toString(), selectionArgs));
                                    }
                                }
                                // firstSequence takes the low end of the first recorded status
                                // range or content sequence. lastSequence is raised here only when
                                // higher, while content events set it outright.
                                if (firstSequence == -1) {
                                    firstSequence = lowSequence;
                                }
                                if (lastSequence < highSequence) {
                                    lastSequence = highSequence;
                                }
                            }
                        }
                    }
                }
            } else if (ordinal == 2) {
                // A content event at sequence 0 also drives the welcome message. With metadata,
                // the welcome is inserted or retimed. Without metadata, the row at sequence -4
                // gets a time 2 ms before this event, unless messages already exist since this
                // event's time.
                if (serverMessage.sequence == 0) {
                    long timeStamp = serverMessage.timeStamp + clockDiff;
                    JSONArray metadata = serverMessage.metadata;
                    if (metadata != null && metadata.length() > 0) {
                        String welcomeDialogId = serverMessage.dialogId;
                        // The dialog id is escaped with sqlEscapeString because it is concatenated
                        // into the SQL. The query asks whether a welcome (-4) or proactive (-5)
                        // row is already stored for the dialog.
                        String query = "SELECT EXISTS(SELECT * FROM messages WHERE dialogId = " + DatabaseUtils.sqlEscapeString(welcomeDialogId)
                                + " AND (serverSequence = -4 OR serverSequence = -5))";
                        boolean welcomeMessageExists;
                        try {
                            // The check reads the database directly, before any queued command has
                            // run, so a welcome row queued earlier in this same batch is not seen.
                            Cursor cursor = ((Database) this.repository.database).rawQuery(query);
                            try {
                                // Any exception from the query or the cursor leaves the result
                                // false, so a welcome message is then built from the metadata.
                                welcomeMessageExists = cursor.moveToFirst() && cursor.getInt(0) == 1;
                            } catch (Throwable th) {
                                if (cursor != null) {
                                    try {
                                        cursor.close();
                                    } catch (Throwable suppressed) {
                                        th.addSuppressed(suppressed);
                                    }
                                }
                                throw th;
                            }
                            cursor.close();
                        } catch (Exception e) {
                            welcomeMessageExists = false;
                        }
                        if (!welcomeMessageExists) {
                            // Only the first welcome or proactive entry of the metadata is stored
                            for (int metadataIndex = 0; metadataIndex < serverMessage.metadata.length(); metadataIndex++) {
                                // Entries whose type is neither WelcomeMessage nor Proactive
                                // (compared ignoring case) are skipped.
                                try {
                                    JSONObject jsonObject = serverMessage.metadata.getJSONObject(metadataIndex);
                                    boolean isWelcomeMessage = false;
                                    if (jsonObject != null) {
                                        String type = jsonObject.optString("type");
                                        if ("WelcomeMessage".equalsIgnoreCase(type) || "Proactive".equalsIgnoreCase(type)) {
                                            isWelcomeMessage = true;
                                        }
                                    }
                                    if (!isWelcomeMessage) {
                                        continue;
                                    }
                                    String welcomeType = jsonObject.optString("type");
                                    JSONObject event = jsonObject.optJSONObject("event");
                                    // The first matching entry ends the loop even when it has no
                                    // event object, so later entries are never tried.
                                    if (event == null) {
                                        break;
                                    }
                                    String eventType = event.optString("type");
                                    Logger.debug.debug("AmsMessages", "eventType: " + eventType);
                                    MessageType messageType = MessageType.BRAND;
                                    TextPublishMessage textPublishMessage;
                                    int fileType;
                                    // Rich content is stored as AGENT_STRUCTURED_CONTENT with file
                                    // type 3, taking its text from 'content'. A ContentEvent stays
                                    // BRAND with file type 2, taking its text from 'message'.
                                    if ("RichContentEvent".equalsIgnoreCase(eventType)) {
                                        textPublishMessage = new PlainTextPublishMessage(event.optString("content"));
                                        messageType = MessageType.AGENT_STRUCTURED_CONTENT;
                                        fileType = 3;
                                    } else {
                                        textPublishMessage = "ContentEvent".equalsIgnoreCase(eventType)
                                                ? new TextPublishMessage(event.optString("message")) : null;
                                        fileType = 2;
                                    }
                                    // An event type other than RichContentEvent or ContentEvent
                                    // also ends the loop without storing anything.
                                    if (textPublishMessage == null) {
                                        break;
                                    }
                                    addWelcomeMessage(dbCommands, rows, messageType, serverMessage, textPublishMessage, fileType, welcomeType);
                                    break;
                                } catch (JSONException e) {
                                    Logger.debug.error("AmsMessages", 363, "Failed to parse metadata of welcome message", e);
                                }
                            }
                        } else {
                            // An existing welcome row is retimed, not rewritten. The row whose
                            // eventId is the dialog id plus '-wm' gets the timestamp the
                            // repository derives from the server time minus 2 ms.
                            String existingDialogId = serverMessage.dialogId;
                            long welcomeTimeStamp = serverMessage.timeStamp + clockDiff - 2L;
                            String[] selectionArgs = {StringUtils.withSuffix(existingDialogId, "-wm"), existingDialogId};
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("timeStamp", Long.valueOf(this.repository.getWelcomeMessageTimeStamp(existingDialogId, welcomeTimeStamp)));
                            dbCommands.add(new UpdateCommand(contentValues, "eventId =? AND dialogId =? ", selectionArgs));
                        }
                    } else if (!ConversationRepository.hasMessagesSince(this.repository, timeStamp)) {
                        ConversationRepository.updateWelcomeMessage(this.repository, serverMessage.dialogId, -4, timeStamp - 2L);
                    }
                }
                PublishMessage serverEvent = (PublishMessage) serverMessage.channelEvent.l;
                // Type-1 events with empty text are only logged. Every other non-null event is
                // stored.
                if (serverEvent != null && (serverEvent.getType() != 1 || !TextUtils.isEmpty(serverEvent.getText()))) {
                    int fileType = ContentTypeUtils.getFileType((String) serverMessage.channelEvent.k);
                    MessageType messageType;
                    MessageStatus messageState;
                    // The sender counts as the consumer when it is the user, or when its sender
                    // info carries the CONSUMER role. Otherwise the CONTROLLER role gives
                    // CONTROLLER_SYSTEM, and anything else is handled as an agent.
                    boolean fromConsumer = TextUtils.equals(userId, serverMessage.originatorId);
                    if (!fromConsumer) {
                        c0_2 senderInfo = serverMessage.senderInfo;
                        fromConsumer = senderInfo != null && (ParticipantRole) senderInfo.k == ParticipantRole.CONSUMER;
                    }
                    if (!fromConsumer) {
                        c0_2 senderInfo = serverMessage.senderInfo;
                        if (senderInfo != null && (ParticipantRole) senderInfo.k == ParticipantRole.CONTROLLER) {
                            messageType = MessageType.CONTROLLER_SYSTEM;
                        } else {
                            messageType = MessageType.AGENT;
                            // For agent messages the content kind refines the type. Kinds 0, 1 and
                            // 3 look up a file-based type only when fileType is 4. Kind 5 gives
                            // AGENT_FORM. Other kinds keep AGENT. An unrecognised file keeps AGENT
                            // and is logged.
                            int kind = ContentKinds.ordinalOf(fileType);
                            if (kind != 0 && kind != 1 && kind != 3) {
                                if (kind == 5) {
                                    messageType = MessageType.AGENT_FORM;
                                }
                            } else if (fileType == 4) {
                                // getContentTypeForConsumer is used for agent files as well. A
                                // null result keeps the default type.
                                MessageType fileMessageType = MessageType.getContentTypeForConsumer(serverMessage);
                                if (fileMessageType != null) {
                                    messageType = fileMessageType;
                                } else {
                                    Logger.debug.warn("MessagingChatMessage", 161, "getMessageContentTypeForAgent: file extension not recognized. Return Agent type");
                                }
                            }
                            // Agent messages refresh the lastActivity time of the conversation for
                            // accountId and of the active dialog. They also record their sequence
                            // for the status check earlier in the loop; controller messages skip
                            // all of this.
                            Conversation conversation = this.repository.conversations.conversationStore.getConversationByTarget(accountId);
                            if (conversation != null) {
                                conversation.lastActivity = System.currentTimeMillis();
                            }
                            ActiveDialog dialog = this.repository.conversations.dialogStore.getActiveDialog();
                            if (dialog != null) {
                                dialog.lastActivity = System.currentTimeMillis();
                            }
                            lastAgentMsgSequence = serverMessage.sequence;
                        }
                        // Messages from others are stored as RECEIVED, the consumer's own as SENT.
                        messageState = MessageStatus.RECEIVED;
                    } else {
                        messageType = MessageType.CONSUMER;
                        // Consumer messages use a file-based type for kind 3 and CONSUMER_FORM for
                        // kind 6. Unlike the agent branch, no fileType check applies here.
                        int kind = ContentKinds.ordinalOf(fileType);
                        if (kind != 3) {
                            if (kind == 6) {
                                messageType = MessageType.CONSUMER_FORM;
                            }
                        } else {
                            MessageType fileMessageType = MessageType.getContentTypeForConsumer(serverMessage);
                            if (fileMessageType != null) {
                                messageType = fileMessageType;
                            } else {
                                Logger.debug.warn("MessagingChatMessage", 160, "getMessageContentTypeForConsumer: file extension not recognized. Return CONSUMER type");
                            }
                        }
                        messageState = MessageStatus.SENT;
                    }
                    // The returned ChatMessage carries its refined type, such as AGENT_URL, and
                    // that is what the quick-reply update receives.
                    ChatMessage chatMessage = addOrUpdateMessage(dbCommands, rows, messageState, messageType, serverMessage, serverEvent, fileType);
                    ConversationRepository.updateQuickRepliesFromEvent(this.repository, this.channelId, serverMessage, chatMessage.messageType, this.dialogId);
                    if (firstSequence == -1) {
                        firstSequence = serverMessage.sequence;
                    }
                    // Content events set lastSequence outright, so a later content event can lower
                    // it below an earlier status range.
                    lastSequence = serverMessage.sequence;
                    // Recording displayed controller messages lets later status events in this
                    // batch skip them.
                    if (ConversationRepository.shouldDisplayControllerEvent(serverMessage)) {
                        controllerSequences.add(serverMessage.sequence);
                    }
                } else {
                    Logger.debug.warn("AmsMessages", 122, StringUtils.startBuilder("Text message received in query messages is empty :| shouldn't happen! dialogId = ").append(this.dialogId).append(" , sequence = ").append(serverMessage.sequence).toString());
                }
            } else if (ordinal == 3) {
                // Structured content is stored with file type 3 whatever the sender. Agents still
                // refresh activity and lastAgentMsgSequence, but no role check on sender info is
                // made here.
                PublishMessage serverEvent = (PublishMessage) serverMessage.channelEvent.l;
                if (serverEvent != null && (serverEvent.getType() != 1 || !TextUtils.isEmpty(serverEvent.getText()))) {
                    MessageStatus messageState;
                    if (TextUtils.equals(userId, serverMessage.originatorId)) {
                        messageState = MessageStatus.SENT;
                    } else {
                        Conversation conversation = this.repository.conversations.conversationStore.getConversationByTarget(accountId);
                        if (conversation != null) {
                            conversation.lastActivity = System.currentTimeMillis();
                        }
                        ActiveDialog dialog = this.repository.conversations.dialogStore.getActiveDialog();
                        if (dialog != null) {
                            dialog.lastActivity = System.currentTimeMillis();
                        }
                        lastAgentMsgSequence = serverMessage.sequence;
                        messageState = MessageStatus.RECEIVED;
                    }
                    ChatMessage chatMessage = addOrUpdateMessage(dbCommands, rows, messageState, MessageType.AGENT_STRUCTURED_CONTENT, serverMessage, serverEvent, 3);
                    ConversationRepository.updateQuickRepliesFromEvent(this.repository, this.channelId, serverMessage, chatMessage.messageType, this.dialogId);
                    if (firstSequence == -1) {
                        firstSequence = serverMessage.sequence;
                    }
                    lastSequence = serverMessage.sequence;
                } else {
                    Logger.debug.warn("AmsMessages", 123, StringUtils.startBuilder("Text message received in query messages is empty :| shouldn't happen! dialogId = ").append(this.dialogId).append(" , sequence = ").append(serverMessage.sequence).toString());
                }
            }
        }
        Logger logger = Logger.debug;
        logger.debug("AmsMessages", StringUtils.startBuilder("dialogId = ").append(this.dialogId).append(", responseMessages.size()  = ").append(this.commands.size()).toString());
        // Quick replies collected during the loop are saved only while the dialog is not closed.
        if (this.repository.quickRepliesHolder != null && !((AppContext) ChatDispatcher.getInstance().owner).isDialogClosed(this.dialogId)) {
            logger.debug("AmsMessages", "QuickReplies exist in the received message, write to SharedPrefs");
            this.repository.quickRepliesHolder.saveToPreferences();
        }
        // The held-back READ maximum becomes one override plus one update command built by the
        // repository from the dialog, status and maximum.
        if (maxReadStatusSequence > -1) {
            logger.debug("AmsMessages", StringUtils.startBuilder("dialogId = ").append(this.dialogId).append(", maxReadStatusSequence = ").append(maxReadStatusSequence).toString());
            statusUpdates.add(new StateOverride(this.dialogId, new TreeSet<>(), MessageStatus.READ, maxReadStatusSequence));
            dbCommands.add(ConversationRepository.buildStatusUpdate(this.repository, this.dialogId, MessageStatus.READ, maxReadStatusSequence));
        }
        // RECEIVED is written only when its maximum is above the READ maximum. For example, READ
        // up to 12 and RECEIVED up to 10 writes only the READ update.
        if (maxAcceptStatusSequence > -1 && maxAcceptStatusSequence > maxReadStatusSequence) {
            logger.debug("AmsMessages", StringUtils.startBuilder("dialogId = ").append(this.dialogId).append(", maxAcceptStatusSequence = ").append(maxAcceptStatusSequence).toString());
            statusUpdates.add(new StateOverride(this.dialogId, new TreeSet<>(), MessageStatus.RECEIVED, maxAcceptStatusSequence));
            dbCommands.add(ConversationRepository.buildStatusUpdate(this.repository, this.dialogId, MessageStatus.RECEIVED, maxAcceptStatusSequence));
        }
        // Sorting with STATUS_UPDATE_ORDER fixes the order in which applyStateOverrides walks the
        // overrides.
        Collections.sort(statusUpdates, MessageComparators.STATUS_UPDATE_ORDER);
        // The busy and initialized flags are read and written, and the listener is called, while
        // holding the repository's monitor. Rows reach the listener here, before the transaction
        // below writes anything.
        synchronized (this.repository) {
            notifyListener:
            {
                if (!this.isQueryResult) {
                    StateMode stateMode = this.repository.conversations.chatState.mode;
                    // For the active dialog, rows are pushed unless the chat state is CLOSE, with
                    // no limit on how many are new.
                    if (dialogConfig.isActive()) {
                        if (stateMode != StateMode.CLOSE) {
                            Collections.sort(rows, MessageComparators.ACTIVE_DIALOG_ORDER);
                            ConversationRepository.applyStateOverrides(rows, statusUpdates);
                            this.repository.getListener().onMessagesLoaded(rows);
                        }
                    } else {
                        // Type-2 dialogs: when the repository holds no type-2 messages and the
                        // batch has more new messages than the limit, rows are pushed unless the
                        // state is OPEN, and the later branches are skipped.
                        if (dialogConfig.type == 2) {
                            if (!this.repository.busy) {
                                this.repository.busy = this.repository.hasMessagesOfDialogType(2);
                            }
                            if (!this.repository.busy && ConversationRepository.countNewMessages(this.repository, rows) > ConversationRepository.getNewMessagesLimit(this.repository)) {
                                if (stateMode != StateMode.OPEN) {
                                    Collections.sort(rows, MessageComparators.SECONDARY_DIALOG_ORDER);
                                    ConversationRepository.applyStateOverrides(rows, statusUpdates);
                                    this.repository.getListener().onMessagesLoaded(rows);
                                    ConversationRepository.markDialogUpdated(this.repository, dialogConfig);
                                }
                                break notifyListener;
                            }
                        }
                        // initialized becomes true once type-1 messages exist and is not cleared
                        // here.
                        if (!this.repository.initialized) {
                            this.repository.initialized = this.repository.hasMessagesOfDialogType(1);
                        }
                        // With type-1 messages present and at most the limit of new messages, rows
                        // are pushed only for an open conversation in a state other than CLOSE.
                        // Otherwise, as on a first load or a batch over the limit, they are pushed
                        // unless the state is OPEN.
                        if (this.repository.initialized && ConversationRepository.countNewMessages(this.repository, rows) <= ConversationRepository.getNewMessagesLimit(this.repository)) {
                            if (this.repository.conversations.conversationStore.isConversationOpen(dialogConfig.conversationId) && stateMode != StateMode.CLOSE) {
                                Collections.sort(rows, MessageComparators.ACTIVE_CONVERSATION_ORDER);
                                ConversationRepository.applyStateOverrides(rows, statusUpdates);
                                this.repository.getListener().onMessagesLoaded(rows);
                                ConversationRepository.markDialogUpdated(this.repository, dialogConfig);
                            }
                        } else if (stateMode != StateMode.OPEN) {
                            Collections.sort(rows, MessageComparators.DEFAULT_ORDER);
                            ConversationRepository.applyStateOverrides(rows, statusUpdates);
                            this.repository.getListener().onMessagesLoaded(rows);
                            ConversationRepository.markDialogUpdated(this.repository, dialogConfig);
                        }
                    }
                }
            }
        }
        // Before the transaction, each command's values go to App.sendValues. An upsert sends both
        // its insert and its update values, and a command of another type or class is passed over.
        for (DbCommand dbCommand : dbCommands) {
            int commandType = dbCommand.getType();
            if (commandType == 0) {
                InsertCommand insertCommand = dbCommand instanceof InsertCommand ? (InsertCommand) dbCommand : null;
                if (insertCommand != null) {
                    ContentValues values = insertCommand.values;
                    if (values != null) {
                        App.sendValues(values);
                    }
                }
            } else if (commandType == 1) {
                UpdateCommand updateCommand = dbCommand instanceof UpdateCommand ? (UpdateCommand) dbCommand : null;
                if (updateCommand != null) {
                    ContentValues values = updateCommand.values;
                    if (values != null) {
                        App.sendValues(values);
                    }
                }
            } else if (commandType == 2) {
                UpsertCommand upsertCommand = dbCommand instanceof UpsertCommand ? (UpsertCommand) dbCommand : null;
                if (upsertCommand != null) {
                    ContentValues insertValues = upsertCommand.insertValues;
                    if (insertValues != null) {
                        App.sendValues(insertValues);
                    }
                }
                if (upsertCommand != null) {
                    ContentValues values = upsertCommand.values;
                    if (values != null) {
                        App.sendValues(values);
                    }
                }
            }
        }
        // All queued commands write to the repository database's table through one writable
        // handle.
        Database database = (Database) this.repository.database;
        SQLiteDatabase writableDatabase = database.getDatabase();
        try {
            writableDatabase.beginTransaction();
            Logger.debug.debug("DBUtilities", "Transaction started");
            for (DbCommand dbCommand : dbCommands) {
                int commandType = dbCommand.getType();
                if (commandType == 0) {
                    // Conflict algorithm 4 is SQLiteDatabase.CONFLICT_IGNORE, so an insert that
                    // conflicts returns -1, and onExecuted receives that -1 as well.
                    dbCommand.onExecuted(writableDatabase.insertWithOnConflict(database.tableName, null, dbCommand.values, 4));
                } else if (commandType == 1) {
                    UpdateCommand updateCommand = (UpdateCommand) dbCommand;
                    writableDatabase.update(database.tableName, updateCommand.values, updateCommand.selection, updateCommand.selectionArgs);
                } else if (commandType == 2) {
                    UpsertCommand upsertCommand = (UpsertCommand) dbCommand;
                    ContentValues insertValues = upsertCommand.insertValues;
                    ContentValues values = upsertCommand.values;
                    // Insert values are merged into the update values, overriding equal keys, so a
                    // matched row also receives eventId and every other insert column.
                    values.putAll(insertValues);
                    long rowId = database.upsert(writableDatabase, insertValues, values, upsertCommand.selection, upsertCommand.selectionArgs);
                    // Only a real row id is passed to onExecuted for upserts.
                    if (rowId != -1L) {
                        dbCommand.onExecuted(rowId);
                    }
                }
            }
            // Reached only when every command succeeds. An exception skips it, endTransaction then
            // rolls everything back, and the exception leaves call() after the finally block.
            writableDatabase.setTransactionSuccessful();
        } finally {
            try {
                writableDatabase.endTransaction();
            } catch (Exception e) {
                Logger.debug.logError("DBUtilities", "Error while ending transaction: ", e);
            }
        }
        // A live batch of status events alone has no rows to push: its range is reloaded instead.
        if (this.isQueryResult || rows.isEmpty() && !statusUpdates.isEmpty()) {
            // A firstSequence of 1 or less, including -1 when nothing was recorded, is looked up
            // as 0. For example, a batch of sequences 1 to 20 reports the timestamps of sequence 0
            // and sequence 20.
            long firstTimeStamp = this.repository.getTimeStampBySequence(this.dialogId, firstSequence <= 1 ? 0 : firstSequence);
            long lastTimeStamp = this.repository.getTimeStampBySequence(this.dialogId, lastSequence);
            // firstNotification picks onOffHoursUpdated; otherwise onTtrUpdated receives the same
            // range.
            if (this.firstNotification) {
                Logger.debug.debug("AmsMessages", "updateMessages first notification event. onQueryMessagesResult ");
                this.repository.getListener().onOffHoursUpdated(firstTimeStamp, lastTimeStamp);
            } else {
                Logger.debug.debug("AmsMessages", "updateMessages NOT first notification event. onUpdateMessages ");
                this.repository.getListener().onTtrUpdated(firstTimeStamp, lastTimeStamp);
            }
        }
        // The flag chooses how the read acknowledgement is sent: either a ReadAckTask, or a
        // CertificateErrorHandler carrying a ReadAckCallback, whose send failure is logged and
        // swallowed.
        int clearBadgeFlag = FeatureFlags.lp_pusher_clear_badge_count;
        if (ViewFinder.getBoolean(clearBadgeFlag)) {
            if (ViewFinder.getBoolean(clearBadgeFlag)) {
                new ReadAckTask(this.repository.conversations, this.channelId).execute();
            }
        } else {
            try {
                new CertificateErrorHandler(this.repository.conversations, this.channelId, new ReadAckCallback(this.repository, this.dialogId, this.channelId, this.brandName, 1)).send();
            } catch (Exception e) {
                Logger.debug.error("AmsMessages", 131, "sendReadAckToPusherIfRequired: Failed to send read acknowledgement to pusher. ", e);
            }
        }
        // Called last, after the writes and notifications, whether or not any message was stored.
        this.repository.onMessagesProcessed(this.channelId, accountId, userId);
        return null;
    }

    /**
     * Builds the welcome or proactive message for sequence 0, queues an upsert into list (the
     * command list) and adds its row to list2 (the rows list). Proactive entries use sequence -5
     * and all others -4. The timestamp starts 2 ms before the server message's adjusted time and
     * is then passed through the repository.
     */
    public final ChatMessage addWelcomeMessage(ArrayList list, ArrayList list2, MessageType messageContentType, ServerMessage serverMessage, PublishMessage eventForServerMessage, int fileType, String messageEventType) {
        int welcomeMessageSequence;
        if ("Proactive".equalsIgnoreCase(messageEventType)) {
            welcomeMessageSequence = -5;
        } else {
            welcomeMessageSequence = -4;
        }
        ActiveDialog activeDialog = this.repository.conversations.dialogStore.getActiveDialog();
        long timeStamp = serverMessage.timeStamp + clockDiff - 2L;
        // This is the same '-wm' eventId that call() retimes when a welcome row already exists.
        String eventId = StringUtils.withSeparator(new StringBuilder(), serverMessage.dialogId, "-wm");
        Logger logger = Logger.debug;
        logger.debug("AmsMessages", StringUtils.startBuilder("addWelcomeMessageToDB: ").append(logger.toDisplay(eventForServerMessage.getText())).append(" made-up eventId: ").append(eventId).toString());
        // The base selection matches the dialog and the welcome sequence. Its arguments are this
        // handler's dialogId and the chosen sequence.
        StringBuilder selection = new StringBuilder();
        selection.append("(");
        selection.append("dialogId");
        selection.append(" = ? AND ");
        selection.append("serverSequence");
        selection.append(" = ? )");
        // The message is always RECEIVED. The server sequence that createMessage copies is
        // replaced by -4 or -5 just below.
        ChatMessage chatMessage = createMessage(eventForServerMessage.getText(), MessageStatus.RECEIVED, messageContentType, serverMessage, eventId, ContentTypeUtils.toStringKey(fileType));
        chatMessage.serverSequence = welcomeMessageSequence;
        chatMessage.timeStamp = this.repository.getWelcomeMessageTimeStamp(serverMessage.dialogId, timeStamp);
        ContentValues contentValues = this.repository.getContentValues(chatMessage);
        // insertValues is a copy with eventId added, so the update values lack eventId unless the
        // active-dialog branch puts it there too.
        ContentValues insertValues = new ContentValues(contentValues);
        insertValues.put("eventId", chatMessage.eventId);
        boolean isActiveDialog;
        // When the message belongs to the active dialog, the selection also matches a row with a
        // fixed literal eventId, and the update writes the real '-wm' eventId into that row.
        if (activeDialog != null && TextUtils.equals(activeDialog.dialogId, chatMessage.dialogId)) {
            SqlBuilder.appendPairs(selection, " OR ", "eventId", " = ", "\"");
            selection.append("KEY_WELCOME_DIALOG_ID-wm");
            selection.append("\"");
            contentValues.put("eventId", eventId);
            isActiveDialog = true;
        } else {
            isActiveDialog = false;
        }
        list.add(new UpsertCommand(insertValues, contentValues, selection.toString(), new String[]{dialogId, String.valueOf(welcomeMessageSequence)}));
        FullMessageRow fullMessageRow = new FullMessageRow(chatMessage, null, null);
        // The listener is told at once only for the active dialog: onDialogUpdated when messages
        // exist since the welcome timestamp, otherwise onDialogAdded. The row is still added to
        // list2 in both cases.
        if (isActiveDialog) {
            if (ConversationRepository.hasMessagesSince(this.repository, chatMessage.timeStamp)) {
                this.repository.getListener().onDialogUpdated(activeDialog.dialogId, fullMessageRow);
            } else {
                this.repository.getListener().onDialogAdded(fullMessageRow);
            }
        }
        list2.add(fullMessageRow);
        return chatMessage;
    }

    /**
     * Builds an unsaved ChatMessage with the server timestamp shifted by clockDiff, this handler's
     * dialogId and no encryption. For CONSUMER, CONSUMER_MASKED and AGENT the content type is
     * refined from the text; other types pass through unchanged.
     */
    public final ChatMessage createMessage(String text, MessageStatus messageState, MessageType messageType, ServerMessage serverMessage, String eventId, String fileType) {
        MessageType contentType = messageType;
        String originatorId = serverMessage.originatorId;
        long timeStamp = serverMessage.timeStamp + clockDiff;
        String messageDialogId = this.dialogId;
        if (messageType == MessageType.CONSUMER || messageType == MessageType.CONSUMER_MASKED || messageType == MessageType.AGENT) {
            // An agent text with a markdown hyperlink becomes AGENT_MARKDOWN_HYPERLINK and skips
            // the word scan.
            if (MarkdownDetector.hasHyperlink(text) && messageType == MessageType.AGENT) {
                contentType = MessageType.AGENT_MARKDOWN_HYPERLINK;
            } else {
                ArrayList links = new ArrayList<>();
                // The text is split on whitespace, and each word must match the web URL or email
                // pattern as a whole. Any hit switches the type to its URL variant, such as
                // CONSUMER to CONSUMER_URL. A text like 'hi there' has no hit and keeps its type.
                String[] words = text.split("\\s+");
                for (String word : words) {
                    boolean matchesUrl = UrlPatterns.WEB_URL.matcher(word).matches();
                    if (Patterns.EMAIL_ADDRESS.matcher(word).matches() | matchesUrl) {
                        links.add(word);
                    }
                }
                if (((String[]) links.toArray(new String[links.size()])).length > 0) {
                    if (messageType == MessageType.CONSUMER) {
                        contentType = MessageType.CONSUMER_URL;
                    } else if (messageType == MessageType.CONSUMER_MASKED) {
                        contentType = MessageType.CONSUMER_URL_MASKED;
                    } else if (messageType == MessageType.AGENT) {
                        contentType = MessageType.AGENT_URL;
                    }
                }
            }
        }
        int sequence = serverMessage.sequence;
        EncryptionVersion encryptionVersion = EncryptionVersion.NONE;
        ChatMessage chatMessage = new ChatMessage(originatorId, text, timeStamp, messageDialogId, eventId, contentType, messageState, sequence, fileType, encryptionVersion);
        Logger logger = Logger.debug;
        logger.debug("AmsMessages", StringUtils.startBuilder("creating message '").append(logger.toDisplay(text)).append("', seq: ").append(serverMessage.sequence).append(", at time: ").append(serverMessage.timeStamp).append(", dialogId: ").append(this.dialogId).append(", clock diff: ").append(clockDiff).append(" = ").append(serverMessage.timeStamp + clockDiff).toString());
        return chatMessage;
    }

    /**
     * Decides how one content event is written and queues that command into list. It always adds
     * the message's row to list2 with the sender's nickname. There are three paths. With no
     * eventId, a generated id and an upsert keyed on dialog and sequence. With an eventId already
     * stored, an update of only the changed columns, or nothing. With an unknown eventId, an
     * insert.
     */
    public final ChatMessage addOrUpdateMessage(ArrayList list, ArrayList list2, MessageStatus messageState, MessageType type, ServerMessage serverMessage, PublishMessage serverEvent, int fileType) {
        String eventId = serverMessage.eventId;
        ChatMessage chatMessage;
        if (TextUtils.isEmpty(eventId)) {
            // A generated id differs on every call, so the upsert matches on dialogId and
            // serverSequence instead. A repeat of the same sequence then updates that row rather
            // than adding a second one.
            String newEventId = IdentifierBuilder.newId();
            Logger logger = Logger.debug;
            logger.debug("AmsMessages", StringUtils.startBuilder("no event id for message: ").append(logger.toDisplay(serverEvent.getText())).append(" creating event id: ").append(newEventId).toString());
            chatMessage = createMessage(serverEvent.getText(), messageState, type, serverMessage, newEventId, ContentTypeUtils.toStringKey(fileType));
            ContentValues contentValues = this.repository.getContentValues(chatMessage);
            ContentValues insertValues = new ContentValues(contentValues);
            insertValues.put("eventId", chatMessage.eventId);
            String[] selectionArgs = {dialogId, String.valueOf(serverMessage.sequence)};
            // At run time call() merges insertValues, including the generated eventId, into these
            // update values.
            UpsertCommand upsertCommand = new UpsertCommand(insertValues, contentValues, "dialogId = ? AND serverSequence = ?", selectionArgs);
            setupCallback(serverEvent, upsertCommand, chatMessage.eventId);
            handleFormEvent(serverEvent, chatMessage, channelId, list);
            list.add(upsertCommand);
        } else {
            chatMessage = createMessage(serverEvent.getText(), messageState, type, serverMessage, eventId, ContentTypeUtils.toStringKey(fileType));
            // The lookup by eventId decides between update and insert, and the cursor is closed
            // after either path.
            Cursor query = ((Database) this.repository.database).query(null, "eventId = ?", new String[]{chatMessage.eventId});
            if (query != null && query.getCount() > 0) {
                query.moveToFirst();
                ContentValues updateValues = this.repository.buildUpdateValues(chatMessage, query);
                // buildUpdateValues compares the new message with the stored row. An empty result
                // means nothing changed, so no command, callback or form handling follows.
                if (updateValues.size() > 0) {
                    Logger logger = Logger.debug;
                    logger.debug("AmsMessages", StringUtils.startBuilder("Updating message: This message need to be update with message: ").append(logger.toDisplay(chatMessage)).toString());
                    String[] selectionArgs = {String.valueOf(chatMessage.eventId)};
                    UpdateCommand updateCommand = new UpdateCommand(updateValues, "eventId=?", selectionArgs);
                    setupCallback(serverEvent, updateCommand, chatMessage.eventId);
                    handleFormEvent(serverEvent, chatMessage, channelId, list);
                    list.add(updateCommand);
                } else {
                    Logger logger = Logger.debug;
                    logger.debug("AmsMessages", StringUtils.startBuilder("Updating message: Skip updating this message since its already exist").append(logger.toDisplay(chatMessage)).toString());
                    // An unchanged message at sequence 0 still triggers the repository's welcome
                    // update for sequence -5 with timestamp 0.
                    if (chatMessage.serverSequence == 0) {
                        ConversationRepository.updateWelcomeMessage(this.repository, dialogId, -5, 0L);
                    }
                }
            } else {
                ContentValues contentValues = this.repository.getContentValues(chatMessage);
                contentValues.put("eventId", chatMessage.eventId);
                // The inserted row carries the eventId, so later batches find it through the
                // lookup above.
                InsertCommand insertCommand = new InsertCommand(contentValues);
                setupCallback(serverEvent, insertCommand, chatMessage.eventId);
                handleFormEvent(serverEvent, chatMessage, channelId, list);
                list.add(insertCommand);
            }
            if (query != null) {
                query.close();
            }
        }
        // The nickname comes from the originator's profile. An originator with no profile gets a
        // null nickname.
        UserProfile2 conversation = this.repository.getConversation(chatMessage.originatorId);
        String senderNickname = conversation != null ? conversation.nickname : null;
        // Every path, including an unchanged message, adds a row, so the listener receives the
        // whole batch.
        list2.add(new FullMessageRow(chatMessage, senderNickname, null));
        return chatMessage;
    }

    /**
     * Stores the batch and its context. Nothing runs until call().
     */
    public QueryResultHandler(ConversationRepository conversationRepository, ArrayList arrayList, long clockDiff, String dialogId, String userId, String accountId, String channelId, boolean isQueryResult, ActiveDialog dialogConfig, boolean firstNotification, String brandName) {
        this.repository = conversationRepository;
        this.commands = arrayList;
        this.clockDiff = clockDiff;
        this.dialogId = dialogId;
        this.userId = userId;
        this.accountId = accountId;
        this.channelId = channelId;
        this.isQueryResult = isQueryResult;
        this.dialogConfig = dialogConfig;
        this.firstNotification = firstNotification;
        this.brandName = brandName;
    }
}
