/*
 * Packs many unrelated callbacks into one class. The constructor stores a target, an argument and
 * a kind, and each switching interface method casts target and argument back to the types its
 * branch needs. call handles database work: saving a conversation or dialog, clearing a file's
 * local URL, updating the welcome message row, or finding a user. onResult reacts to finished
 * requests, while runTask and onReceive handle UI actions and broadcasts; execute and onYes ignore
 * kind. A kind is only handled by the method whose switch names it, and any other kind falls into
 * that method's default branch and its casts.
 */
package app.dispatch;

import pending.PendingRequest;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.fragment.app.q_2;

import ams.core.AttachmentInfo;
import ams.core.ChatMessage;
import ams.core.Conversation;
import ams.core.ConversationData;
import ams.core.ConversationRepository;
import ams.core.ConversationStore;
import ams.core.DialogStore;
import ams.core.FileRepository;
import ams.core.FormRegistry;
import ams.core.MessageStatus;
import ams.core.MessagingEventListener;
import ams.core.ActiveDialog;
import ams.core.UserStore;
import ams.core.UserProfile2;

import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import app.conversation.PendingDepositHandler;
import app.dialog.listeners.AppDialogs;
import app.dialog.listeners.DialogCallback;
import app.filesharing.DownloadListener;
import app.filesharing.DownloadResultCallback;
import app.filesharing.FileDownloadTask;
import app.filesharing.FileSharingManager;
import app.more.ClickAction;
import app.more.MoreFragment;
import app.settings.SettingsFragment;
import app.settings.SettingsRowTarget;
import app.task.ConversationRefresher;
import app.task.LicenceFragment;
import app.task.TaskManager;
import com.google.android.material.textfield.h_2;

import com.evtario.sportpesa.fundsmodule.data.models.PendingWithdraw;

import chat.command.SendMessageCommand;
import chat.command.SendMessageWithUrlCommand;

import platform.App;

import messaging.R;
import messaging.agent.AgentProfileRequest;
import messaging.profile.AgentRequestState;
import messaging.protocol.LoadingIndicator;
import messaging.response.ConversationChangeResponse;

import infra.BroadcastCallback;
import infra.LocalReceiverRegistration;

import logging.Logger;

import app.contact.ContactAction;

import app.launch.Launcher;

import app.style.Style;

import transport.sync.DbOperation;

import config.ViewFinder;

import model.DialogState;

import app.callback.Database;
import app.callback.ResultHandler;
import app.callback.ResultListener;

import welcome.WelcomeMessageStore;

import tracking.FundsTracker;

import transport.store.EventQuery;
import transport.store.SqliteEventStore;

import transport.TransportContext;

import app.attachment.LoadStatus;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Kinds in use per method: call uses 8, 9, 10, 11 and default; onResult uses 1, 3, 4, 5, 12, 14,
 * 15, 16 and default; runTask uses 18 and default; onReceive uses 2, 6 and default.
 */
public final class TaskDispatcher implements DbOperation, ResultListener, BroadcastCallback, ResultHandler, SettingsRowTarget, DialogCallback, ClickAction {
   /**
    * Fixed at construction. Every switching method reads it to pick the branch, and so to decide
    * how target and argument are cast.
    */
   public final int kind;

   /**
    * Object acted on by the branch. Its concrete type differs per kind, for example a store, a
    * fragment or a manager.
    */
   public final Object target;
   /**
    * Value passed to the target. It may be an entity, an id string or a queue, depending on kind.
    */
   public final Object argument;

    // Covers several callbacks, distinguished by `kind`.
    public TaskDispatcher(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() {
      switch (kind) {
          case 8:
              {
                  // Kind 8 inserts the conversation's content values, broadcasts the update, and
                  // returns the same conversation object it was given.
                  ConversationStore conversationStore = (ConversationStore) this.target;
                  Conversation conversation = (Conversation) this.argument;
                  ((Database) conversationStore.database).insert(ConversationStore.toContentValues(conversation));
                  ConversationStore.broadcastConversationUpdate(conversation);
                  Logger.instance.debug("AmsConversations", "Finished updating conversation with server id");
                  return conversation;
              }
          case 9:
              {
                  // Kind 9 mirrors kind 8 for a dialog: insert, notify, then return the dialog
                  // that was passed in.
                  DialogStore dialogStore = (DialogStore) this.target;
                  ActiveDialog dialog = (ActiveDialog) this.argument;
                  ((Database) dialogStore.database).insert(DialogStore.toContentValues(dialog));
                  DialogStore.onDialogUpdated(dialog);
                  Logger.instance.debug("AmsDialogs", "Finished updating dialog with server id");
                  return dialog;
              }
          case 10:
              {
                  FileRepository fileRepository = (FileRepository) this.target;
                  String localUrl = (String) this.argument;
                  Logger logger = Logger.instance;
                  logger.debug("AmsFiles", "query: searching and removing localUrl: " + localUrl);
                  // Clears rather than deletes. Matching rows stay in place with an empty localUrl
                  // and loadStatus 0.
                  ContentValues values = new ContentValues();
                  values.put("localUrl", "");
                  values.put("loadStatus", Integer.valueOf(0));
                  AttachmentInfo attachmentInfo = null;
                  // The lookup must run before the update, because afterwards no row matches this
                  // localUrl any more. Only the first match's related message row id is kept.
                  Cursor cursor = ((Database) fileRepository.database).query(null, "localUrl=? ", new String[]{localUrl});
                  if (cursor != null) {
                     try {
                        if (cursor.moveToFirst()) {
                           attachmentInfo = AttachmentInfo.fromCursor(cursor);
                        }
                     } finally {
                        cursor.close();
                     }
                  }

                  // -1 means no attachment was found. A negative row id stored on a found
                  // attachment is treated the same way: a warning is logged and no message refresh
                  // happens.
                  long messageRowId = -1L;
                  if (attachmentInfo != null) {
                     messageRowId = attachmentInfo.relatedMessageRowId;
                  }

                  int removedCount = ((Database) fileRepository.database).update(values, "localUrl=?", new String[]{localUrl});
                  ConversationRepository messageStore = ((AppContext) ChatDispatcher.getInstance().owner).messageStore;
                  if (messageRowId < 0L) {
                     logger.warn("AmsMessages", "updateMessageFileChanged cannot be lower than zero! " + messageRowId);
                  } else {
                     // Copied into an effectively final local so the lambda can capture it. The
                     // refresh is handed to App.runAsync instead of running inline.
                     long rowId = messageRowId;
                     App.runAsync(() -> messageStore.updateMessageByRowId(rowId));
                  }
                  logger.debug("AmsFiles", "query: removed " + removedCount + " records");
                  // Returns the number of rows the update changed. For example, two attachments
                  // sharing one localUrl give 2, while only the first one's message is refreshed.
                  return removedCount;
              }
          case 11:
              {
                  ConversationRepository messageStore = (ConversationRepository) this.target;
                  ChatMessage message = (ChatMessage) this.argument;
                  // Any exception from building values, the update or the metadata step is logged
                  // and swallowed, so the caller gets null just as on success.
                  try {
                     // The bound values go in order to serverSequence and dialogId: the row with
                     // serverSequence -5 in the dialog KEY_WELCOME_DIALOG_ID.
                     String[] selectionArgs = new String[]{"-5", "KEY_WELCOME_DIALOG_ID"};
                     ContentValues values = messageStore.getContentValues(message);
                     App.prepareValues(values);
                     // When no row was updated, the metadata step is skipped. Every path of kind
                     // 11 returns null.
                     if (((Database) messageStore.database).update(values, "serverSequence =? AND dialogId =?", selectionArgs) <= 0) {
                        return null;
                     }

                     messageStore.prepareWelcomeMessageMetadata(message, null);
                  } catch (Exception e) {
                     Logger.instance.errorWithException("AmsMessages", 340, "Exception updating last outbound message", e);
                  }

                  return null;
              }
          default:
              {
                  UserStore userStore = (UserStore) this.target;
                  String originatorId = (String) this.argument;
                  Object user = null;
                  // Returns the first matching user, or null when the cursor is null or empty.
                  // String.valueOf turns a null id into the text "null", which is then used as the
                  // query value.
                  Cursor cursor = ((Database) userStore.database).query(null, "originatorId=?", new String[]{String.valueOf(originatorId)});
                  if (cursor != null) {
                     try {
                        if (cursor.moveToFirst()) {
                           user = userStore.fromCursor(cursor);
                        }
                     } finally {
                        cursor.close();
                     }
                  }
                  return user;
              }
      }
    }

    @Override
    public final Object execute() {
                  EventSyncer syncer = (EventSyncer) this.target;
                  TransportContext context = (TransportContext) this.argument;
                  SqliteEventStore eventStore = (SqliteEventStore) syncer.eventStore;
                  return (Iterable) eventStore.runInTransaction(new EventQuery(eventStore, context, 1));
    }

    @Override
    public final void onResult(Object result) {
      switch (kind) {
          case 1:
      {
                  DownloadResultCallback resultCallback = (DownloadResultCallback) this.target;
                  String localPath = (String) this.argument;
                  // The download task is reached through the result callback's own target, not
                  // through this dispatcher's fields.
                  FileDownloadTask task = (FileDownloadTask) resultCallback.target;

            task.setStatus(LoadStatus.COMPLETED);
            PendingRequest pendingRequest = task.pendingRequest;
            // Without a pending request, only the status changes and the queue does not advance.
            // Otherwise the task leaves activeDownloads and its listener is notified and removed
            // before cleanupIfIdle, so the manager sees this one fully cleared. A missing listener
            // entry makes onComplete throw.
            if (pendingRequest != null) {
               ((FileSharingManager) pendingRequest.manager).activeDownloads.remove(task);
               ((DownloadListener) ((FileSharingManager) pendingRequest.manager).pendingDownloads.getOrDefault(pendingRequest.requestId, null)).onComplete();
               ((FileSharingManager) pendingRequest.manager).pendingDownloads.remove(pendingRequest.requestId);
               Logger.instance.debug("FileSharingManager", "onDownloadFinishedSuccessfully: Download Completed. fullImageLocalPath = " + localPath);
               ((FileSharingManager) pendingRequest.manager).cleanupIfIdle();
            }

            return;
         }
            case 3:
      {
            // Kinds 3 and 4 only log the message time and delegate; whether anything is actually
            // sent is decided by sendIfDialogOpen.
            SendMessageCommand command = (SendMessageCommand) this.target;
            ChatMessage message = (ChatMessage) this.argument;
            Logger.instance.info("SendMessageCommand", "Send message, time: " + message.timeStamp);
            command.sendIfDialogOpen();
              return;
      }
          case 4:
      {
            SendMessageWithUrlCommand command = (SendMessageWithUrlCommand) this.target;
            ChatMessage message = (ChatMessage) this.argument;
            Logger.instance.info("SendMessageWithURLCommand", "Send message, time: " + message.timeStamp);
            command.sendIfDialogOpen();
              return;
      }
          case 5:
      {
            ConversationRefresher refresher = (ConversationRefresher) this.target;
            Conversation conversation = (Conversation) this.argument;
            // result is the dialog list for the conversation. A null list and an empty list take
            // the same failure path.
            ArrayList dialogs = (ArrayList) result;
            if (dialogs == null || dialogs.size() <= 0) {
               // The conversation is recorded in missingDialogs before the exception, so it stays
               // tracked even though this callback then throws a RuntimeException to its caller.
               ConversationRefresher.missingDialogs.put(conversation.conversationId, conversation);
               Logger.instance.error("FetchConversationManager", 101,
                       "refreshConversation: Missing dialogs for conversation ID:" + conversation.conversationId);
               throw new RuntimeException("refreshConversation: Missing dialogs for conversation ID:" + conversation.conversationId);
            }
            Logger.instance.debug("FetchConversationManager",
                    "refreshConversation: dialogs found in database. Re-fetch conversation: " + conversation.conversationId);
            // Reached only with at least one dialog. The true and false flags are passed to
            // fetchConversation unchanged.
            refresher.fetchConversation(conversation, dialogs, true, false);
              return;
      }
          case 12:
      {
            FormRegistry registry = (FormRegistry) this.target;
            String eventId = (String) this.argument;
            // result is the message found for eventId and may be null. A null message still has
            // its status set to ERROR by event id.
            ChatMessage message = (ChatMessage) result;
            MessageStatus errorStatus = MessageStatus.ERROR;
            if (message != null) {
               Logger logger = Logger.instance;
               logger.info("AmsMessages", "onPublishMessageTimeout: \ngetMessageByEventId = " + eventId
                       + "\nmessage: = " + message.text + "\nstate = " + message.status);
               MessageStatus state = message.status;
               // A message already RECEIVED or READ is left untouched and nothing is logged as an
               // error. Every other state gets an error text and the ERROR status.
               if (state != MessageStatus.RECEIVED && state != MessageStatus.READ) {
                  ConversationRepository messageStore = (ConversationRepository) registry.forms;
                  // Error text depends on the message type, looked up by its ordinal.
                  int ordinal = message.messageType.ordinal();
                  int errorResId;
                  // Example: ordinal 9 selects the secure-form text. Any ordinal outside 7 to 10
                  // that is not 14 gives -1, so no error is shown, but the status still changes to
                  // ERROR.
                  if (ordinal != 14) {
                     switch (ordinal) {
                        case 7:
                        case 10:
                           errorResId = R.string.lp_failed_to_send_message;
                           break;
                        case 8:
                           errorResId = R.string.lp_failed_to_send_link;
                           break;
                        case 9:
                           errorResId = R.string.lp_failed_to_send_secure_form_answer;
                           break;
                        default:
                           errorResId = -1;
                           break;
                     }
                  } else {
                     errorResId = R.string.lp_failed_to_send_link;
                  }
                  MessagingEventListener listener = messageStore.getListener();
                  // Showing the error needs both a known text and a listener. The status update
                  // below runs either way.
                  if (errorResId != -1 && listener != null) {
                     listener.showError(errorResId);
                  }
                  ((ConversationRepository) registry.forms).updateStatusByEventId(eventId, errorStatus);
                  logger.error("AmsMessages", 120, "on update message timeout");
               }
            } else {
               ((ConversationRepository) registry.forms).updateStatusByEventId(eventId, errorStatus);
               Logger.instance.error("AmsMessages", 120, "on update message timeout");
            }
              return;
      }
          case 14:
      {
            ConversationRepository repository = (ConversationRepository) this.target;
            String brandId = (String) this.argument;
            String welcomeMessage = (String) result;
            // A non-empty welcome message means there is nothing to do. Only a null or empty
            // message triggers a request, and only if the store exists.
            if (TextUtils.isEmpty(welcomeMessage)) {
               Logger.instance.debug("ConversationUtils", "addWelcomeMessage: Requesting welcome message");
               WelcomeMessageStore welcomeMessageStore = repository.conversations.welcomeMessageStore;
               if (welcomeMessageStore != null) {
                  // The request is built and either submitted or scheduled while holding the
                  // welcome store's monitor.
                  synchronized (welcomeMessageStore) {
                     // The delay comes from a resource integer. A value of 0 or less runs the
                     // request at once. A value of 3 schedules it 3 seconds later and keeps its
                     // future in entries.
                     long delaySeconds = Long.valueOf(ViewFinder.getInteger(R.integer.lp_welcome_message_delay_in_seconds)).longValue();
                     h_2 request = new h_2(brandId, welcomeMessageStore.callback);
                     if (delaySeconds <= 0L) {
                        welcomeMessageStore.executor.execute(request);
                     } else {
                        ArrayList scheduledRequests = welcomeMessageStore.entries;
                        ScheduledFuture future = welcomeMessageStore.executor.schedule(request, delaySeconds, TimeUnit.SECONDS);
                        scheduledRequests.add(future);
                     }
                  }
               }
            }
              return;
      }
          case 15:
      {
                  AgentProfileRequest profileRequest = (AgentProfileRequest) this.target;
                  UserProfile2 user = (UserProfile2) this.argument;

            ActiveDialog dialog = (ActiveDialog) result;
            // Agent details are reported only for a non-null dialog whose agent matches the
            // requested agent. A null result skips this step but still logs below.
            if (dialog != null && TextUtils.equals(dialog.agentId, ((AgentRequestState) profileRequest.state).agentId)) {
               Logger.instance.debug("AgentProfileRequest", "onResult: Calling agent details callback");
               ((AppContext) ((AgentRequestState) profileRequest.state).appContext).onAgentDetailsChanged(user, dialog.isOpen());
            }

            Logger logger = Logger.instance;
            StringBuilder message = new StringBuilder();
            message.append("got agent details (");
            message.append(((AgentRequestState) profileRequest.state).agentId);
            message.append(") related to dialog ID: ");
            message.append((String) ((AgentRequestState) profileRequest.state).dialogId);
            logger.debug("AgentProfileRequest", message.toString());
            // Unlike the default branch, this kind refreshes the dialog time range only when
            // updateUi is set.
            if (((AgentRequestState) profileRequest.state).updateUi) {
               logger.debug("AgentProfileRequest", "Updating ui with agent details! ");
               AgentRequestState state = (AgentRequestState) profileRequest.state;
               ((AppContext) state.appContext).messageStore.updateDialogTimeRange((String) state.dialogId);
            }

            return;
         }
            case 16:
      {
                // Kind 16 ignores result and hands the stored conversation data to the response.
                ConversationChangeResponse response = (ConversationChangeResponse) this.target;
                response.handleConversation((ConversationData) this.argument);
              return;
      }
          default:
      {
                  AgentProfileRequest profileRequest = (AgentProfileRequest) this.target;
                  UserProfile2 user = (UserProfile2) this.argument;
            ActiveDialog dialog = (ActiveDialog) result;

            // Unlike kind 15, this branch also requires the dialog to be OPEN. The time range
            // below is always refreshed.
            if (dialog != null && TextUtils.equals(dialog.agentId, ((AgentRequestState) profileRequest.state).agentId) && dialog.state == DialogState.OPEN) {
               Logger.instance.debug("GetUserProfile", "onResult: Calling agent details callback");
               ((AppContext) ((AgentRequestState) profileRequest.state).appContext).onAgentDetailsChanged(user, dialog.isOpen());
            }

            Logger logger = Logger.instance;
            StringBuilder message = new StringBuilder();
            message.append("got user details (");
            // The agent id is masked in this log, while kind 15 logs it in full.
            message.append(logger.mask(((AgentRequestState) profileRequest.state).agentId));
            message.append(") related to conversation: ");
            message.append((String) ((AgentRequestState) profileRequest.state).dialogId);
            logger.debug("GetUserProfile", message.toString());
            AgentRequestState context = (AgentRequestState) profileRequest.state;
            ((AppContext) context.appContext).messageStore.updateDialogTimeRange((String) context.dialogId);
            return;
         }
      }
    }

    @Override
    public final void runTask() {
      switch (kind) {
          case 18:
      {
                  SettingsFragment fragment = (SettingsFragment) this.target;
                  AppDialogs dialogs = (AppDialogs) this.argument;
                  // Labels and message come from the fragment's fields. The answer handler is
                  // assigned to the dialogs object only after the dialog is shown.
                  dialogs.showYesNoDialog(fragment.logoutLabel, fragment.logoutMessage, fragment.yesLabel, fragment.noLabel, true, false);
                  dialogs.callback = new PendingDepositHandler(fragment, 5);
                  return;
              }
          default:
      {
                  MoreFragment fragment = (MoreFragment) this.target;
                  String contactValue = (String) this.argument;
                  // Opens a contact action for contactValue, built with the primary style, a
                  // loading indicator in the secondary style, and a completion callback bound to
                  // the fragment.
                  LoadingIndicator indicator = new LoadingIndicator(Style.secondary);
                  Launcher.open(fragment.getActivity(), new ContactAction(Style.primary, contactValue, indicator, new q_2(fragment, 5)));
                  return;
              }
      }
   }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        switch(kind) {
            case 2:
                {
                    FileSharingManager fsm = (FileSharingManager) this.target;
                    String desiredBrandId = (String) this.argument;
                    // A socket-ready broadcast counts as a lost connection only when all three
                    // hold: it is for this brand, it reports not ready, and no network is
                    // available.
                    if (intent.getAction().equals("BROADCAST_KEY_SOCKET_READY_ACTION")) {
                        if (desiredBrandId.equals(intent.getStringExtra("BROADCAST_KEY_BRAND_ID"))
                                && !intent.getBooleanExtra("BROADCAST_KEY_SOCKET_READY_EXTRA", false)
                                && !PendingDepositHandler.isNetworkAvailable()) {
                            fsm.handleConnectionLost();
                        }
                    } else if (intent.getAction().equals("BROADCAST_AMS_CONNECTION_UPDATE_ACTION")) {
                        // An update without the extra counts as disconnected. A disconnect calls
                        // handleConnectionLost only when no network is available; otherwise it is
                        // ignored.
                        boolean connected = intent.getBooleanExtra("BROADCAST_AMS_CONNECTION_UPDATE_EXTRA", false);
                        Logger.instance.debug("FileSharingManager", "waiting for connection - got update, connected = " + connected);
                        if (connected) {
                            fsm.handleConnectionRestored();
                        } else if (!PendingDepositHandler.isNetworkAvailable()) {
                            fsm.handleConnectionLost();
                        }
                    }

                    return;
                }
            case 6:
                {
                    TaskManager manager = (TaskManager) this.target;
                    String brandId = (String) this.argument;

                    // Kind 6 ignores the intent and unregisters this brand's receiver if one is
                    // registered. An unknown brand does nothing.
                    LocalReceiverRegistration registration = (LocalReceiverRegistration) manager.registrations.byBrand.get(brandId);
                    if (registration != null) {
                        registration.unregister();
                    }

                    return;
                }
            default:
                {
                    TaskManager manager = (TaskManager) this.target;
                    BlockingQueue tasksQueue = (BlockingQueue) this.argument;
                    // Only a not-ready socket, or a missing extra, which defaults to false,
                    // unregisters the receiver and queues a LicenceFragment built with -1, -1,
                    // null and false. A ready broadcast is ignored.
                    if (!intent.getBooleanExtra("BROADCAST_KEY_SOCKET_READY_EXTRA", false)) {
                        LocalReceiverRegistration registration = manager.registration;
                        if (registration != null) {
                            registration.unregister();
                        }

                        tasksQueue.add(new LicenceFragment(-1, -1, null, false));
                    }
                    return;
                }
        }
    }

   @Override
   public final void onYes() {
      // Ignores kind and confirms cancelling the withdrawal whose id comes from the
      // PendingWithdraw in argument.
      FundsTracker fundsTracker = (FundsTracker) this.target;
      fundsTracker.confirmCancelWithdraw(((PendingWithdraw) this.argument).getWithdrawId());
   }

   @Override
   public final void onNo() {
   }

}
