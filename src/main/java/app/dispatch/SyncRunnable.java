/*
 * Runs one of two background jobs chosen by kind. With kind 0 it makes one event-sync attempt for
 * a transport context. With kind 1 it loads one page of messages for a dialog and hands them to
 * the repository's listener. The four untyped fields are filled by whichever constructor was used
 * and cast back in run, so each branch depends on the constructor that set the matching kind.
 */
package app.dispatch;

import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ams.core.LookupKeyType;
import ams.core.ConversationRepository;

import transport.util.ByteArrayUtils;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import transport.TransportContext;

import transport.tasks.StoreTask;

import transport.store.EventStoreHelper;
import transport.store.SqliteEventStore;

import transport.sync.EventScheduler;

import java.util.ArrayList;

public final class SyncRunnable implements Runnable {
   public final int kind;

   // Covers several tasks, distinguished by `kind`.
   public SyncRunnable(ConversationRepository messageStore, String dialogId, int messagesPerPage) {
      // Kind 1 always looks messages up by target id. The dialog id is kept in callback and the
      // page size in attempt, so run's default branch must cast them back from exactly those
      // fields.
      LookupKeyType keyType = LookupKeyType.TargetId;
      kind = 1;
      this.owner = messageStore;
        this.extra = keyType;
      this.callback = dialogId;
      this.attempt = messagesPerPage;
   }

    /**
     * Kind 0: attempt is the number of the current try. Every reschedule asks for attempt + 1, so
     * a job built with 2 schedules attempt 3.
     */
    public SyncRunnable(EventSyncer owner, TransportContext context, int attempt, Runnable callback) {
      kind = 0;
      this.owner = owner;
        this.extra = context;
        this.attempt = attempt;
        this.callback = callback;
    }

    public final Object owner;
    public final Object extra;
    public final int attempt;
    public final Object callback;

    @Override
    public final void run() {
      switch (kind) {
          case 0:
              {
                  EventSyncer syncer = (EventSyncer) this.owner;
                  TransportContext context = (TransportContext) this.extra;
                  int nextAttemptNumber = this.attempt;
                  Runnable callback = (Runnable) this.callback;

                  // Only SynchronizationException leads to a reschedule at attempt + 1. Any other
                  // exception propagates after the finally block has run the callback.
                  try {
                      EventScheduler scheduler = syncer.scheduler;
                      EventStoreHelper eventStore = syncer.eventStore;
                     // Cleanup task 3 runs through the scheduler before connectivity is checked,
                     // so it happens on every attempt, whether online or offline.
                     StoreTask cleanupTask = new StoreTask(eventStore, 3);
                     ((SqliteEventStore) scheduler).runGuarded(cleanupTask);
                     NetworkInfo networkInfo = ((ConnectivityManager) syncer.appContext.getSystemService("connectivity"))
                             .getActiveNetworkInfo();
                     // A null active network counts as offline, the same as a network that is
                     // present but not connected.
                     boolean connected = networkInfo != null && networkInfo.isConnected();
                     if (!connected) {
                        SqliteEventStore store = (SqliteEventStore) syncer.scheduler;
                        SQLiteDatabase db = store.getDatabase();
                        store.retry(new StoreTask(db, 6), ByteArrayUtils.passThrough);

                        // endTransaction sits in finally, so the transaction ends even if schedule
                        // throws. setTransactionSuccessful is reached only after schedule returns,
                        // so a failed schedule ends the transaction without marking it successful.
                        try {
                           ((WorkScheduler) syncer.listener).schedule(context, nextAttemptNumber + 1, false);
                           db.setTransactionSuccessful();
                        } finally {
                           db.endTransaction();
                        }
                     } else {
                        syncer.upload(context, nextAttemptNumber);
                     }
                  } catch (SynchronizationException e) {
                        ((WorkScheduler) syncer.listener).schedule(context, nextAttemptNumber + 1, false);
                  } finally {
                     // The callback runs on every outcome, including a thrown exception, so
                     // anything waiting on it is released.
                     callback.run();
                  }

                  return;
              }
          default:
              {
                  ConversationRepository storeMessageStore = (ConversationRepository) this.owner;
                  LookupKeyType storeLookupKeyType = (LookupKeyType) this.extra;
                  String dialogId = (String) this.callback;
                  // Asks for up to attempt messages, which is the page size given to the
                  // constructor. The two trailing -1L values are passed unchanged, and the list
                  // goes to the listener as returned.
                  ArrayList messages = storeMessageStore.loadMessages(storeLookupKeyType, dialogId,
                      this.attempt, -1L, -1L);
                  storeMessageStore.getListener().onDialogsLoaded(messages);
                  return;
              }
     }
   }

}
