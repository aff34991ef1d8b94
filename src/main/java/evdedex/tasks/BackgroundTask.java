/*
 * A Runnable with four untyped slots and an integer kind; run() casts the slots to whatever types
 * that kind needs. Kind 0 hands an event to a registered transport backend and queues it for
 * storage, and kind 1 places a welcome message in a chat list. Kinds 2 and 3 update a conversation
 * or dialog row and announce the change, kind 4 sends read acks for unread messages, and kind 5
 * merges and handles dialogs after a conversation change. Any other kind copies a response body
 * into a file. If the slot types do not match the kind, run() throws ClassCastException.
 */
package evdedex.tasks;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.v4.media.session.j_2;
import android.text.TextUtils;

import ams.core.ActiveDialog;
import ams.core.ChatMessage;
import ams.core.ConversationData;
import ams.core.Conversation;
import ams.core.ConversationRepository;
import ams.core.ConversationStore;
import ams.core.DialogStore;
import ams.core.FullMessageRow;
import ams.core.MessageType;

import logging.Logger;

import transportcore.ResultDispatcher;

import text.StringUtils;

import runtime.TransportBackendImpl;

import com.evdedex.infra.model.LPWelcomeMessage;

import chat.command.SendMessageCommand;

import transport.EventData;
import transport.TransportContext;

import backends.TransportBackend;

import transport.store.SqliteEventStore;

import app.messages.list.MessagesAsListLoader;

import messaging.response.ConversationChangeResponse;

import model.DialogState;

import okhttp3.ResponseBody;

import app.chat2.ChatDispatcher;

import presenter.ContentTypeF;

import app.callback.Database;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Runnable that performs one of several background jobs, selected by kind.
 */
public final class BackgroundTask implements Runnable {
   /**
    * Values 0 to 5 pick a case; every other value falls through to the file download branch.
    */
   public final int kind;
   /**
    * Each slot means something different for each kind, so callers must pass objects of the types
    * that case casts to.
    */
   public final Object owner;
   public final Object input;
   public final Object output;
   public final Object extra;

   @Override
   public final void run() {
      switch (kind) {
         case 0: {
            EventDispatcher ed = (EventDispatcher) this.owner;
            TransportContext transportContext = (TransportContext) this.input;
            ResultDispatcher resultDispatcher = (ResultDispatcher) this.output;
            EventData eventData = (EventData) this.extra;

            try {
               String backendName = transportContext.backendName;
               // The backend is looked up by the context's name. A name that is not registered
               // fails the dispatcher with an IllegalArgumentException rather than throwing.
               TransportBackend backend = ed.backendRegistry.get(backendName);
               if (backend == null) {
                  String errorMsg = String.format("Transport backend '%s' is not registered", backendName);
                  EventDispatcher.LOGGER.warning(errorMsg);
                  resultDispatcher.complete(new IllegalArgumentException(errorMsg));
               } else {
                  // The decorated event, not the one passed in, is what gets stored.
                  EventData processedEventData = ((TransportBackendImpl) backend).decorate(eventData);
                  ((SqliteEventStore) ed.guard).runOperation(new DatabaseTask(ed, transportContext, processedEventData, 0));
                  // complete(null) follows runOperation. An exception from the lookup, from
                  // decorate or from runOperation is caught below and passed to complete instead.
                  resultDispatcher.complete(null);
               }
            } catch (Exception e) {
               EventDispatcher.LOGGER.warning(StringUtils.startBuilder("Error scheduling event ").append(e.getMessage()).toString());
               resultDispatcher.complete(e);
            }
            return; }
         case 1: {
            ChatDispatcher chatDispatcher = (ChatDispatcher) this.owner;
            FullMessageRow fullMessageRow = (FullMessageRow) this.input;
            j_2 viewCallback = (j_2) this.output;
            LPWelcomeMessage lpWelcomeMessage = (LPWelcomeMessage) this.extra;
            // The full placement runs unless the row's serverSequence is -4 and the loader already
            // holds a welcome message. In that case the repository's listener is only asked to
            // refresh.
            if (fullMessageRow.messagingChatMessage.serverSequence != -4 || !((MessagesAsListLoader) chatDispatcher.owner).hasWelcomeMessage()) {
               MessagesAsListLoader loader = (MessagesAsListLoader) chatDispatcher.owner;
               MessageType loadingType = MessageType.LOADING;
               // The scan starts at the last index and walks backward; index 0 itself is never
               // examined.
               int start = loader.items.size() - 1;
               int openingOffset;
               // walk back over loading rows to the row the welcome message attaches to
               while (true) {
                  // Loading rows are stepped over. A quick-replies row means looking one row
                  // further back: if that row's serverSequence is -4, both rows are removed, and
                  // otherwise the task returns with no change. A -4 row alone means one removal.
                  // Any other row moves start one past it. Example: [A, B(-4), LOADING] ends with
                  // start 1 and offset 1, while [A, C] ends with start 2 and offset 0.
                  if (start > 0) {
                     ChatMessage msg = ((FullMessageRow) loader.items.get(start)).messagingChatMessage;
                     if (msg.messageType.equals(loadingType)) {
                        start--;
                        continue;
                     }
                     if (msg.messageType.equals(MessageType.AGENT_QUICK_REPLIES)) {
                        ArrayList items = loader.items;
                        start--;
                        if (((FullMessageRow) items.get(start)).messagingChatMessage.serverSequence == -4) {
                           openingOffset = 2;
                           break;
                        }
                        return;
                     }
                     if (msg.serverSequence == -4) {
                        openingOffset = 1;
                        break;
                     }
                     start++;
                  } else {
                     // An empty list gives start -1 here, which is clamped to 0. [A, LOADING] also
                     // ends at 0, so the insert lands before A.
                     start = 0;
                  }
                  openingOffset = 0;
                  break;
               }
               // Both removals use the same index because later rows shift down. With offset 2,
               // start points at the -4 row, and the quick-replies row moves into its place. The
               // adapter is told of each removal to stay in step with items.
               for (int end = 0; end < openingOffset; end++) {
                  loader.items.remove(start);
                  loader.adapter.onItemRemoved(start);
               }
               // When the welcome message's l field equals 2, it is inserted without the message
               // check below.
               if (lpWelcomeMessage.l == 2) {
                  loader.addWelcomeItem(start, fullMessageRow, lpWelcomeMessage);
                  viewCallback.S(true);
                  return;
               }

               ArrayList items_3 = loader.items;
               int idx = items_3.size() - 1;
               boolean noAgentOrConsumerMessages;

               // Scans from the last index down to 1 for a non-loading agent or consumer message.
               // A list whose only such message sits at index 0 still counts as having none.
               while (true) {
                  if (idx <= 0) {
                     noAgentOrConsumerMessages = true;
                     break;
                  }

                  MessageType type = ((FullMessageRow) items_3.get(idx)).messagingChatMessage.messageType;
                  if (type != loadingType && (MessageType.isAgentType(type) || MessageType.isConsumerType(type))) {
                     noAgentOrConsumerMessages = false;
                     break;
                  }
                  idx--;
               }

               // The welcome item is added only when no such message was found. S receives true
               // when the item was added and false when it was not.
               if (noAgentOrConsumerMessages) {
                  loader.addWelcomeItem(start, fullMessageRow, lpWelcomeMessage);
                  viewCallback.S(true);
                  return;
               }
               viewCallback.S(false);
               return;
            }
            // On the skipped path, the callback's l field is cast to ConversationRepository and
            // its listener refreshed.
            ConversationRepository repository = (ConversationRepository) viewCallback.l;
            repository.getListener().onRefresh();
            return; }
         case 2: {
            ConversationStore store = (ConversationStore) this.owner;
            ContentValues conversationContentValues = (ContentValues) this.input;
            ConversationData closeRequest = (ConversationData) this.output;
            Conversation conversation = (Conversation) this.extra;
            Database db = (Database) store.database;
            String whereClause = "conversation_id=?";
            String[] arguments = new String[]{ String.valueOf(closeRequest.conversationId) };
            // The row is matched by conversation id. The broadcast follows, so it is sent only
            // after update returns without throwing.
            db.update(conversationContentValues, whereClause, arguments);
            ConversationStore.broadcastConversationUpdate(conversation);
            return; }
         case 3: {
            DialogStore repository = (DialogStore) this.owner;
            ContentValues dialogValues = (ContentValues) this.input;
            String oldDialogId = (String) this.output;
            ActiveDialog updatedDialog = (ActiveDialog) this.extra;
            String whereClause = "dialog_id=?";
            String[] arguments = new String[]{ String.valueOf(oldDialogId) };
            ((Database) repository.database).update(dialogValues, whereClause, arguments);
            DialogStore.notifyDialogUpdated(updatedDialog);
            Logger.INSTANCE.log("AmsDialogs", 1, "Updated new dialog's data in DB. Dialog: " + oldDialogId);
            return; }
         case 4: {
            ConversationRepository store = (ConversationRepository) this.owner;
            String targetUserId = (String) this.input;
            String originatorId = (String) this.output;
            String targetBrandId = (String) this.extra;
            Cursor cursor = null;
            String query;

            // A user target takes priority over a brand. If both are empty, cursor stays null, no
            // retry runs and no ack is sent.
            if (!TextUtils.isEmpty(targetUserId)) {
               StringUtils.logJoined("Get all unread messages for target ", targetUserId, Logger.INSTANCE, "AmsMessages");
               // Joins messages to dialogs and keeps rows where dialog state > 1, the target
               // matches, status = 2, serverSequence >= '0' and originatorId differs from the
               // given one. The arguments follow the order of the placeholders.
               query = String.format("select m.%s, c.%s, c.%s from %s m, %s c where c.%s>? and c.%s=? and m.%s =? and m.%s=c.%s and m.%s >= '0' and m.%s != ?",
               "serverSequence", "dialog_id", "conversation_id", "messages", "dialogs", "state", "target_id", "status", "dialogId",
               "dialog_id", "serverSequence", "originatorId");
               cursor = ((Database) store.database).rawQuery(query, 1, targetUserId, 2, originatorId);
            } else if (!TextUtils.isEmpty(targetBrandId)) {
               StringUtils.logJoined("Get all unread messages for brand ", targetBrandId, Logger.INSTANCE, "AmsMessages");
               query = String.format("select m.%s, c.%s, c.%s  from %s m, %s c where c.%s=? and c.%s>? and m.%s =? and m.%s=c.%s and m.%s >= '0' and m.%s != ?",
               "serverSequence", "dialog_id", "conversation_id", "messages", "dialogs", "brand_id", "state", "status", "dialogId",
               "dialog_id", "serverSequence", "originatorId");
               // In the brand query brand_id comes first, so its arguments are ordered brand id,
               // 1, 2, originator.
               cursor = ((Database) store.database).rawQuery(query, targetBrandId, 1, 2, originatorId);
            }

            // nothing found: query again with state 0
            if (cursor != null && !cursor.moveToFirst()) {
               cursor.close();
               query = null;
               String queryArg = null;

               if (!TextUtils.isEmpty(targetUserId)) {
                  query = String.format("select m.%s, c.%s, c.%s  from %s m, %s c where c.%s=? and c.%s=? and m.%s =? and m.%s=c.%s and m.%s >= '0' and m.%s != ?",
                  "serverSequence", "dialog_id", "conversation_id", "messages", "dialogs", "target_id", "state", "status", "dialogId",
                  "dialog_id", "serverSequence", "originatorId");
                  queryArg = targetUserId;
               } else if (!TextUtils.isEmpty(targetBrandId)) {
                  query = String.format("select m.%s, c.%s, c.%s  from %s m, %s c where c.%s=? and c.%s=? and m.%s =? and m.%s=c.%s and m.%s >= '0' and m.%s != ?",
                  "serverSequence", "dialog_id", "conversation_id", "messages", "dialogs", "brand_id", "state", "status", "dialogId",
                  "dialog_id", "serverSequence", "originatorId");
                  queryArg = targetBrandId;
               }
               // queryArg holds whichever id was non-empty above, and it comes first to match the
               // placeholder order of the retry queries.
               cursor = ((Database) store.database).rawQuery(query, queryArg, 0, 2, originatorId);
            }

            // Both maps are keyed by dialog id. One collects the sequence numbers of each dialog,
            // and the other keeps the conversation id from the last row read for that dialog.
            HashMap dialogMessagesMap = new HashMap();
            HashMap dialogConversationMap = new HashMap();

            if (cursor != null) {
               try {
                  if (cursor.moveToFirst()) {
                     do {
                        String dialogId = cursor.getString(cursor.getColumnIndex("dialog_id"));
                        String conversationId = cursor.getString(cursor.getColumnIndex("conversation_id"));

                        dialogConversationMap.put(dialogId, conversationId);
                        List seqList = (List) dialogMessagesMap.get(dialogId);
                        if (seqList == null) {
                           seqList = new ArrayList();
                           dialogMessagesMap.put(dialogId, seqList);
                        }

                        int serverSeq = cursor.getInt(cursor.getColumnIndex("serverSequence"));
                        seqList.add(Integer.valueOf(serverSeq));
                     } while (cursor.moveToNext());
                  }
               } finally {
                  // The cursor is closed even if reading a column throws.
                  cursor.close();
               }
               Iterator iterator = dialogMessagesMap.keySet().iterator();
               while (iterator.hasNext()) {
                  String dialogIdKey = (String) iterator.next();
                  Logger.INSTANCE.debug("AmsMessages", StringUtils.joinToBuilder("Send a read ack to the server for dialog id ", dialogIdKey, " on the following sequences: ").append(dialogMessagesMap.get(dialogIdKey)).toString());
                  String conversationId = (String) dialogConversationMap.get(dialogIdKey);
                  // The connection URL is looked up with targetBrandId even on the user path, and
                  // it is passed as the command's brand id.
                  String brandId = store.conversations.accountsManager.getConnectionUrl(targetBrandId);
                  String consumerId = !TextUtils.isEmpty(targetUserId) ? targetUserId : targetBrandId;

                  List seqList = (List) dialogMessagesMap.get(dialogIdKey);
                  // One command goes out per dialog with all of its sequences. Example: rows
                  // (d1,5), (d1,7) and (d2,3) give two commands, d1 with [5,7] and d2 with [3].
                  SendMessageCommand sendMessageCommand = new SendMessageCommand(brandId, consumerId, dialogIdKey, conversationId, seqList);
                  sendMessageCommand.execute();
                  // A READ sent marks these rows read here, so an ack before the service's READ
                  // comes back does not send the same sequences again.
                  if (sendMessageCommand.payload == session.MessageStatus.READ) {
                     // The update covers rows in this dialog with status 2 from other originators,
                     // up to the largest acked sequence. For [5,7] that is sequences up to 7.
                     // Every list here has at least one entry, so max never sees an empty list.
                     ContentValues read = new ContentValues();
                     read.put("status", Integer.valueOf(ams.core.MessageStatus.READ.ordinal()));
                     ((Database) store.database).update(read, "dialogId =? AND status =? AND originatorId !=? AND serverSequence <=?",
                             new String[]{dialogIdKey, "2", originatorId, String.valueOf(java.util.Collections.max(seqList))});
                  }
               }
            }
            return; }
         case 5: {
            ConversationChangeResponse response = (ConversationChangeResponse) this.owner;
            ConversationData closeRequest = (ConversationData) this.input;
            ArrayList activeDialogList = (ArrayList) this.output;
            HashMap dialogUpdateList = (HashMap) this.extra;
            // The dialogs stored for the conversation are taken from await() and copied into the
            // caller's list.
            ArrayList callbackDialogs = (ArrayList) response.controller.dialogStore.queryByConversation(closeRequest.conversationId).await();
            activeDialogList.addAll(callbackDialogs);

            // Dialogs from the update map that are not already in the list, judged by
            // ActiveDialog's equals, are appended and set OPEN. Dialogs already present keep their
            // state.
            Iterator updateListIterator = dialogUpdateList.values().iterator();
            while (updateListIterator.hasNext()) {
               ActiveDialog updatedDialog = (ActiveDialog) updateListIterator.next();
               if (!activeDialogList.contains(updatedDialog)) {
                  activeDialogList.add(updatedDialog);
                  updatedDialog.setState(DialogState.OPEN);
               }
            }

            Iterator activeDialogIterator = activeDialogList.iterator();
            while (activeDialogIterator.hasNext()) {
               // Every dialog in the merged list is passed to handleDialog, in list order.
               ActiveDialog dialog = (ActiveDialog) activeDialogIterator.next();
               response.handleDialog(closeRequest, dialog);
            }
            return; }
         default: {
            ContentTypeF contentTypeF = (ContentTypeF) this.owner;
            File outputFile = (File) this.input;
            InputStream[] inArray = (InputStream[]) this.output;
            ResponseBody responseBody = (ResponseBody) this.extra;

            // try-with-resources closes the file stream; the response stream is not closed here.
            try (OutputStream os = new FileOutputStream(outputFile)) {
               byte[] buffer = new byte[4096];
               // The response stream is put into the caller's array slot before any bytes are
               // read.
               inArray[0] = responseBody.byteStream();
               int read;
               while ((read = inArray[0].read(buffer)) != -1) {
                  os.write(buffer, 0, read);
               }
               os.flush();

               // This runs only after every byte is written and flushed. An IOException reports
               // the failure instead, on the main thread.
               contentTypeF.onDownloadComplete();
            } catch (IOException e) {
               // IOException also covers a file that cannot be opened, since FileOutputStream
               // throws FileNotFoundException. Other exceptions are not caught here.
               contentTypeF.mainHandler.post(() -> contentTypeF.onDownloadFailed(e));
            }
         }
      }
   }

   /**
    * The parameter names come from kind 0, but the arguments simply fill owner, input, output and
    * extra in that order, with kind last.
    */
   public BackgroundTask(Object eventDispatcher, Object context, Object dispatcher, Object eventData, int kind) {
      this.kind = kind;
      this.owner = eventDispatcher;
      this.input = context;
      this.output = dispatcher;
      this.extra = eventData;
   }
}
