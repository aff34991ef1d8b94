/*
 * Keeps the app's conversations in memory under two indexes, by target id and by conversation id,
 * and mirrors them into the "conversations" table and into per-brand preferences. Creating,
 * closing and the server's answers to a conversation request all go through putConversation so
 * both maps change together; most database writes and broadcasts are then handed to App.runAsync,
 * while onConversationCreated writes on the calling thread. A conversation whose id is
 * "TEMP_CONVERSATION" represents a request in flight until onConversationCreated gives it the real
 * id or onConversationRequestFailed closes it. Closing decides whether to show a CSAT survey from
 * the close reason, a configured expiration window and a per-user clock offset.
 */
package ams.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.chat2.AppContext;
import clock.Clock;
import config.ViewFinder;
import crypto.EncryptionVersion;
import app.callback.Database;
import app.callback.Deferred;
import app.dispatch2.DispatchTask;
import holder.ValueHolder;
import logging.Logger;
import model.CloseReason;
import model.ConversationState;
import model.CsatState;
import model.TtrType;
import payload.JsonPayload;
import platform.App;
import prefs.Preferences;
import crypto.Encryptor;
import settings.IntSetting;
import storage.BaseTable;
import app.task.ConversationRefresher;
import text.StringUtils;

public final class ConversationStore extends BaseTable {
    /**
     * One conversation per target id; putting another conversation for the same target replaces
     * the earlier one here.
     */
    public HashMap conversationsByTarget = new HashMap();
    /**
     * Filled by putConversation and by the backfill in getConversationByTarget and
     * indexConversation; putConversation adds the new id without removing the id of a conversation
     * it replaced in conversationsByTarget.
     */
    public HashMap conversationsById = new HashMap();
    /** The conversations by id under the name the consumer switch (app.task.IdpTask) reads. */
    public final HashMap conversations = conversationsById;
    /** The temporary ids of the conversation requests sent and not yet answered. */
    public final TempRequests tempRequests = new TempRequests();
    /**
     * Used only by refreshClosedConversation, which passes it conversations whose data masking
     * level is 2.
     */
    public ConversationRefresher dialogRefresher;
    /**
     * Ids of closed conversations handed to dialogRefresher; this class only adds to the set.
     */
    public HashSet refreshPendingIds = new HashSet();
    public final AppContext services;
    /**
     * Preferences singleton behind the per-brand "failed to fetch the first time" flag.
     */
    public final Preferences sessions;
    public JsonPayload timer;

    public ConversationStore(AppContext services) {
        super("conversations");
        this.timer = new JsonPayload(26, null);
        this.services = services;
        this.dialogRefresher = new ConversationRefresher(services);
        this.sessions = Preferences.getInstance();
    }

    /**
     * Clears the TTR state of every conversation in both maps before emptying them, so no TTR
     * handling stays attached to a dropped conversation; a conversation held in both maps has
     * clearTtr called twice.
     */
    public final void clearConversations() {
        for (Conversation conversation : (Collection<Conversation>) conversationsByTarget.values()) {
            conversation.context.clearTtr();
        }
        for (Conversation conversation2 : (Collection<Conversation>) conversationsById.values()) {
            conversation2.context.clearTtr();
        }
        conversationsByTarget.clear();
        conversationsById.clear();
    }

    /**
     * Backfills conversationsById from the target's conversation, then applies that target's
     * stored off-hours end time, with -1 when none is stored; nothing happens for an unknown
     * target.
     */
    public final void indexConversation(String targetId) {
        Conversation conversation = (Conversation) conversationsByTarget.get(targetId);
        if (conversation != null) {
            String conversationId = conversation.conversationId;
            // Adds only when the id is non-null and not yet indexed, so an existing entry under
            // that id is never overwritten here.
            if (!(conversationId == null || conversationsById.get(conversationId) != null)) {
                conversationsById.put(conversationId, conversation);
            }
        }
        if (conversation != null) {
            conversation.context.handleOffHours(targetId, Preferences.getInstance().getLong("TILL_WHEN_OFF_HOURS", targetId, -1L));
        }
    }

    /**
     * Writes both maps, so a conversation with a null id is stored under the null key of
     * conversationsById; the log shows conversation.targetId, which can differ from the key passed
     * in.
     */
    public final void putConversation(String targetId, Conversation conversation) {
        conversationsByTarget.put(targetId, conversation);
        conversationsById.put(conversation.conversationId, conversation);
        StringUtils.logAppend(StringUtils.builder("Putting conversation in ConversationMap. Conversation Id: ")
                .append(conversation.conversationId).append(" targetId: "), conversation.targetId, Logger.INSTANCE, "AmsConversations");
    }

    /**
     * Lookup by target that also repairs conversationsById the same way indexConversation does, so
     * any later lookup by id finds a conversation that was reached by target.
     */
    public final Conversation getConversationByTarget(String targetId) {
        Conversation conversation = (Conversation) conversationsByTarget.get(targetId);
        if (!(conversation == null || conversation.conversationId == null || conversationsById.get(conversation.conversationId) != null)) {
            conversationsById.put(conversation.conversationId, conversation);
        }
        return conversation;
    }

    /**
     * Returns an empty set when nothing is stored; addUmsConversationId copies the returned set
     * before adding, because SharedPreferences sets must not be modified in place.
     */
    public final Set getUmsConversationIds(String brandId) {
        Preferences preferences = Preferences.getInstance();
        HashSet<String> defaultSet = new HashSet<>();
        return Preferences.sharedPreferences.getStringSet(preferences.buildKey("KEY_UMS_CONVERSATION_SET", brandId), defaultSet);
    }

    /**
     * True only for a known target whose conversation is OPEN; the lookup also runs the
     * conversationsById backfill.
     */
    public final boolean isActiveConversation(String targetId) {
        Conversation conversationByTarget = getConversationByTarget(targetId);
        return conversationByTarget != null && conversationByTarget.state == ConversationState.OPEN;
    }

    /**
     * Synchronized with hasFetchFailed on this store; the flag is kept per brand id.
     */
    public final synchronized void setFetchFailed(String brandId, boolean failed) {
        this.sessions.setBoolean("FAILED_TO_FETCH_CONVERSATION_FIRST_TIME", brandId, failed);
    }

    /**
     * Returns false for a brand that never had the flag written.
     */
    public final synchronized boolean hasFetchFailed(String brandId) {
        return this.sessions.getBoolean("FAILED_TO_FETCH_CONVERSATION_FIRST_TIME", brandId, false);
    }

    /**
     * Indexes the new conversation first and records it as the brand's latest open conversation
     * when it is open, then schedules the remaining work in the background and returns without
     * waiting for it.
     */
    public final Conversation createConversation(ConversationData data) {
        Conversation conversation = new Conversation(data);
        putConversation(data.targetId, conversation);
        saveLatestOpenConversationId(conversation);
        App.runAsync(new androidx.emoji2.text.n_2(this, conversation, data, 11));
        return conversation;
    }

    /**
     * Builds the placeholder for a request in flight: id "TEMP_CONVERSATION", the given state, TTR
     * type NORMAL and the request id. Every placeholder shares that id, so conversationsById holds
     * only the most recent one under it.
     */
    public final void createTempConversation(String targetId, String brandId, ConversationState conversationState, long requestId) {
        Conversation conversation = new Conversation(targetId, brandId);
        conversation.conversationId = "TEMP_CONVERSATION";
        conversation.state = conversationState;
        conversation.setTtrType(TtrType.NORMAL);
        conversation.requestId = requestId;
        putConversation(targetId, conversation);
        App.runAsync(new DispatchTask(this, conversation, 23));
    }

    /**
     * The state is sent as its enum ordinal, so receivers must decode it with the same
     * ConversationState order.
     */
    public static void broadcastCsatUpdate(Conversation conversation, String assignedAgent) {
        Bundle bundle = new Bundle();
        bundle.putString("CONVERSATION_TARGET_ID", conversation.targetId);
        bundle.putString("CONVERSATION_ID", conversation.conversationId);
        bundle.putInt("CONVERSATION_STATE", conversation.state.ordinal());
        bundle.putString("CONVERSATION_ASSIGNED_AGENT", assignedAgent);
        // Sends the CSAT status's numeric value, the same number toContentValues stores in
        // csat_status.
        bundle.putInt("CONVERSATION_SHOWED_CSAT", conversation.getCsatStatus().value);
        Logger.INSTANCE.debug("AmsConversations", "Sending Conversation CSAT update with : " + bundle);
        App.broadcast("BROADCAST_UPDATE_CSAT_CONVERSATION", bundle);
    }

    /**
     * Carries target id, conversation id and state ordinal only; saveConversation,
     * onConversationCreated and onConversationRequestFailed send it after changing a conversation.
     */
    public static void broadcastConversationUpdate(Conversation conversation) {
        Bundle bundle = new Bundle();
        bundle.putString("CONVERSATION_TARGET_ID", conversation.targetId);
        bundle.putString("CONVERSATION_ID", conversation.conversationId);
        bundle.putInt("CONVERSATION_STATE", conversation.state.ordinal());
        Logger.INSTANCE.debug("AmsConversations", "Sending Conversation update with : " + bundle);
        App.broadcast("BROADCAST_UPDATE_CONVERSATION", bundle);
    }

    /**
     * Unlike the other broadcasts, this one carries no state, only the ids and the assigned agent.
     */
    public static void broadcastAutoClosed(Conversation conversation, String assignedAgent) {
        Bundle bundle = new Bundle();
        bundle.putString("CONVERSATION_TARGET_ID", conversation.targetId);
        bundle.putString("CONVERSATION_ID", conversation.conversationId);
        bundle.putString("CONVERSATION_ASSIGNED_AGENT", assignedAgent);
        Logger.INSTANCE.debug("AmsConversations", "Sending Conversation autoClosed update with : " + bundle);
        App.broadcast("BROADCAST_UPDATE_CONVERSATION_CLOSED", bundle);
    }

    // A CSAT survey is skipped for system/timeout closes and once its expiration window has passed.
    public final boolean shouldShowCsat(CloseReason closeReason, String userId, long endTimestamp, boolean showCsat) {
        // The window is measured from the end time shifted by the user's clock offset. Example: 10
        // minutes (600,000 ms), offset 2,000 and endTimestamp 1,000,000 give endTime 1,002,000; at
        // now 1,500,000 the 498,000 ms elapsed are within the window and true is returned, and at
        // 1,700,000 the 698,000 ms exceed it and false is returned.
        if (showCsat) {
            if (closeReason == CloseReason.TIMEOUT || closeReason == CloseReason.SYSTEM) {
                Logger.INSTANCE.debug("AmsConversations", "Updating closed conversation. Close Reason = System. do not update UI.");
            } else {
                int expirationInMinutes = ViewFinder.getInt(IntSetting.csatSurveyExpirationInMinutes);
                // A configured expiration of 0 means the survey never expires.
                if (expirationInMinutes == 0) {
                    return showCsat;
                }
                // The offset is added to the server-side end time before comparing it with the
                // local System.currentTimeMillis().
                long offset = this.services.clockOffsets.getOffset(userId);
                long currentTimeMillis = System.currentTimeMillis();
                long endTime = offset + endTimestamp;
                if (currentTimeMillis - endTime <= TimeUnit.MINUTES.toMillis((long) expirationInMinutes)) {
                    return showCsat;
                }
                Logger.INSTANCE.debug("AmsConversations",
                        "Closing conversation- time expired for CSAT. endTime = " + endTime + " expirationInMinutes = " + expirationInMinutes);
            }
            // Reached both for TIMEOUT or SYSTEM closes and for an expired window; a false input
            // is returned unchanged.
            showCsat = false;
        }
        return showCsat;
    }

    /**
     * Three outcomes: NO_NEED_TO_SHOW when no survey is shown, the state held by data.assignee
     * when a survey is shown and the holder exists, and NOT_SHOWN when a survey is shown but there
     * is no holder.
     */
    public static CsatState resolveCsatState(ConversationData data, boolean showCsat) {
        CsatState csatState = CsatState.NOT_SHOWN;
        if (showCsat) {
            ValueHolder assignee = data.assignee;
            if (assignee != null) {
                Logger.INSTANCE.debug("CSAT", StringUtils.builder("CSAT state = ").append(((CsatState) assignee.value).name()).toString());
                csatState = (CsatState) assignee.value;
            }
        } else {
            csatState = CsatState.NO_NEED_TO_SHOW;
        }
        return csatState;
    }

    /**
     * Only an open conversation updates the stored id, so closing a conversation leaves the last
     * open id in place; the id is stored encrypted with VERSION_1 under the brand id.
     */
    public final void saveLatestOpenConversationId(Conversation conversation) {
        if (conversation.isOpen()) {
            Logger.INSTANCE.debug("AmsConversations",
                    StringUtils.builder("updateConversationIdInPreferences: conversationId: ").append(conversation.conversationId).toString());
            Preferences.getInstance().setString("latest_open_conversation_id", conversation.brandId,
                    Encryptor.encrypt(EncryptionVersion.VERSION_1, conversation.conversationId));
        }
    }

    /**
     * Replaces the brand's whole stored set; apply() writes to disk in the background.
     */
    public final void saveUmsConversationIds(String brandId, Set set) {
        Logger.INSTANCE.debug("AmsConversations", StringUtils.builder("setUMSConversationIdSet size: ").append(set.size()).toString());
        Preferences preferences = Preferences.getInstance();
        Preferences.sharedPreferences.edit().putStringSet(preferences.buildKey("KEY_UMS_CONVERSATION_SET", brandId), set).apply();
    }

    /**
     * Works on a copy and writes only when the id was new; for example, adding "c2" to {"c1"}
     * saves {"c1", "c2"}, while adding "c1" again saves nothing.
     */
    public final void addUmsConversationId(String brandId, String conversationId) {
        HashSet hashSet = new HashSet(getUmsConversationIds(brandId));
        boolean add = hashSet.add(conversationId);
        Logger.INSTANCE.debug("AmsConversations", "addUMSConversationId - result = " + add + " - conversationId: " + conversationId);
        if (add) {
            saveUmsConversationIds(brandId, hashSet);
        }
    }

    /**
     * Refuses to drop an OPEN conversation; otherwise it removes the target's conversation from
     * both maps, using that conversation's own id for conversationsById.
     */
    public final void removeConversationsForTarget(String targetId) {
        if (isActiveConversation(targetId)) {
            Logger.INSTANCE.warn("AmsConversations", "removeAllConversationsFromMaps: current conversation from brand " + targetId + " is active. Did not remove");
            return;
        }
        Conversation conversation = (Conversation) conversationsByTarget.get(targetId);
        if (conversation != null) {
            String conversationId = conversation.conversationId;
            conversationsById.remove(conversationId);
            Logger logger = Logger.INSTANCE;
            StringUtils.logConcat("removeAllConversationsFromMaps: Removing conversation ID", conversationId, logger, "AmsConversations");
            conversationsByTarget.remove(targetId);
            logger.debug("AmsConversations", "Removed conversations of targetId: " + targetId);
        }
    }

    /**
     * Only conversations whose end time is past the data masking delay (level 2) are queued for a
     * refresh; their ids are recorded in refreshPendingIds before the refresh starts.
     */
    public final void refreshClosedConversation(Conversation conversation) {
        if (getDataMaskingLevel(conversation.endTimestamp) == 2) {
            StringUtils.logAppend(StringUtils.builder("refreshClosedConversation id: "), conversation.conversationId, Logger.INSTANCE, "AmsConversations");
            this.refreshPendingIds.add(conversation.conversationId);
            this.dialogRefresher.refresh(conversation);
        }
    }

    /**
     * The load runs inside the returned Deferred, so nothing is read until the caller runs it.
     */
    public final Deferred loadConversation(String targetId, String conversationId) {
        return new Deferred(new LoadConversationTask(this, conversationId, targetId, 0));
    }

    // Returns 2 once the configured masking delay (in minutes) has passed since the given time, otherwise 1.
    public final int getDataMaskingLevel(long timestamp) {
        Preferences preferences = Preferences.getInstance();
        int delayMinutes = preferences.getInt("SITE_SETTING_DATA_MASKING_PREFERENCE_KEY", "appLevelPreferences", -1);
        boolean masked = true;
        if (delayMinutes == 0) {
            return 2;
        }
        // The 60L factor makes the product a long, so large minute values do not overflow int
        // arithmetic.
        if (delayMinutes == -1 || delayMinutes * 60L * 1000L > Clock.now() - timestamp) {
            masked = false;
        }
        return !masked ? 1 : 2;
    }

    /**
     * The CSAT decision is made first and passed on to CloseConversationTask, which persists it
     * later inside the returned Deferred. The in-memory conversation changes only when its id
     * matches data.conversationId, which must be non-null; an unknown or different conversation is
     * left alone.
     */
    public final Deferred closeConversation(ConversationData data, boolean showCsat) {
        Conversation conversationByTarget = getConversationByTarget(data.targetId);
        boolean shouldShowCsat = shouldShowCsat(data.closeReason, data.userId, data.endTimestamp, showCsat);
        CsatState resolveCsatState = resolveCsatState(data, shouldShowCsat);
        if (conversationByTarget != null && data.conversationId.equals(conversationByTarget.conversationId)) {
            // Close fields and TTR are set only on the first close, so a repeated close keeps the
            // original reason and end time while the CSAT status below is still refreshed.
            if (conversationByTarget.state != ConversationState.CLOSE) {
                Logger.INSTANCE.info("AmsConversations", StringUtils.builder("Closing conversation ").append(data.conversationId)
                        .append(", close reason:").append(data.closeReason)
                        .append(", close ts:").append(data.endTimestamp).toString());
                conversationByTarget.state = ConversationState.CLOSE;
                conversationByTarget.context.clearTtr();
                conversationByTarget.closeReason = data.closeReason;
                conversationByTarget.endTimestamp = data.endTimestamp;
            }
            conversationByTarget.setCsatStatus(resolveCsatState);
        }
        return new Deferred(new CloseConversationTask(this, data, resolveCsatState, shouldShowCsat, 0));
    }

    /**
     * Answers from the table rather than the maps; a missing row, any failure while querying, or a
     * stored state other than OPEN all give false.
     */
    public final boolean isConversationOpen(String conversationId) {
        try {
            String query = "SELECT state FROM conversations WHERE conversation_id = "
                    + DatabaseUtils.sqlEscapeString(conversationId) + " LIMIT 1";
            try (Cursor cursor = ((Database) this.database).rawQuery(query)) {
                // An empty result returns false before any column is read.
                if (!cursor.moveToFirst() || cursor.getCount() != 1) {
                    return false;
                }
                // The stored value is the ordinal written by toContentValues; the -1 written for a
                // null state makes the array access below throw, and the catch then returns false.
                int stateIndex = cursor.getInt(0);
                ConversationState[] states = ConversationState.values();
                // Unknown state values are treated as closed.
                return (states.length > stateIndex ? states[stateIndex] : ConversationState.CLOSE) == ConversationState.OPEN;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Enum fields are stored as ordinals, with -1 for null, so ConversationState, TtrType and
     * CloseReason must keep their order for stored rows to read back the same; CSAT is stored as
     * its numeric value.
     */
    public static ContentValues toContentValues(Conversation conversation) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("conversation_id", conversation.conversationId);
        contentValues.put("brand_id", conversation.brandId);
        contentValues.put("target_id", conversation.targetId);
        ConversationState conversationState = conversation.state;
        contentValues.put("state", Integer.valueOf(conversationState != null ? conversationState.ordinal() : -1));
        TtrType ttrType = conversation.ttrType;
        contentValues.put("ttr_type", Integer.valueOf(ttrType != null ? ttrType.ordinal() : -1));
        contentValues.put("request_id", Long.valueOf(conversation.requestId));
        CloseReason closeReason = conversation.closeReason;
        contentValues.put("close_reason", Integer.valueOf(closeReason != null ? closeReason.ordinal() : -1));
        contentValues.put("start_timestamp", Long.valueOf(conversation.startTimestamp));
        contentValues.put("end_timestamp", Long.valueOf(conversation.endTimestamp));
        contentValues.put("csat_status", Integer.valueOf(conversation.getCsatStatus().value));
        contentValues.put("unread_msg_count", Integer.valueOf(conversation.unreadMsgCount));
        return contentValues;
    }

    /**
     * Reads only the first row and closes the cursor on every path; returns null for a null or
     * empty cursor.
     */
    public static Conversation fromCursor(Cursor cursor) {
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return new Conversation(cursor);
                }
            } finally {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Stores the conversation's current values (inserted when not stored yet).
     */
    public final void saveConversation(Conversation conversation) {
        // Update first, then insert when no row matched, so a second save of the same conversation
        // rewrites its row instead of adding one; the broadcast follows the write on the same
        // background thread.
        App.runAsync(() -> {
            ContentValues values = toContentValues(conversation);
            if (((Database) this.database).update(values, "conversation_id=?", new String[]{conversation.conversationId}) <= 0) {
                ((Database) this.database).insert(values);
            }
            broadcastConversationUpdate(conversation);
        });
    }

    /**
     * The server opened the conversation asked for: the temporary conversation takes its id and
     * becomes open.
     */
    public final void onConversationCreated(String targetId, String brandId, String conversationId) {
        // When no conversation exists for the target, a fresh one is created with the local time
        // as its start; otherwise the placeholder object itself is reused and re-keyed.
        Conversation conversation = getConversationByTarget(targetId);
        if (conversation == null) {
            conversation = new Conversation(targetId, brandId);
            conversation.startTimestamp = System.currentTimeMillis();
        }
        // Drops the placeholder key before re-indexing, so conversationsById does not keep the
        // conversation under both the temporary and the real id.
        conversationsById.remove("TEMP_CONVERSATION");
        conversation.conversationId = conversationId;
        conversation.state = ConversationState.OPEN;
        putConversation(targetId, conversation);
        saveLatestOpenConversationId(conversation);
        ((Database) this.database).delete("conversation_id=?", new String[]{"TEMP_CONVERSATION"});
        ContentValues values = toContentValues(conversation);
        if (((Database) this.database).update(values, "conversation_id=?", new String[]{conversationId}) <= 0) {
            ((Database) this.database).insert(values);
        }
        // Records the id in the brand's UMS set only after the row is stored; the broadcast comes
        // last, so listeners see the stored state.
        addUmsConversationId(brandId, conversationId);
        broadcastConversationUpdate(conversation);
    }

    /**
     * The server refused to open a conversation: the temporary one is closed.
     */
    public final void onConversationRequestFailed(String targetId) {
        Conversation conversation = getConversationByTarget(targetId);
        // Only a conversation still carrying the placeholder id is closed; if the target already
        // has a real conversation, a late failure changes nothing.
        if (conversation != null && "TEMP_CONVERSATION".equals(conversation.conversationId)) {
            conversation.state = ConversationState.CLOSE;
            conversation.endTimestamp = System.currentTimeMillis();
            // Removal of the placeholder is scheduled in the background, while the broadcast below
            // is sent at once and can reach listeners before the removal runs.
            App.runAsync(new RemoveTempConversationTask(this)::call);
            broadcastConversationUpdate(conversation);
        }
    }

    /** Conversation requests awaiting their answer, by temporary id (their answer removes them). */
    public static final class TempRequests {
        public final java.util.LinkedList<Long> ids = new java.util.LinkedList<>();
    }
}
