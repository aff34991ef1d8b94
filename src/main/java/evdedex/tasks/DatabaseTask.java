/*
 * Implements four callback interfaces, and each method picks its behavior by taskId. apply either
 * reads event rows into wrappers or, for taskId 1, writes one event with its context, payload
 * chunks and metadata. call counts stored files or posts a message update. onResult handles a
 * resolve result, a finished update or a welcome check. execute stores an event by running a
 * taskId 1 instance through inTransaction and then schedules its context. The three-argument
 * constructor fixes taskId 2, which apply's default branch serves.
 */
package evdedex.tasks;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Base64;

import androidx.emoji2.text.n_2;

import ams.core.ActiveDialog;
import ams.core.ConversationData;
import ams.core.Conversation;
import ams.core.ConversationRepository;
import ams.core.FileRepository;

import platform.App;

import com.evdedex.infra.model.LPWelcomeMessage;

import eventstore.EventWrapper;
import eventstore.Executable;
import transport.store.SqliteEventStore;

import infra.ResultCallback2;

import transport.sync.DbOperation;

import transport.util.ByteArrayUtils;
import transportcore.EncodingName;
import transport.EncodedPayload;
import transport.EventData;
import transport.EventDataBuilder;
import transport.FeatureFlags;
import transport.TransportContext;
import priority.PriorityMapper;
import app.dispatch.WorkScheduler;
import chat.command.ResolveConversationCommand;
import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import logging.Logger;
import text.StringUtils;
import sql.SqlBuilder;
import app.callback.Database;
import app.callback.ResultHandler;
import app.callback.ResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

// Database and event store work, selected by taskId
public final class DatabaseTask implements DbOperation, Executable, ResultListener, ResultHandler {
   /**
    * The same taskId means different work in each method. For example, apply has only case 1 and a
    * default.
    */
   public final int taskId;
   public final Object target;
   public final Object extra;
   public final Object payload;

   @Override
   public final Object apply(Object dbh) {
      switch (taskId) {
         default: {
            // Columns are read by position: 0 id, 1 transport name, 2 event ms, 3 uptime ms, 4
            // encoding, 5 inline bytes, 6 code and 7 inline flag.
            Cursor cursor = (Cursor) dbh;
            SqliteEventStore ses = (SqliteEventStore) target;
            List pendingEvents = (List) extra;
            TransportContext transportContext = (TransportContext) payload;

            while (cursor.moveToNext()) {
               long id = cursor.getLong(0);
               boolean inline = cursor.getInt(7) != 0;
               EventDataBuilder builder = new EventDataBuilder();
               // The metadata map stays empty here; this branch does not read event_metadata.
               builder.metadata = new HashMap();
               builder.setTransportName(cursor.getString(1));
               builder.setEventMillis(cursor.getLong(2));
               builder.setUptimeMillis(cursor.getLong(3));
               Object payloadData;
               // Inline rows carry their bytes in column 5. Other rows are rebuilt from
               // event_payloads chunks ordered by sequence_num and combined by
               // ByteArrayUtils.READ_BYTES. A null encoding falls back to DEFAULT_ENCODING.
               if (inline) {
                  String encoding = cursor.getString(4);
                  payloadData = new EncodedPayload(encoding == null ? SqliteEventStore.DEFAULT_ENCODING : new EncodingName(encoding), cursor.getBlob(5));
               } else {
                  String encoding = cursor.getString(4);
                  payloadData = SqliteEventStore.readCursor(ses.getDb().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)}, null, null, "sequence_num"), ByteArrayUtils.READ_BYTES);
                  payloadData = new EncodedPayload(encoding == null ? SqliteEventStore.DEFAULT_ENCODING : new EncodingName(encoding), (byte[]) payloadData);
               }
               builder.encodedPayload = (EncodedPayload) payloadData;
               // code is set only when the column is not null.
               if (!cursor.isNull(6)) {
                  builder.code = Integer.valueOf(cursor.getInt(6));
               }

               EventData eventData = builder.build();
               // Each event goes into the caller's list with its row id and the given context, and
               // apply itself returns null.
               pendingEvents.add(new EventWrapper(id, transportContext, eventData));
            }
            return null; }
         case 1: {
            SqliteEventStore ses = (SqliteEventStore) target;
            TransportContext transportContext = (TransportContext) payload;
            EventData eventData = (EventData) extra;
            SQLiteDatabase db = (SQLiteDatabase) dbh;

            EncodingName encodingName = SqliteEventStore.DEFAULT_ENCODING;
            // Storage used is pages times page size; for example, 1000 pages × 4096 bytes gives
            // 4,096,000 bytes. Reaching the limit returns -1 before any row is inserted.
            long pageCount = ses.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
            long pageSize = ses.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong();
            if (pageSize * pageCount >= ses.config.maxStorageSizeBytes) return -1L; // drop event if we exceed the max size

            // An existing context row's id is reused. Otherwise a new row is inserted with
            // next_request_ms 0 and extras Base64-encoded with flag 0 (DEFAULT). eventId briefly
            // holds this context id.
            Long idObj = ses.getTransportContextId(db, transportContext);
            long eventId;
            if (idObj != null) {
               eventId = idObj;
            } else {
               ContentValues ctx = new ContentValues();
               ctx.put("backend_name", transportContext.backendName);
               ctx.put("priority", PriorityMapper.toValue(transportContext.priority));
               ctx.put("next_request_ms", 0);
               if (transportContext.extras != null) {
                  ctx.put("extras", Base64.encodeToString(transportContext.extras, 0));
               }
               eventId = db.insert("transport_contexts", null, ctx);
            }

            int payloadLength = ses.config.maxBlobSizeBytes;
            EncodedPayload encodedPayload = eventData.encodedPayload;
            byte[] payloadBytes = encodedPayload.bytes;
            // Payloads up to maxBlobSizeBytes are stored inline. Larger ones leave an empty
            // payload in events, and their bytes are split into event_payloads rows.
            boolean inline = payloadBytes.length <= payloadLength;

            ContentValues ev = new ContentValues();
            ev.put("context_id", eventId);
            ev.put("transport_name", eventData.transportName);
            ev.put("timestamp_ms", eventData.eventMillis);
            ev.put("uptime_ms", eventData.uptimeMillis);
            ev.put("payload_encoding", encodedPayload.encoding.name);
            ev.put("code", eventData.code);
            ev.put("num_attempts", 0);
            ev.put("inline", inline);
            ev.put("payload", inline ? encodedPayload.bytes : new byte[0]);
            eventId = db.insert("events", null, ev);
            if (!inline) {
               // Example: 10,000 bytes with a 4096 limit gives ceil(2.44) = 3 chunks, [0,4096),
               // [4096,8192) and [8192,10000). They get sequence_num 1 to 3, the order the read
               // branch sorts by.
               int numChunks = (int) Math.ceil((double) payloadBytes.length / (double) payloadLength);
               for (int c = 1; c <= numChunks; c++) {
                  int start = (c - 1) * payloadLength;
                  int end = Math.min(c * payloadLength, payloadBytes.length);
                  byte[] chunk = Arrays.copyOfRange(payloadBytes, start, end);
                  ContentValues chunkValues = new ContentValues();
                  chunkValues.put("event_id", eventId);
                  chunkValues.put("sequence_num", c);
                  chunkValues.put("bytes", chunk);
                  db.insert("event_payloads", null, chunkValues);
               }
            }

            // One event_metadata row is written per entry, all tied to the new event id.
            for (Map.Entry<String, String> metadata : Collections.unmodifiableMap(eventData.metadata).entrySet()) {
               ContentValues metaValues = new ContentValues();
               metaValues.put("event_id", eventId);
               metaValues.put("name", metadata.getKey());
               metaValues.put("value", metadata.getValue());
               db.insert("event_metadata", null, metaValues);
            }

            // This is the events insert result, which SQLiteDatabase.insert sets to -1 on failure.
            return eventId; }
      }
   }

   @Override
   public final Object call() {
      switch (taskId) {
         case 6: {
            // Counts file rows with a non-empty localUrl whose message belongs to a dialog of the
            // target. fileType is placed verbatim inside IN (...) and compared against
            // LOWER(fileType), so it must be a ready-made lowercase list such as 'jpg','png'.
            FileRepository repo = (FileRepository) target;
            String targetId = (String) payload;
            String fileType = (String) extra;
            StringBuilder sb;
            sb = new StringBuilder();
            sb.append("select count(*) from ");
            sb.append("files");
            sb.append(", ");
            sb.append("messages");
            sb.append(", ");
            SqlBuilder.appendAll(sb, "dialogs", " where ", "dialogs", ".");
            SqlBuilder.appendAll(sb, "target_id", "=", "?", " and ");
            sb.append("localUrl");
            sb.append(" <> '' ");
            if (fileType != null) {
               SqlBuilder.appendAll(sb, " and LOWER(", "files", ".", "fileType");
               sb.append(") in (");
               sb.append(fileType);
               sb.append(") ");
            }
            SqlBuilder.appendAll(sb, " and ", "dialogs", ".", "dialog_id");
            SqlBuilder.appendAll(sb, "=", "messages", ".", "dialogId");
            SqlBuilder.appendAll(sb, " and ", "files", ".", "relatedMessageRowID");
            String query = sb.append("=").append("messages").append(".").append("_id").toString();

            Database db = (Database) repo.database;
            int count = 0;
            Cursor cursor = db.rawQuery(query, targetId);

            // count stays 0 when the cursor is null or has no row.
            if (cursor != null) {
               try {
                  if (cursor.moveToFirst()) {
                     count = cursor.getInt(0);
                     Logger.INSTANCE.debug("AmsFiles", "query: number of records with localUrl: " + count);
                  }
               } finally {
                  cursor.close();
               }
            }
            return count; }
         default: {
            ConversationRepository msgRepo = (ConversationRepository) target;
            ArrayList chatMessages = (ArrayList) payload;
            String msgCSN = (String) extra;
            // A null list skips everything. Otherwise the repository, the messages and the id are
            // handed to App.post, and null is returned right after posting.
            if (chatMessages != null) {
               Logger.INSTANCE.debug("AmsMessages", "updateMultipleMessages: Start updating messages for dialogId = " + msgCSN);
               App.post(new n_2(msgRepo, chatMessages, msgCSN, 16));
            }
            return null; }
      }
   }

   @Override
   public final void onResult(Object o) {
      switch(taskId) {
         case 4: {
            ResolveConversationCommand resolver = (ResolveConversationCommand) target;
            ArrayList dialogsArrayList = (ArrayList) payload;
            ConversationData closeRequest = (ConversationData) extra;
            Conversation handler = (Conversation) o;

            // With a non-null result, each open dialog in the list is closed through
            // updateClosedDialog and awaited one at a time. The callback still gets "" when the
            // result is null.
            if (handler != null) {
               Iterator dialogsIterator = dialogsArrayList.iterator();
               while (dialogsIterator.hasNext()) {
                  ActiveDialog activeDialog = (ActiveDialog) dialogsIterator.next();
                  if (activeDialog.isOpen()) {
                     activeDialog = (ActiveDialog) ((AppContext) ChatDispatcher.getInstance().owner)
                     .dialogStore.updateClosedDialog(closeRequest, activeDialog, false).await();
                     StringUtils.logAppended(StringUtils.startBuilder("Updating closed dialog. "), activeDialog.dialogId, Logger.INSTANCE, "ResolveConversationCommand");
                  }
               }
            }

            ResultCallback2 callback = resolver.callback;
            if (callback != null) {
               callback.onSuccess("");
            }
            return; }
         case 5: {
            ArrayList userMessages = (ArrayList) target;
            ActiveDialog activeDialog = (ActiveDialog) payload;
            ResultCallback2 appSuccessCallback = (ResultCallback2) extra;
            Void aVoid = (Void) o;
            // Logs how many messages were updated, then passes the dialog itself to the success
            // callback.
            StringUtils.logAppended(StringUtils.startBuilder("Finished updating ").append(userMessages.size()).append(" messages for dialog id "), activeDialog.dialogId, Logger.INSTANCE, "AmsDialogs");
            appSuccessCallback.onSuccess(activeDialog);
            return; }
         default: {
            ConversationRepository repository = (ConversationRepository) target;
            String dialogId = (String) payload;
            LPWelcomeMessage lpWelcomeMessage = (LPWelcomeMessage) extra;
            String somePayload = (String) o;
            // TextUtils.isEmpty counts null as empty, so both a null and an empty result add the
            // welcome message.
            if (TextUtils.isEmpty(somePayload)) {
               Logger.INSTANCE.debug("ConversationUtils", "addWelcomeMessage: Adding welcome message from view params");
               repository.addWelcomeMessage(dialogId, lpWelcomeMessage);
            }
            return; }
      }
   }

   @Override
   public final Object execute() {
      EventDispatcher ed = (EventDispatcher) target;
      TransportContext transportContext = (TransportContext) payload;
      EventData eventData = (EventData) extra;
      SqliteEventStore sqliteEventStore = (SqliteEventStore) ed.eventStore;
      FeatureFlags.logDebug("SQLiteEventStore", "Storing event with priority=%s, name=%s for destination %s", transportContext.priority, eventData.transportName, transportContext.backendName);
      ((Long) sqliteEventStore.inTransaction(new DatabaseTask(sqliteEventStore, transportContext, eventData, 1))).longValue();
      ((WorkScheduler) ed.scheduler).schedule(transportContext, 1, false);
      return null;
   }

   /**
    * The argument order is target, payload, extra, then taskId, which differs from the order the
    * fields are declared.
    */
   public DatabaseTask(Object target, Object payload, Object extra, int taskId) {
      this.taskId = taskId;
      this.target = target;
      this.payload = payload;
      this.extra = extra;
   }

   /**
    * taskId 2 matches no case in apply, so this instance reads a cursor in apply's default branch.
    * The list goes in extra and the context in payload.
    */
   public DatabaseTask(SqliteEventStore sqliteEventStore, List list, TransportContext transportContext) {
      this.taskId = 2;
      this.target = sqliteEventStore;
      this.extra = list;
      this.payload = transportContext;
   }
}
