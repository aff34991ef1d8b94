/*
 * Stores, reads and updates chat messages in the local messages table and tells a listener about
 * changes to them. Reads build SQL by hand, often joining the dialogs, users and files tables, and
 * turn rows back into messages through messageFromCursor, which expects enum ordinals as stored;
 * writes use ContentValues from getContentValues or buildUpdateValues. Slower work is wrapped in
 * Deferred tasks, which are returned unstarted for the caller to execute or are run at once
 * through App.execute, and results reach the screen through the listener that getListener picks.
 * Negative server sequences mark special rows: -4 a welcome row, -5 a proactive or outbound row,
 * -7 the resolved divider. Quick replies, fetched user profiles and the newest message time sit in
 * fields that several methods guard with the instance monitor.
 */
package ams.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import app.appointments.EngagementsLog;
import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import evdedex.tasks.BackgroundTask;
import chat.command.SendMessageCommand;
import com.evdedex.infra.ConversationViewParams;
import config.ConfigParam;
import crypto.Encryptor;
import app.callback.Database;
import app.callback.Deferred;
import crypto.EncryptionVersion;
import events.RawEvent;
import format.DateFormatUtils;
import infra.StateMode;
import logging.Logger;
import model.Origin;
import y9.UpdateCommand;
import prefs.Preferences;
import config.ViewFinder;
import responses.ResponseMap;
import security.EncryptionSettings;
import sql.SqlBuilder;
import storage.BaseTable;
import app.messages.list.MessageStateTask;
import platform.App;
import model.CloseReason;
import model.ConversationState;
import model.CsatState;
import model.DialogState;
import model.TtrType;
import text.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConversationRepository extends BaseTable {
    /**
     * Shared app context that supplies the dialog store, user store, file repository, view
     * parameters, brand id, brand resolution and metadata sending used throughout this class.
     */
    public final AppContext conversations;
    public final ResponseMap taskRunner;
    public final FormRegistry executor;
    public volatile boolean initialized;
    public volatile boolean busy;
    public boolean cleanupDone;
    /**
     * Profiles fetched by getConversation, keyed by originator id and filled on first lookup; it
     * is guarded by the instance monitor of the synchronized getConversation.
     */
    public HashMap conversationCache;
    /**
     * Newest stored message time. Long.MAX_VALUE means not yet known, and getLastMessageTimeStamp
     * queries the table whenever it still holds that value.
     */
    public AtomicLong cachedLastTimeStamp;
    /**
     * Monitor that getWelcomeMessageTimeStamp holds around its query; it is a separate object from
     * the instance monitor that the synchronized methods hold.
     */
    public final Object lock;
    /**
     * Screen-side listener; while it is null, getListener falls back to defaultListener, so
     * callers of getListener always get an object.
     */
    public MessagingEventListener messagesListener;
    public EngagementsLog defaultListener;
    /**
     * Quick replies for the current agent message. updateQuickRepliesFromEvent replaces it only
     * with one of higher order, getOrCreateQuickReplies parses one when it is empty, and
     * resetQuickReplies clears it.
     */
    public QuickRepliesData quickRepliesHolder;
    /** The consumer's sent messages awaiting the service's answer. */
    public final MessageSender sender = new MessageSender(this);
    /** The chat's file transfers (set at start by infra.InitTask). */
    public app.filesharing.FileSharingManager fileHandler;

    public ConversationRepository(AppContext conversations) {
        super("messages");
        this.cleanupDone = false;
        this.conversationCache = new HashMap();
        this.messagesListener = null;
        this.defaultListener = new EngagementsLog(5);
        this.quickRepliesHolder = null;
        this.initialized = false;
        this.busy = false;
        // Starts at the unknown marker, so the first getLastMessageTimeStamp call reads the
        // database.
        this.cachedLastTimeStamp = new AtomicLong(Long.MAX_VALUE);
        this.lock = new Object();
        this.conversations = conversations;
        this.taskRunner = new ResponseMap(new FormRegistry(this));
        this.executor = new FormRegistry(1);
    }

    /** The chat's file manager (its transfers and stored files). */
    public final app.filesharing.FileSharingManager getFileManager() {
        return fileHandler;
    }

    /**
     * Maps by the delivery status ordinal, so reordering that enum changes the result. Ordinals 1 and 6
     * both give READ, and 3 and 4 both give ERROR. Any other ordinal gives null, which callers
     * must handle.
     */
    public static MessageStatus mapEventToStatus(ConversationRepository conversationRepository, session.MessageStatus deliveryState) {
        Objects.requireNonNull(conversationRepository);
        switch (deliveryState.ordinal()) {
            case 0:
                return MessageStatus.RECEIVED;
            case 1:
            case 6:
                return MessageStatus.READ;
            case 2:
                return MessageStatus.VIEWED;
            case 3:
            case 4:
                return MessageStatus.ERROR;
            case 5:
                return MessageStatus.SUBMITTED;
            default:
                return null;
        }
    }

    /**
     * Returns which of the given server sequences exist for the dialog among rows whose type
     * column is 5, holding the repository monitor during the query. The sequences become literals
     * in the IN list, so {3, 7, 9} yields IN (3, 7, 9); only the dialog id is bound. No match or
     * any query error gives Collections.emptyList, which is immutable, so callers should not add
     * to the result.
     */
    public static List findServerSequences(ConversationRepository conversationRepository, String str, int[] iArr) {
        List emptyList;
        synchronized (conversationRepository) {
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT serverSequence FROM messages WHERE dialogId = ? AND ");
            sb.append("type");
            sb.append(" = ");
            sb.append(5);
            sb.append(" AND ");
            sb.append("serverSequence");
            sb.append(" IN (");
            StringBuilder sb2 = new StringBuilder();
            for (int i = 0; i < iArr.length; i++) {
                if (i > 0) {
                    sb2.append(", ");
                }
                sb2.append(iArr[i]);
            }
            sb.append(sb2.toString());
            sb.append(")");
            try (Cursor cursor = ((Database) conversationRepository.database).rawQuery(sb.toString(), str)) {
                if (!cursor.moveToFirst() || cursor.getCount() <= 0) {
                    emptyList = Collections.emptyList();
                } else {
                    ArrayList arrayList = new ArrayList();
                    emptyList = arrayList;
                    do {
                        arrayList.add(Integer.valueOf(cursor.getInt(0)));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e2) {
                // A failure is logged and turned into an empty result rather than thrown.
                Logger.instance.error("AmsMessages", "getDBMessagesFromController produces error", e2);
                emptyList = Collections.emptyList();
            }
        }
        return emptyList;
    }

    /**
     * Rebuilds a ChatMessage from the current cursor row, which must include _id, encryptVer,
     * metadata and the core message columns. The row id is set afterwards because the constructor
     * does not take it.
     */
    public static ChatMessage messageFromCursor(Cursor cursor) {
        long j = cursor.getLong(cursor.getColumnIndex("_id"));
        EncryptionVersion fromInt = EncryptionVersion.fromValue(cursor.getInt(cursor.getColumnIndex("encryptVer")));
        // Type and status are stored as enum ordinals, so values()[...] throws for an ordinal
        // outside the enum. The text column is passed on as stored, while metadata is decrypted
        // with the row's own encryption version.
        ChatMessage chatMessage2 = new ChatMessage(cursor.getString(cursor.getColumnIndex("originatorId")), cursor.getString(cursor.getColumnIndex("text")), cursor.getLong(cursor.getColumnIndex("timeStamp")), cursor.getString(cursor.getColumnIndex("dialogId")), cursor.getString(cursor.getColumnIndex("eventId")), MessageType.values()[cursor.getInt(cursor.getColumnIndex("type"))], MessageStatus.values()[cursor.getInt(cursor.getColumnIndex("status"))], cursor.getInt(cursor.getColumnIndex("serverSequence")), cursor.getString(cursor.getColumnIndex("contentType")), fromInt);
        chatMessage2.rowId = j;
        chatMessage2.metadata = Encryptor.decrypt(fromInt, cursor.getString(cursor.getColumnIndex("metadata")));
        return chatMessage2;
    }

    /**
     * Builds, but does not run, an update that raises the dialog's rows to the given status. A row
     * matches only when its status ordinal is lower and its sequence lies in the range -1 < seq <=
     * i2. For i2 = 12, sequences 0 to 12 change, and negative rows such as welcome (-4), proactive
     * (-5) and divider (-7) are left alone. Because only lower statuses match, the update never
     * moves a status backwards.
     */
    public static UpdateCommand buildStatusUpdate(ConversationRepository conversationRepository, String str, MessageStatus messageStatus, int i2) {
        Objects.requireNonNull(conversationRepository);
        ContentValues contentValues = new ContentValues();
        contentValues.put("status", Integer.valueOf(messageStatus.ordinal()));
        return new UpdateCommand(contentValues, "dialogId =? AND status <? AND serverSequence <=? AND serverSequence >? ", new String[]{String.valueOf(str), String.valueOf(messageStatus.ordinal()), String.valueOf(i2), String.valueOf(-1)});
    }

    /**
     * For each consumer message, applies every override of the same dialog whose status ranks
     * higher than the message's current status. Override lists are matched by dialog id, so an
     * override for another dialog has no effect, and a later matching override can raise the
     * status again.
     */
    public static void applyStateOverrides(List list, List list2) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ChatMessage chatMessage2 = ((FullMessageRow) it.next()).messagingChatMessage;
            if (MessageType.isConsumerType(chatMessage2.messageType)) {
                Iterator it2 = list2.iterator();
                while (it2.hasNext()) {
                    StateOverride stateOverride = (StateOverride) it2.next();
                    if (Objects.equals(chatMessage2.dialogId, stateOverride.dialogId)) {
                        int i2 = chatMessage2.serverSequence;
                        boolean z = false;
                        // The override is skipped when the sequence is neither listed nor at most
                        // the threshold (the last listed sequence, or defaultSequence when the
                        // list is empty), or when the status is already at least as high. With
                        // sequences {4, 8}, a message at 6 qualifies because 6 <= 8, while one at
                        // 10 does not.
                        boolean z2 = (!stateOverride.sequences.contains(Integer.valueOf(i2)) && i2 > (stateOverride.sequences.isEmpty() ? stateOverride.defaultSequence : ((Integer) stateOverride.sequences.last()).intValue())) || chatMessage2.status.ordinal() >= stateOverride.status.ordinal();
                        if (!z2) {
                            z = true;
                        }
                        if (z) {
                            chatMessage2.status = stateOverride.status;
                        }
                    }
                }
            }
        }
    }

    /**
     * Smallest time among the rows. An empty list gives Long.MAX_VALUE, the same marker used for
     * an unknown time elsewhere.
     */
    public static Long minTimeStamp(ConversationRepository conversationRepository, List list) {
        Objects.requireNonNull(conversationRepository);
        Iterator it = list.iterator();
        long j = Long.MAX_VALUE;
        while (it.hasNext()) {
            j = Math.min(j, ((FullMessageRow) it.next()).messagingChatMessage.timeStamp);
        }
        return j;
    }

    /**
     * Returns the cached newest time, or reads the single newest row while holding the repository
     * monitor. An empty table or a query error yields Long.MAX_VALUE. Since that is also the
     * unknown marker, it leaves the cache unset and the next call queries again.
     */
    public static Long getLastMessageTimeStamp(ConversationRepository conversationRepository) {
        Long result;
        synchronized (conversationRepository) {
            long j = conversationRepository.cachedLastTimeStamp.get();
            if (j != Long.MAX_VALUE) {
                result = j;
            } else {
                try (Cursor rawQuery = ((Database) conversationRepository.database).rawQuery("SELECT timeStamp FROM messages ORDER BY timeStamp DESC LIMIT 1")) {
                    long j2;
                    if (rawQuery.moveToFirst()) {
                        j2 = rawQuery.getLong(rawQuery.getColumnIndex("timeStamp"));
                    } else {
                        j2 = Long.MAX_VALUE;
                    }
                    // compareAndSet fills the cache only if it is still unknown, so a value
                    // another thread has already stored in the AtomicLong is kept.
                    conversationRepository.cachedLastTimeStamp.compareAndSet(Long.MAX_VALUE, j2);
                    result = j2;
                } catch (Exception e2) {
                    Logger.instance.logWithLevel("AmsMessages", 4, "Receive last message produces error", e2);
                    result = Long.MAX_VALUE;
                }
            }
        }
        return result;
    }

    /**
     * For a dialog in CLOSE state, reads its conversation row and adds the resolved divider with
     * notification on, unless the conversation is still OPEN or was closed for SYSTEM or TIMEOUT.
     * A missing row or any error adds nothing. The TTR preferences and configuration read here
     * only feed the debug log.
     */
    public static void notifyTtrOnClose(ConversationRepository conversationRepository, ActiveDialog dialog2) {
        Objects.requireNonNull(conversationRepository);
        if (dialog2 != null && dialog2.state == DialogState.CLOSE) {
            String str = dialog2.conversationId;
            boolean z;
            try (Cursor rawQuery = ((Database) conversationRepository.database).rawQuery("SELECT * FROM conversations WHERE conversation_id =? LIMIT 1", str)) {
                if (rawQuery.moveToFirst()) {
                    String string = rawQuery.getString(rawQuery.getColumnIndex("target_id"));
                    rawQuery.getString(rawQuery.getColumnIndex("brand_id"));
                    new ArrayList<>();
                    long j = Preferences.getInstance().getLong("TILL_WHEN_OFF_HOURS", string, -1L);
                    long j2 = Preferences.getInstance().getLong("TTR_VALUE", string, -1L);
                    long j3 = Preferences.getInstance().getLong("DELAY_TILL_WHEN", string, -1L);
                    long j4 = Preferences.getInstance().getLong("EFFECTIVE_TTR", string, -1L);
                    long j5 = Preferences.getInstance().getLong("MANUAL_TTR", string, -1L);
                    Logger instance = Logger.instance;
                    instance.debug("TTRManager", "TTRManager: loaded data from preferences. ttrValue=" + j2 + ", tillWhenOffHours=" + j + ", delayTillWhen=" + j3 + ", effectiveTTR=" + j4 + ", manualTTR=" + j5);
                    ViewFinder.getConfig(ConfigParam.ttrFirstTimeDelaySeconds);
                    instance.debug("TTRManager", "TTRManager: TTR frequency is: " + ViewFinder.getConfig(ConfigParam.ttrShowFrequencyInSeconds) * 1000);
                    rawQuery.getString(rawQuery.getColumnIndex("conversation_id"));
                    int i2 = rawQuery.getInt(rawQuery.getColumnIndex("state"));
                    ConversationState[] values = ConversationState.values();
                    ConversationState conversationState = ConversationState.CLOSE;
                    // A stored state ordinal beyond the enum is treated as CLOSE instead of
                    // throwing.
                    if (values.length > i2) {
                        conversationState = values[i2];
                    }
                    rawQuery.getLong(rawQuery.getColumnIndex("request_id"));
                    int i3 = rawQuery.getInt(rawQuery.getColumnIndex("ttr_type"));
                    // A stored -1 means no TTR type; any other value must be a valid ordinal.
                    TtrType ttrType = i3 != -1 ? TtrType.values()[i3] : null;
                    CsatState.fromValue(rawQuery.getInt(rawQuery.getColumnIndex("csat_status")));
                    rawQuery.getLong(rawQuery.getColumnIndex("end_timestamp"));
                    int i4 = rawQuery.getInt(rawQuery.getColumnIndex("close_reason"));
                    CloseReason closeReason = i4 != -1 ? CloseReason.values()[i4] : null;
                    rawQuery.getInt(rawQuery.getColumnIndex("unread_msg_count"));
                    rawQuery.getLong(rawQuery.getColumnIndex("start_timestamp"));
                    rawQuery.getInt(rawQuery.getColumnIndex("concurrent_requests_counter"));
                    // A close reason stored as -1 becomes null, and null counts as neither SYSTEM
                    // nor TIMEOUT. So a closed conversation with no recorded reason still gets the
                    // divider.
                    z = conversationState != ConversationState.OPEN && closeReason != CloseReason.SYSTEM && closeReason != CloseReason.TIMEOUT;
                } else {
                    z = false;
                }
            } catch (Exception unused) {
                z = false;
            }
            if (z) {
                conversationRepository.addResolvedMessage(dialog2.targetId, dialog2, dialog2.conversationId, dialog2.closeReason, true, null);
            }
        }
    }

    /**
     * True when any row at or after time j exists, ignoring welcome (-4) and proactive (-5) rows.
     * j goes into the SQL as a literal, and a query error is treated as no messages.
     */
    public static boolean hasMessagesSince(ConversationRepository conversationRepository, long j) {
        Objects.requireNonNull(conversationRepository);
        String str = "SELECT * FROM messages WHERE serverSequence != -5 AND serverSequence != -4 AND timeStamp >= " + j + " LIMIT 1";
        boolean z = false;
        try {
            boolean found;
            try (Cursor cursor = ((Database) conversationRepository.database).rawQuery(str)) {
                found = cursor.moveToFirst() && cursor.getCount() > 0;
            }
            z = found;
        } catch (Exception unused) {
        }
        return z;
    }

    /**
     * Starts a Deferred whose task is built from the sequence i2 and whose listener is built from
     * the dialog id, the time j and the sequence. execute starts it, and this method returns
     * without waiting for it.
     */
    public static void runDbTask(ConversationRepository conversationRepository, String str, int i2, long j) {
        Objects.requireNonNull(conversationRepository);
        Deferred deferred = new Deferred(new MessageBySequenceTask(conversationRepository, i2));
        deferred.listener = new MessageDialogIdUpdater(conversationRepository, str, j, i2);
        deferred.execute();
    }

    /**
     * While holding the repository monitor, takes quick replies from an agent event (plain,
     * structured or URL) unless the conversation str2 is closed. Consumer and other message types
     * leave the holder untouched.
     */
    public static void updateQuickRepliesFromEvent(ConversationRepository conversationRepository, String str, RawEvent event, MessageType messageType, String str2) {
        synchronized (conversationRepository) {
            ((AppContext) ChatDispatcher.getInstance().owner).isConversationClosed(str2);
            if (((AppContext) ChatDispatcher.getInstance().owner).isConversationClosed(str2)) {
                Logger.instance.debug("AmsMessages", "getQuickRepliesFromEvent: conversation is closed, not adding QuickReplies message");
            } else if (messageType == MessageType.AGENT || messageType == MessageType.AGENT_STRUCTURED_CONTENT || messageType == MessageType.AGENT_URL) {
                QuickRepliesData fromEvent = QuickRepliesData.fromEvent(str, event);
                Logger instance = Logger.instance;
                instance.debug("AmsMessages", "getQuickRepliesFromEvent: Message is from agent, try to get QuickReplies string from event");
                QuickRepliesData quickRepliesData2 = conversationRepository.quickRepliesHolder;
                // Replaces the holder when none is held, or when the event's replies have a higher
                // order. If none is held and the event carries none, the holder simply stays null;
                // a lower or equal order keeps the current replies.
                if (quickRepliesData2 == null || (fromEvent != null && fromEvent.order > quickRepliesData2.order)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("QuickReplies message is newer than the current one. New one: ");
                    sb.append(fromEvent != null ? fromEvent.toString() : "null");
                    instance.logAtLevel("AmsMessages", 4, sb.toString());
                    conversationRepository.quickRepliesHolder = fromEvent;
                }
            }
        }
    }

    /**
     * True only for events from the controller whose data is absent, or whose first element is a
     * JSON object with a messageType other than YOU_ARE_CONNECTED_TO. A first element that is not
     * an object gives false.
     */
    public static boolean shouldDisplayControllerEvent(RawEvent event) {
        return Origin.CONTROLLER.equals(event.origin.type) && (event.data == null || (event.data.optJSONObject(0) != null && !"YOU_ARE_CONNECTED_TO".equals(event.data.optJSONObject(0).optString("messageType"))));
    }

    /**
     * SELECT EXISTS returns one row holding 0 or 1, so the result is true only for 1. It counts
     * messages of dialogs with the given type name whose state is not 2. The type name is quoted
     * inline rather than bound, and any query error gives FALSE.
     */
    public final Boolean hasMessagesOfDialogType(int i2) {
        String str = "SELECT EXISTS(SELECT messages.timeStamp FROM messages INNER JOIN dialogs ON dialogs.dialog_id = messages.dialogId WHERE dialogs.state != 2 AND dialogs.dialog_type = \""
                + DateFormatUtils.getDialogTypeName(i2) + "\" ORDER BY timeStamp DESC LIMIT 1)";
        try {
            Database database = (Database) this.database;
            try (Cursor cursor = database.rawQuery(str)) {
                return cursor.moveToFirst() && cursor.getInt(0) == 1;
            }
        } catch (Exception e2) {
            return Boolean.FALSE;
        }
    }

    /**
     * Returns an unstarted Deferred that the caller must execute, or null for an empty event id,
     * which callers must check. It uses the same MessageDbTask as getByEventId with a different
     * mode value.
     */
    public final Deferred getRowIdByEventId(String str) {
        if (!TextUtils.isEmpty(str)) {
            return new Deferred(new MessageDbTask(this, str, 3));
        }
        Logger.instance.warn("AmsMessages", "getRowIdByEventId - eventId is empty");
        return null;
    }

    /**
     * Picks a time for a welcome row that sorts before the dialog's earliest real message,
     * ignoring welcome and proactive rows. Rows stored under TEMP_DIALOG are included when the
     * dialog is the current one. Only the dialog id is bound, since TEMP_DIALOG is a literal in
     * the SQL.
     */
    public final long getWelcomeMessageTimeStamp(String str, long j) {
        synchronized (this.lock) {
            StringBuilder sb = new StringBuilder();
            sb.append("dialogId");
            sb.append(" = ?");
            String sb2 = sb.toString();
            ActiveDialog current = this.conversations.dialogStore.getCurrent();
            if (current != null && str.equals(current.dialogId)) {
                sb2 = sb2 + " OR dialogId = \"TEMP_DIALOG\"";
            }
            String str2 = "SELECT timeStamp FROM messages WHERE (" + sb2 + ") AND serverSequence != -4 AND serverSequence != -5 ORDER BY timeStamp ASC LIMIT 1";
            try (Cursor rawQuery = ((Database) this.database).rawQuery(str2, str)) {
                if (rawQuery.moveToFirst() && rawQuery.getCount() > 0) {
                    long j2 = rawQuery.getLong(rawQuery.getColumnIndex("timeStamp"));
                    // With a proposed time of 1000 and an earliest message at 800, it returns 799;
                    // with an earliest message at 1200, it keeps 1000. No rows or an error also
                    // keeps the proposed time.
                    if (j > j2) {
                        return j2 - 1;
                    }
                    return j;
                }
                return j;
            } catch (Exception e2) {
                Logger.instance.warnWithException("AmsMessages", "getTimestampForWelcomeMessage", e2);
                return j;
            }
        }
    }

    /**
     * Time of the dialog's row with this sequence, taking the first match. It returns 0 when no
     * such row exists or the cursor is null.
     */
    public final long getTimeStampBySequence(String str, int i2) {
        Cursor rawQuery = ((Database) this.database).rawQuery("SELECT timeStamp FROM messages WHERE dialogId =? AND serverSequence =? ", str, i2);
        long j = 0;
        if (rawQuery != null) {
            try {
                if (rawQuery.moveToFirst()) {
                    j = rawQuery.getLong(rawQuery.getColumnIndex("timeStamp"));
                }
            } finally {
                rawQuery.close();
            }
        }
        return j;
    }

    /**
     * Returns the cached profile, or fetches it from the user store and blocks on await() while
     * holding the instance monitor. A null result is cached too, but since get then returns null,
     * it is fetched again on the next call.
     */
    public final synchronized UserProfile2 getConversation(String str) {
        UserProfile2 userProfile2;
        userProfile2 = (UserProfile2) this.conversationCache.get(str);
        if (userProfile2 == null) {
            userProfile2 = (UserProfile2) this.conversations.userStore.fetchUser(str).await();
            this.conversationCache.put(str, userProfile2);
        }
        return userProfile2;
    }

    /**
     * Parses only when no quick replies are held; otherwise the argument is ignored and the held
     * ones are returned.
     */
    public final synchronized QuickRepliesData getOrCreateQuickReplies(String str) {
        if (this.quickRepliesHolder == null) {
            this.quickRepliesHolder = QuickRepliesData.parse(str);
        }
        return this.quickRepliesHolder;
    }

    /**
     * Loads messages with their file and profile columns, choosing the query by key type. Ordinal
     * 0 selects by brand, with the time bounds and the history rules from viewParams; ordinal 1
     * selects by dialogs.dialog_id; ordinal 2 selects by messages.dialogId. Other key types, and
     * the case-1 history setting with zero days, return null, so callers must handle null as well
     * as an empty list.
     */
    public final ArrayList loadMessages(LookupKeyType lookupKeyType, String str, int i2, long j, long j2) {
        Logger instance = Logger.instance;
        instance.debug("AmsMessages", "Loading " + i2 + " messages by " + lookupKeyType);
        Cursor cursor;
        int ordinal = lookupKeyType.ordinal();
        if (ordinal == 0) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append("select ");
            sb3.append("messages");
            sb3.append(".");
            sb3.append("_id");
            sb3.append(",");
            SqlBuilder.appendParts(sb3, "messages", ".", "eventId", ",");
            SqlBuilder.appendParts(sb3, "messages", ".", "originatorId", ",");
            SqlBuilder.appendParts(sb3, "messages", ".", "encryptVer", " AS ");
            SqlBuilder.appendParts(sb3, "message_encryptVer", ",", "users", ".");
            SqlBuilder.appendParts(sb3, "encryptVer", " AS ", "user_encryptVer", ",");
            SqlBuilder.appendParts(sb3, "serverSequence", ",", "dialogId", ",");
            SqlBuilder.appendParts(sb3, "text", ",", "contentType", ",");
            SqlBuilder.appendParts(sb3, "type", ",", "status", ",");
            SqlBuilder.appendParts(sb3, "timeStamp", ",", "profileImage", ",");
            SqlBuilder.appendParts(sb3, "nickname", ",", "files", ".");
            SqlBuilder.appendParts(sb3, "_id", " AS ", "file_row_id", ",");
            SqlBuilder.appendParts(sb3, "fileType", ",", "localUrl", ",");
            SqlBuilder.appendParts(sb3, "preview", ",", "loadStatus", ",");
            SqlBuilder.appendParts(sb3, "relatedMessageRowID", ",", "swiftPath", " from ");
            SqlBuilder.appendParts(sb3, "messages", " left join ", "dialogs", " on ");
            SqlBuilder.appendParts(sb3, "messages", ".", "dialogId", "=");
            SqlBuilder.appendParts(sb3, "dialogs", ".", "dialog_id", " left join ");
            SqlBuilder.appendParts(sb3, "users", " on ", "messages", ".");
            SqlBuilder.appendParts(sb3, "originatorId", "=", "users", ".");
            SqlBuilder.appendParts(sb3, "originatorId", " left join ", "files", " on ");
            SqlBuilder.appendParts(sb3, "messages", ".", "_id", "=");
            SqlBuilder.appendParts(sb3, "files", ".", "relatedMessageRowID", " WHERE ");
            SqlBuilder.appendParts(sb3, "dialogs", ".", "brand_id", " = ?");
            // j is an upper and j2 a lower time bound, both inclusive; -1 or less turns a bound
            // off. Both are appended as literals.
            if (j > -1) {
                sb3.append(" AND ");
                sb3.append("timeStamp");
                sb3.append(" <= ");
                sb3.append(j);
            }
            if (j2 > -1) {
                sb3.append(" AND ");
                sb3.append("timeStamp");
                sb3.append(" >= ");
                sb3.append(j2);
            }
            ConversationViewParams conversationViewParams = this.conversations.viewParams;
            // Converts the maximum history in days to milliseconds, so 30 days gives 2,592,000,000
            // ms. That span is subtracted from now to get the cutoff that appendHistoryCondition
            // compares against.
            long j4 = conversationViewParams.m * 86400000L;
            StateMode historyStateFilter = conversationViewParams.k;
            int i3 = conversationViewParams.l;
            instance.info("AmsMessages", StringUtils.newBuilder("History control API params: \n ConversationsHistoryStateToDisplay: ").append(historyStateFilter.toString()).append("\n ConversationHistoryMaxDaysDateType: ").append(DateFormatUtils.getHistoryDateTypeName(i3)).append("\n HistoryConversationsMaxDays: ").append(conversationViewParams.m).toString());
            long currentTimeMillis = System.currentTimeMillis() - j4;
            int stateOrdinal = historyStateFilter.ordinal();
            // History filter ordinal 0 keeps only dialogs in state 2 or 1 and applies no date
            // limit.
            if (stateOrdinal == 0) {
                SqlBuilder.appendParts(sb3, " AND ", "(", "dialogs", ".");
                sb3.append("state");
                sb3.append(" = ");
                sb3.append(2);
                sb3.append(" OR ");
                SqlBuilder.appendParts(sb3, "dialogs", ".", "state", " = ");
                sb3.append(1);
                sb3.append(")");
            } else if (stateOrdinal == 1) {
                if (j4 == 0) {
                    return null;
                }
                if (j4 > 0) {
                    appendHistoryCondition(i3, sb3, currentTimeMillis);
                }
                SqlBuilder.appendParts(sb3, " AND ", "dialogs", ".", "state");
                sb3.append(" = ");
                sb3.append(0);
            } else if (stateOrdinal == 2 && j4 > -1) {
                SqlBuilder.appendParts(sb3, " AND ", "(", "(", "dialogs");
                sb3.append(".");
                sb3.append("state");
                sb3.append(" = ");
                sb3.append(2);
                SqlBuilder.appendParts(sb3, " OR ", "dialogs", ".", "state");
                sb3.append(" = ");
                sb3.append(1);
                sb3.append(")");
                if (j4 > 0) {
                    SqlBuilder.appendParts(sb3, " OR ", "(", "dialogs", ".");
                    sb3.append("state");
                    sb3.append(" = ");
                    sb3.append(0);
                    appendHistoryCondition(i3, sb3, currentTimeMillis);
                    sb3.append(")");
                }
                sb3.append(")");
            }
            // To get the newest i2 rows in ascending order, the query takes them descending with
            // LIMIT i2 inside a subquery and then reorders them ascending. For i2 = 20, these are
            // the 20 latest messages with the oldest first. i2 of 0 or less loads every row.
            if (i2 > 0) {
                SqlBuilder.appendParts(sb3, " ORDER BY ", "timeStamp", " DESC ", " LIMIT ");
                StringBuilder limited = sb3.append(i2);
                sb3 = new StringBuilder("Select * FROM ( ");
                sb3.append(limited);
                sb3.append(" ) ORDER BY ");
                sb3.append("timeStamp");
                sb3.append(" ASC ");
            } else {
                sb3.append(" ORDER BY ");
                sb3.append("timeStamp");
                sb3.append(" ASC ");
            }
            cursor = ((Database) this.database).rawQuery(sb3.toString(), str);
        } else if (ordinal == 1) {
            StringBuilder sb3 = baseSelectQuery();
            sb3.append(" WHERE ");
            sb3.append("dialogs");
            sb3.append(".");
            sb3.append("dialog_id");
            sb3.append(" = ? ORDER BY ");
            sb3.append("timeStamp");
            if (i2 != -1) {
                sb3.append(" LIMIT ");
                sb3.append(i2);
            }
            cursor = ((Database) this.database).rawQuery(sb3.toString(), str);
        } else if (ordinal == 2) {
            StringBuilder sb3 = baseSelectQuery();
            sb3.append(" WHERE ");
            sb3.append("messages");
            sb3.append(".");
            sb3.append("dialogId");
            sb3.append(" = ? ORDER BY ");
            sb3.append("timeStamp");
            if (i2 != -1) {
                sb3.append(" LIMIT ");
                sb3.append(i2);
            }
            cursor = ((Database) this.database).rawQuery(sb3.toString(), str);
        } else {
            cursor = null;
        }
        // The cursor is closed in finally, so the rows must be copied into FullMessageRow objects
        // before returning.
        if (cursor != null) {
            try {
                int count = cursor.getCount();
                ArrayList arrayList = new ArrayList(count);
                if (cursor.moveToFirst()) {
                    do {
                        arrayList.add(new FullMessageRow(cursor));
                    } while (cursor.moveToNext());
                }
                return arrayList;
            } finally {
                cursor.close();
            }
        } else {
            return null;
        }
    }

    /**
     * Shared select for the per-dialog loads, joining dialogs and users, with no WHERE clause;
     * callers append the filter and ordering.
     */
    public final StringBuilder baseSelectQuery() {
        StringBuilder sb = new StringBuilder();
        sb.append("select ");
        sb.append("messages");
        sb.append("._id, serverSequence,text,contentType,dialogId,type,status,");
        sb.append("messages");
        sb.append(".eventId,");
        SqlBuilder.appendParts(sb, "messages", ".", "encryptVer", " AS ");
        SqlBuilder.appendParts(sb, "message_encryptVer", ",", "users", ".");
        SqlBuilder.appendParts(sb, "encryptVer", " AS ", "user_encryptVer", ",");
        SqlBuilder.appendParts(sb, "nickname", ",", "messages", ".originatorId,timeStamp,messages.encryptVer,");
        SqlBuilder.appendParts(sb, "description,firstName,lastName,phoneNumber,userType,email,profileImage,coverImage from ",
                "messages", " left join ", "dialogs");
        SqlBuilder.appendParts(sb, " on ", "messages", ".", "dialogId");
        SqlBuilder.appendParts(sb, "=", "dialogs", ".", "dialog_id");
        SqlBuilder.appendParts(sb, " left join ", "users", " on ", "messages");
        SqlBuilder.appendParts(sb, ".", "originatorId", "=", "users");
        return sb.append(".").append("originatorId");
    }

    /**
     * Columns for writing a message. There is no _id or eventId column, and enums are written as
     * ordinals, matching what messageFromCursor reads back.
     */
    public final ContentValues getContentValues(ChatMessage chatMessage2) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("serverSequence", Integer.valueOf(chatMessage2.serverSequence));
        contentValues.put("dialogId", chatMessage2.dialogId);
        // Records the globally current encryption version, not the one held by the message.
        contentValues.put("encryptVer", Integer.valueOf(EncryptionSettings.instance.getVersion().ordinal()));
        contentValues.put("text", chatMessage2.text);
        contentValues.put("contentType", chatMessage2.contentType);
        contentValues.put("type", Integer.valueOf(chatMessage2.messageType.ordinal()));
        contentValues.put("status", Integer.valueOf(chatMessage2.status.ordinal()));
        contentValues.put("timeStamp", Long.valueOf(chatMessage2.timeStamp));
        contentValues.put("originatorId", chatMessage2.originatorId);
        contentValues.put("metadata", chatMessage2.metadata);
        return contentValues;
    }

    /**
     * The next getOrCreateQuickReplies call then parses anew.
     */
    public final void resetQuickReplies() {
        Logger.instance.debug("AmsMessages", "resetQuickRepliesMessageHolder: resetting QuickRepliesMessageHolder");
        this.quickRepliesHolder = null;
    }

    public final String resolveBrandId(String str) {
        return this.conversations.resolveBrand(str);
    }

    /**
     * Builds a JSON payload describing the welcome or proactive message and sends it through the
     * app context for the brand. Any JSONException, for example structured text that is not valid
     * JSON, is logged and nothing is sent.
     */
    public final void prepareWelcomeMessageMetadata(ChatMessage chatMessage2, String str) {
        Logger instance = Logger.instance;
        instance.debug("AmsMessages", "prepareWelcomeMessageMetadata");
        try {
            JSONObject jSONObject = new JSONObject();
            // Sequence -5 marks a proactive message; every other sequence is reported as a welcome
            // message.
            if (chatMessage2.serverSequence == -5) {
                jSONObject.put("type", "Proactive");
            } else {
                jSONObject.put("type", "WelcomeMessage");
            }
            JSONObject jSONObject2 = new JSONObject();
            // Structured content is embedded as parsed JSON, so the message text must be a JSON
            // object.
            if (chatMessage2.messageType == MessageType.AGENT_STRUCTURED_CONTENT) {
                jSONObject2.put("type", "RichContentEvent");
                jSONObject2.put("content", new JSONObject(chatMessage2.text));
            } else {
                jSONObject2.put("type", "ContentEvent");
                jSONObject2.put("contentType", "text/plain");
                jSONObject2.put("message", chatMessage2.text);
            }
            String str2 = this.conversations.brandId;
            JSONObject jSONObject3 = null;
            // This is text.StringUtils, not the imported text.StringUtils. A JSON argument
            // takes precedence. Otherwise, non-proactive messages fall back to the held quick
            // replies when they are visible.
            if (str != null && text.StringUtils.isJson(str)) {
                jSONObject3 = new JSONObject(str);
            } else if (chatMessage2.serverSequence != -5 && !TextUtils.isEmpty(str2)) {
                QuickRepliesData orCreateQuickReplies = getOrCreateQuickReplies(str2);
                if (orCreateQuickReplies != null && orCreateQuickReplies.isVisible()) {
                    jSONObject3 = new JSONObject(orCreateQuickReplies.json);
                    instance.debug("AmsMessages", "welcomeMessage QuickReply is visible");
                }
            }
            // Quick replies are added only when one of the two sources above produced them.
            if (jSONObject3 != null) {
                jSONObject2.put("quickReplies", jSONObject3);
            }
            jSONObject.put("event", jSONObject2);
            this.conversations.sendMetadata(jSONObject.toString(), str2);
        } catch (JSONException e2) {
            Logger.instance.errorWithCodeAndCause("AmsMessages", 363, "Failed to prepare metadata of welcomeMessage", e2);
        }
    }

    /**
     * Sends the form's delivery state to the service. When the dialog is known, its conversation
     * id is used; otherwise the dialog id stands in for it. A null form is only logged.
     */
    public final void sendForm(Form form, session.MessageStatus deliveryState) {
        if (form == null) {
            Logger.instance.warn("AmsMessages", "form not found!");
            return;
        }
        ActiveDialog formDialog = this.conversations.dialogStore.getDialog(form.dialogId);
        String conversationId = formDialog != null ? formDialog.conversationId : form.dialogId;
        new SendMessageCommand(this.conversations.accountsManager.getConnectionUrl(form.siteId), this.conversations.getConsumerId(form.siteId), form.dialogId, conversationId, form.seqId, (session.MessageStatus) deliveryState).execute();
    }

    /**
     * Unstarted Deferred for the message with this event id, or null when the id is empty.
     */
    public final Deferred getByEventId(String str) {
        if (!TextUtils.isEmpty(str)) {
            return new Deferred(new MessageDbTask(this, str, 1));
        }
        Logger.instance.warn("AmsMessages", "getMessageByEventId - eventId is empty");
        return null;
    }

    /**
     * Reads a row by its local row id on the calling thread. It returns null when there is no such
     * row, and the cursor is closed on both paths.
     */
    public final ChatMessage getByRowId(long j) {
        Cursor query = ((Database) this.database).query(null, "_id = ?", new String[]{String.valueOf(j)});
        if (query != null) {
            try {
                if (query.moveToFirst()) {
                    return messageFromCursor(query);
                }
            } finally {
                query.close();
            }
        }
        return null;
    }

    // Date type 1 filters by the dialog start time, 2 by its end time.
    public final void appendHistoryCondition(int i2, StringBuilder sb, long j) {
        // A date type of 0 throws a NullPointerException, and types above 2 append nothing, so
        // callers should pass 1 or 2.
        if (i2 == 0) {
            throw null;
        }
        int i3 = i2 - 1;
        if (i3 != 0) {
            if (i3 == 1) {
                SqlBuilder.appendParts(sb, " AND ", "dialogs", ".", "end_timestamp");
                sb.append(" >= ");
                sb.append(j);
            }
        } else {
            SqlBuilder.appendParts(sb, " AND ", "dialogs", ".", "start_timestamp");
            sb.append(" >= ");
            sb.append(j);
        }
    }

    /** A new message of the brand's conversation (no text yet), received now from the brand. */
    public final ChatMessage createMessage(String brandId, long timeStamp, String targetId, int serverSequence, MessageType messageType) {
        // Each call asks IdGenerator for a new event id, and the brand id is used as the
        // originator.
        return new ChatMessage(brandId, "", timeStamp, targetId, common.IdGenerator.generate(), messageType,
                MessageStatus.RECEIVED, serverSequence, "text/plain", EncryptionVersion.NONE);
    }

    /**
     * Wraps a message for the list with its sender's profile image, nickname and attachment. The
     * row id is applied only when it is positive, and a missing profile gives empty strings.
     */
    public final FullMessageRow createMessageItem(long j, ChatMessage chatMessage2, long j2) {
        if (j > 0) {
            chatMessage2.rowId = j;
        }
        UserProfile2 conversation = getConversation(chatMessage2.originatorId);
        String str = conversation == null ? "" : conversation.profileImage;
        String str2 = conversation != null ? conversation.nickname : "";
        // A file row id of -1 means the attachment is looked up by the message's row id j instead.
        AttachmentInfo attachmentInfo = j2 != -1 ? this.conversations.fileRepository.findAttachmentByRowId(j2) : this.conversations.fileRepository.findAttachmentByMessageId(j);
        FullMessageRow fullMessageRow = new FullMessageRow(chatMessage2, str, attachmentInfo);
        fullMessageRow.agentNickName = str2;
        return fullMessageRow;
    }

    /**
     * Bind arguments in the order that buildPendingMessagesWhere's placeholders expect: brand,
     * state, then the excluded row id. The third argument is added only when an id is given, just
     * as the where clause adds its third placeholder only then.
     */
    public final String[] buildArgs(String str, String str2, String str3) {
        if (!TextUtils.isEmpty(str2)) {
            return new String[]{str, str3, str2};
        }
        return new String[]{str, str3};
    }

    /**
     * Reloads the row with this event id and hands it to the listener. An unknown id does nothing.
     */
    public final void updateMessageByEventId(String str) {
        Cursor query = ((Database) this.database).query(null, "eventId = ?", new String[]{str});
        if (query != null) {
            try {
                if (query.moveToFirst()) {
                    ChatMessage messageFromCursor = messageFromCursor(query);
                    getListener().onDialogReopened(createMessageItem(query.getInt(query.getColumnIndex("_id")), messageFromCursor, -1));
                }
            } finally {
                query.close();
            }
        }
    }

    /**
     * Same as above, by row id; a missing row is logged with error code 137 instead.
     */
    public final void updateMessageByRowId(long j) {
        ChatMessage byRowId = getByRowId(j);
        if (byRowId != null) {
            getListener().onDialogReopened(createMessageItem(j, byRowId, -1));
            return;
        }
        Logger.instance.errorWithCode("AmsMessages", 137, "updateMessageByRowIdOnDbThread - message does not exist");
    }

    /**
     * Returned unstarted; insertMessage and the divider and outbound paths execute it.
     */
    public final Deferred createSaveTask(ChatMessage chatMessage2, boolean z) {
        return new Deferred(new DialogClickListener(this, chatMessage2, z));
    }

    /**
     * Shows the brand's outbound campaign message (one pushed to the consumer) as a brand message
     * of the conversation; an expired or missing one only removes the outbound message shown.
     */
    public final void update(String brandId, com.evdedex.infra.model.PushMessage pushMessage) {
        // In these cases no new row is made and the load task runs instead.
        if (pushMessage == null || pushMessage.a() || android.text.TextUtils.isEmpty(pushMessage.message)) {
            createLoadTask().execute();
            return;
        }
        // The transaction id serves as the event id, so the same outbound message is saved under
        // the same id.
        ChatMessage message = new ChatMessage(brandId, pushMessage.message, System.currentTimeMillis(), brandId,
                pushMessage.transactionId, MessageType.BRAND, MessageStatus.RECEIVED, -5, "text/plain", crypto.EncryptionVersion.NONE);
        createSaveTask(message, true).execute();
    }

    /**
     * Both tasks use WelcomeMessageTask and differ only in the mode value; they are returned
     * unstarted.
     */
    public final Deferred createLoadTask() {
        return new Deferred(new WelcomeMessageTask(this, 1));
    }

    public final Deferred createDeleteTask() {
        return new Deferred(new WelcomeMessageTask(this, 2));
    }

    /**
     * Where clause selecting messages with status ordinal 0 or 5 in dialogs of the brand and state
     * given as bind arguments. A non-empty row id adds a not in (?) exclusion. Use it with
     * buildArgs, whose argument order matches these placeholders.
     */
    public final String buildPendingMessagesWhere(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append("_id");
        sb.append(" in (select m.");
        sb.append("_id");
        sb.append(" from ");
        sb.append("messages");
        SqlBuilder.appendParts(sb, " m , ", "dialogs", " c ", "where (m.");
        sb.append("status");
        sb.append("=");
        sb.append(0);
        sb.append(" or m.");
        sb.append("status");
        sb.append("=");
        sb.append(5);
        sb.append(")");
        sb.append(" and c.");
        SqlBuilder.appendParts(sb, "brand_id", "=?", " and c.", "state");
        SqlBuilder.appendParts(sb, "=?", " and m.", "dialogId", "= c.");
        sb.append("dialog_id");
        // str only decides whether the placeholder is added; its value is bound later through
        // buildArgs.
        if (!TextUtils.isEmpty(str)) {
            StringUtils.logConcat("resendAllPendingMessages: There is upload images in progress, ignore these messages rowId: ", str, Logger.instance, "AmsMessages");
            sb.append(" and m.");
            sb.append("_id");
            sb.append(" not in (?)");
        }
        sb.append(")");
        String sb2 = sb.toString();
        StringUtils.logConcat("getPendingMessagesQuery: where clause: ", sb2, Logger.instance, "AmsMessages");
        return sb2;
    }

    /**
     * Runs on the App executor with the arguments reordered to (str2, str3, str). sendReadAck
     * passes brand, target and consumer, so the task receives target, consumer, brand.
     */
    public final void postMessageTask(String str, String str2, String str3) {
        App.execute(new BackgroundTask(this, str2, str3, str, 4));
    }

    /**
     * These methods queue work on the App executor and return at once, so their effects come later
     * and in no promised order relative to the caller.
     */
    public final void postStateTask(boolean z) {
        App.execute(new MessageStateTask(this, z, 1));
    }

    /**
     * Unstarted Deferred for messages between the two times.
     */
    public final Deferred getMessagesInRange(long j, long j2) {
        return new Deferred(new MessagesInRangeTask(this, j, j2));
    }

    public final void updateStatusById(long j, MessageStatus messageStatus) {
        App.execute(new MessageTask(this, messageStatus, j, 2));
    }

    public final void updateStatusByEventId(String str, MessageStatus messageStatus) {
        App.execute(new StatusUpdateTask(this, messageStatus, str, 1));
    }

    /**
     * Reports the earliest and latest times of the dialog's rows to the listener. Aggregates
     * return one row even when the dialog has no messages, so the listener is still called in that
     * case.
     */
    public final void updateDialogTimeRange(String str) {
        Cursor query = ((Database) this.database).query(new String[]{"MIN(timeStamp)", "MAX(timeStamp)"}, "dialogId = ?", new String[]{str});
        if (query != null) {
            try {
                if (query.moveToFirst()) {
                    long j = query.getLong(0);
                    long j2 = query.getLong(1);
                    getListener().onTtrUpdated(j, j2);
                }
            } finally {
                query.close();
            }
        }
    }

    /**
     * Builds only the columns that should change when a message is stored again, compared with the
     * row at the cursor. An empty result means nothing to write.
     */
    public final ContentValues buildUpdateValues(ChatMessage chatMessage2, Cursor cursor) {
        ChatMessage messageFromCursor = messageFromCursor(cursor);
        ContentValues contentValues = new ContentValues();
        if (chatMessage2.status.ordinal() != messageFromCursor.status.ordinal()) {
            MessageStatus messageStatus = messageFromCursor.status;
            MessageStatus messageStatus2 = chatMessage2.status;
            MessageStatus messageStatus3 = MessageStatus.PENDING;
            boolean z;
            // A stored PENDING or ERROR status can move to any other status. A stored QUEUED
            // status can move to anything except PENDING. Any other stored status moves only to a
            // higher ordinal, and never to QUEUED.
            if (messageStatus != messageStatus3 && messageStatus != MessageStatus.ERROR) {
                MessageStatus messageStatus4 = MessageStatus.QUEUED;
                z = !((messageStatus != messageStatus4 || messageStatus2 == messageStatus3) && (messageStatus2.ordinal() <= messageStatus.ordinal() || messageStatus2 == messageStatus4));
            } else {
                z = true;
            }
            if (z) {
                contentValues.put("status", Integer.valueOf(chatMessage2.status.ordinal()));
            } else {
                Logger.instance.debug("AmsMessages", StringUtils.newBuilder("Skip update message state, old val: ").append(chatMessage2.status).append(" , new val: ").append(messageFromCursor.status).toString());
            }
        } else {
            Logger.instance.debug("AmsMessages", StringUtils.newBuilder("Skip update message state, old val: ").append(chatMessage2.status).append(" , new val: ").append(messageFromCursor.status).toString());
        }
        // Any sequence difference is written, including a move from a real sequence to a negative
        // one.
        int i2 = chatMessage2.serverSequence;
        if (i2 != messageFromCursor.serverSequence) {
            contentValues.put("serverSequence", Integer.valueOf(i2));
        } else {
            Logger instance = Logger.instance;
            DateFormatUtils.appendAndLog(StringUtils.newBuilder("Skip update message server sequence, old val: ").append(chatMessage2.serverSequence).append(" , new val: "), messageFromCursor.serverSequence, instance, "AmsMessages");
        }
        // Text is rewritten only for welcome rows (-4), so a changed welcome text replaces the
        // stored one.
        if (chatMessage2.serverSequence == -4 && !chatMessage2.text.equals(messageFromCursor.text)) {
            contentValues.put("text", chatMessage2.text);
        }
        return contentValues;
    }

    /**
     * Never returns null while defaultListener is set, as the constructor does.
     */
    public final MessagingEventListener getListener() {
        MessagingEventListener messagingEventListener = this.messagesListener;
        return messagingEventListener != null ? messagingEventListener : this.defaultListener;
    }

    public final void notifyConversationUpdated(UserProfile2 userProfile2) {
        getListener().onAgentChanged(userProfile2);
    }

    /**
     * Stores a message (inserted, or updated when its event id is known) on the database thread.
     */
    public final Deferred insertMessage(ChatMessage chatMessage2, boolean z) {
        return createSaveTask(chatMessage2, z);
    }

    /**
     * Offers the brand's welcome message to the dialog's list as its welcome row (sequence -4, not
     * sorted after the dialog's first real message); the list answers through the callback, and a
     * row it shows is stored.
     */
    public final void addWelcomeMessage(String dialogId, com.evdedex.infra.model.LPWelcomeMessage welcomeMessage) {
        // The welcome row is timed to sort before the dialog's first real message.
        long timeStamp = getWelcomeMessageTimeStamp(dialogId, System.currentTimeMillis());
        // The event id is the dialog id plus -wm, for example abc-wm for dialog abc, so each
        // dialog has one welcome event id.
        ChatMessage message = new ChatMessage(null, welcomeMessage.b, timeStamp, dialogId, dialogId + "-wm",
                MessageType.AGENT, MessageStatus.READ, -4, null, EncryptionVersion.NONE);
        getListener().onWelcomeMessage(new FullMessageRow(message, null, null), welcomeMessage,
                android.support.v4.media.session.j_2.welcomeCallback(this, message));
    }

    /**
     * The server accepted the message: it gets its sequence and becomes SENT.
     */
    public final void updateServerSequence(String eventId, int serverSequence) {
        App.execute(new MessageTask(this, serverSequence, eventId));
    }

    /**
     * Sends a read acknowledgement for the unread agent messages of the brand (or of the target
     * user when given).
     */
    public final void sendReadAck(String brandId, String targetUserId, String consumerId) {
        // The arguments are passed through unchanged; postMessageTask does the reordering.
        postMessageTask(brandId, targetUserId, consumerId);
    }

    /**
     * The marker stored in a consumer-closed divider: who closed the conversation.
     */
    public final String getDividerText(String dialogId) {
        return "CONSUMER";
    }

    /**
     * Adds the "resolved" divider after a dialog's last message, once per dialog and close time.
     * The callback hears whether it was added.
     */
    public final void addResolvedMessage(String targetId, ActiveDialog dialog, String conversationId, model.CloseReason closeReason,
                                         boolean notify, infra.ResultCallback2 callback) {
        // An end time of 0 or less is replaced by now and written back to the dialog, so later
        // calls reuse the same close time.
        long timeStamp = dialog.endTimestamp > 0 ? dialog.endTimestamp : System.currentTimeMillis();
        dialog.endTimestamp = timeStamp;
        // A null reason keeps the reason already held by the dialog.
        if (closeReason != null) {
            dialog.closeReason = closeReason;
        }
        // The task gets the close time and dialog id; DividerResolver, as its listener, receives
        // the task's result along with the dialog, callback and close reason name.
        Deferred deferred = new Deferred(new MessageDialogIdUpdater(this, timeStamp, dialog.dialogId));
        deferred.listener = new DividerResolver(this, dialog, callback, closeReason, dialog.dialogId,
                closeReason != null ? closeReason.name() : null, !notify);
        deferred.execute();
    }

    /**
     * Writes the divider row (sequence -7) of a closed dialog and tells the listener unless silent.
     */
    public final void insertDividerMessage(String dialogId, long timeStamp, String text, String closedBy, boolean silent,
                                           MessageType messageType, infra.ResultCallback2 callback) {
        // The event id combines the dialog and close time, for example abc-resolved-5000, so
        // saving the same close again reuses that id.
        ChatMessage divider = new ChatMessage(null, text, timeStamp, dialogId, dialogId + "-resolved-" + timeStamp,
                messageType, MessageStatus.RECEIVED, -7, "text/plain", EncryptionVersion.NONE);
        divider.metadata = closedBy;
        Deferred deferred = createSaveTask(divider, false);
        deferred.listener = result -> {
            // The save result counts as a row id only when it is a Long; anything else is treated
            // as -1.
            long rowId = result instanceof Long ? (Long) result : -1L;
            // The listener hears only about a stored row; the callback hears about both success
            // and failure.
            if (!silent && rowId > 0) {
                getListener().onDialogClosed(createMessageItem(rowId, divider, -1L));
            }
            if (callback != null) {
                if (rowId > 0) {
                    callback.onSuccess(divider);
                } else {
                    callback.onError(new Exception("divider not stored"));
                }
            }
        };
        deferred.execute();
    }

    /**
     * Raises the status of the given messages (by event id) to the status with the given ordinal.
     */
    public final void updateMessagesState(String targetId, String[] eventIds, int statusOrdinal, String conversationId,
                                          boolean notify, boolean force) {
        // statusOrdinal must be a valid MessageStatus ordinal, or values() throws.
        MessageStatus status = MessageStatus.values()[statusOrdinal];
        for (String eventId : eventIds) {
            if (!TextUtils.isEmpty(eventId)) {
                // Each event id gets its own background task; notify chooses the task's mode, 1 or
                // 0. Empty ids are skipped.
                App.execute(new StatusUpdateTask(this, status, eventId, notify ? 1 : 0));
            }
        }
    }

    /**
     * Moves the dialog's welcome row (sequence -4 or -5) to the given time; a time of 0 or less
     * leaves it.
     */
    public static void updateWelcomeMessage(ConversationRepository repository, String dialogId, int sequence, long timeStamp) {
        // Unlike most writes here, this one runs on the calling thread.
        if (timeStamp <= 0) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("timeStamp", timeStamp);
        // Every row of the dialog with that sequence is moved.
        repository.database.update(values, "dialogId=? AND serverSequence=?", new String[]{dialogId, String.valueOf(sequence)});
    }

    /**
     * The rows of agents' messages in a batch (the ones the consumer has not seen).
     */
    public static int countNewMessages(ConversationRepository repository, List rows) {
        int count = 0;
        for (Object row : rows) {
            if (MessageType.isAgentType(((FullMessageRow) row).messagingChatMessage.messageType)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Above this many new messages in one batch the screen reloads instead of adding rows.
     */
    public static int getNewMessagesLimit(ConversationRepository repository) {
        return 50;
    }

    /**
     * Delegates to the static DialogStore.notifyDialogUpdated.
     */
    public static void markDialogUpdated(ConversationRepository repository, ActiveDialog dialog) {
        DialogStore.notifyDialogUpdated(dialog);
    }

    /**
     * A batch of the brand's messages was stored: the screen hears that the brand's data changed.
     */
    public final void onMessagesProcessed(String brandId, String accountId, String userId) {
        // The broadcast carries only the brand id.
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("BROADCAST_KEY_BRAND_ID", brandId);
        App.sendBroadcast("BROADCAST_MESSAGES_PROCESSED", bundle);
    }
}
